/*
 * Supplies the HD custom action to the media session connector and handles it, both through the
 * store's HD mode. getCustomAction reads playbackState.highDefinition each time it is asked, so
 * the action shown follows the store rather than any state held here.
 */
package app.radio.service;

import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;

import app.radioplayer.ext.FavoritesStore;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.player.service.RadioService;
import ua.eldavan.radioplayer.R;

/**
 * The HD action of the media session: HD_ON is offered while the HD stream plays (choosing it
 * turns HD off), HD_OFF otherwise.
 */
public final class ServiceHolder implements MediaSessionConnector.CustomActionProvider {
    public final RadioService service;

    public ServiceHolder(RadioService radioService) {
        this.service = radioService;
    }

    @Override
    public final void onCustomAction(Player player, String action, Bundle extras) {
        // Only the exact HD_ON id turns HD off; HD_OFF or any other action string turns it on.
        if (Intrinsics.areEqual(action, "ua.eldavan.player.service.RadioService.HD_ON")) {
            ((FavoritesStore) this.service.getSettings()).setHdMode(false);
        } else {
            ((FavoritesStore) this.service.getSettings()).setHdMode(true);
        }
    }

    @Override
    public final PlaybackStateCompat.CustomAction getCustomAction(Player player) {
        boolean highDefinition = ((FavoritesStore) this.service.getSettings()).playbackState.highDefinition;
        // Both states share the label from R.string.hd; only the action id and the icon change.
        return new PlaybackStateCompat.CustomAction.Builder(
                highDefinition ? "ua.eldavan.player.service.RadioService.HD_ON" : "ua.eldavan.player.service.RadioService.HD_OFF",
                this.service.getString(R.string.hd),
                highDefinition ? R.drawable.ic_hd_on : R.drawable.ic_hd_off).build();
    }
}
