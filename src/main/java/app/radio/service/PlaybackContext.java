package app.radio.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import ua.eldavan.player.service.RadioService;

/** Where the player store starts the playback service from. */
public final class PlaybackContext {
    public final Context context;

    public PlaybackContext(Context context) {
        this.context = context;
    }

    /** A station became the current one: the service must run to play it. */
    public final void onChanged() {
        // Called on every change; with a foreground start the service has to call startForeground
        // soon, or the system stops it.
        ContextCompat.startForegroundService(this.context, new Intent(this.context, RadioService.class));
    }
}
