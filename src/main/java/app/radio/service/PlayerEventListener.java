/*
 * Bridges player callbacks to the store. A buffering flag is published on the store's
 * bufferingSubject as the player moves between buffering, ready and playing, and a player error
 * resets the player to the saved playback state.
 */
package app.radio.service;

import app.radioplayer.ext.FavoritesStore;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import ua.eldavan.player.service.RadioService;

public final class PlayerEventListener implements Player.Listener {
    public final RadioService service;

    public PlayerEventListener(RadioService radioService) {
        this.service = radioService;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Only the start of playback clears the flag; when playback stops, nothing is published
        // here.
        if (isPlaying) {
            FavoritesStore settings = (FavoritesStore) this.service.getSettings();
            settings.bufferingSubject.onNext(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Stops the player and clears its stream, then reapplies the saved playback state so the
        // service recovers from the error.
        RadioService radioService = this.service;
        radioService.getPlayer().stop();
        radioService.getPlayer().clearMediaItems();
        radioService.applyPlaybackState(((FavoritesStore) radioService.getSettings()).playbackState);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        RadioService radioService = this.service;
        // Both branches require playWhenReady, so buffering while paused does not report TRUE, and
        // other states such as idle or ended publish nothing and leave the last value in place.
        if (playbackState == Player.STATE_BUFFERING && playWhenReady) {
            FavoritesStore settings = (FavoritesStore) radioService.getSettings();
            settings.bufferingSubject.onNext(Boolean.TRUE);
        } else if (playbackState == Player.STATE_READY && playWhenReady) {
            FavoritesStore settings = (FavoritesStore) radioService.getSettings();
            settings.bufferingSubject.onNext(Boolean.FALSE);
        }
    }
}
