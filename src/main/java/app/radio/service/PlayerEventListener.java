package app.radio.service;

import app.radioplayer.ext.FavoritesStore;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import ua.eldavan.player.service.RadioService;

/**
 * Player listener that only feeds buffering state and player errors to the service; other
 * callbacks do nothing.
 */
public final class PlayerEventListener implements Player.Listener {
    public final RadioService value;

    public PlayerEventListener(RadioService radioService) {
        this.value = radioService;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        // Only a true value clears buffering; false is ignored.
        if (z) {
            FavoritesStore settings = (FavoritesStore) this.value.getSettings();
            Boolean buffering = Boolean.FALSE;
            settings.bufferingSubject.onNext(buffering);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Stops the player and clears its stream, then reapplies the saved playback state so the
        // service recovers from the error.
        RadioService radioService = this.value;
        radioService.getPlayer().stop();
        radioService.getPlayer().clearMediaItems();
        radioService.applyPlaybackState(((FavoritesStore) radioService.getSettings()).playbackState);
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        RadioService radioService = this.value;
        // 2 = buffering, 3 = ready
        if (2 == i && z) {
            FavoritesStore settings = (FavoritesStore) radioService.getSettings();
            Boolean buffering = Boolean.TRUE;
            settings.bufferingSubject.onNext(buffering);
        } else if (3 == i && z) {
            FavoritesStore settings = (FavoritesStore) radioService.getSettings();
            Boolean buffering = Boolean.FALSE;
            settings.bufferingSubject.onNext(buffering);
        }
    }
}
