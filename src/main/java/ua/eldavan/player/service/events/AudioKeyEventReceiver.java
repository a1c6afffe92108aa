/*
 * Turns media-button broadcasts into player actions on the station that is currently playing. Each
 * broadcast is ignored unless it carries a KeyEvent, a station is set, and the action is key-down.
 * Play always starts playback. Pause always pauses. The headset hook toggles between the two based
 * on the current play flag. Previous and next call RadioMediaExt.skipStation with true and false
 * respectively. Any other key code does nothing.
 */
package ua.eldavan.player.service.events;

import ua.eldavan.core.FavoritesInteractor;
import app.device.PlaybackState;
import app.device.PlayerMarker;

import app.radioplayer.ext.FavoritesStore;

import app.radio.media.RadioMediaExt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

import ua.eldavan.core.models.Station;

public final class AudioKeyEventReceiver extends BroadcastReceiver {

    /**
     * Both dependencies are resolved once, on the first key event (the receiver may be created
     * before Koin starts).
     */
    public final Lazy<PlayerMarker> playerControl = KoinJavaComponent.inject(PlayerMarker.class);

    /**
     * Because this is a Lazy field, calling getValue resolves it. That happens only on the
     * previous or next branches.
     */
    public final Lazy<FavoritesInteractor> stationStore = KoinJavaComponent.inject(FavoritesInteractor.class);

    @Override
    // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Broadcasts without a key event extra are ignored.
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent == null) {
            return;
        }
        FavoritesStore playerController = (FavoritesStore) this.playerControl.getValue();
        // The playback state is read once, so the station and the play flag used below come from
        // the same snapshot.
        PlaybackState playbackState = playerController.playbackState;
        Station station = playbackState.station;
        // When no station is set, every key is ignored, including play, because each action needs
        // a station.
        if (station == null) {
            return;
        }
        // Only key-down is handled, so one press acts once rather than again on release.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
            playerController.play(station, false);
        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) {
            // The headset hook toggles playback: it pauses while playing and resumes otherwise.
            if (playbackState.play) {
                playerController.pause(station);
            } else {
                playerController.play(station, false);
            }

        } else {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                playerController.pause(station);
                return;
            }

            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                // The boolean selects the direction: true here for previous, false below for next.
                RadioMediaExt.skipStation(this.playerControl.getValue(), true, this.stationStore.getValue());
            }

            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                RadioMediaExt.skipStation(this.playerControl.getValue(), false, this.stationStore.getValue());
            }

        }

    }
}
