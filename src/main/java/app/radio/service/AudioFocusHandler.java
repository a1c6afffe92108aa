package app.radio.service;

import app.device.PlaybackState;
import app.device.PlayerMarker;

import app.radioplayer.ext.FavoritesStore;

import android.media.AudioManager;

import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

/**
 * Reacts to audio focus changes (duck, transient loss, permanent loss, gain); stopRequested
 * records whether playback should resume on regain.
 */
public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final RadioService service;

    public AudioFocusHandler(RadioService radioService) {
        this.service = radioService;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        PlaybackState playbackState = ((FavoritesStore) this.service.getSettings()).playbackState;
        // Ducking lowers volume to 20% instead of stopping, and only when something is playing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            this.service.stopRequested = playbackState.play;
            if (this.service.stopRequested) {
                this.service.getPlayer().setVolume(0.2F);
                return;
            }
            return;
        }
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    // An exclusive transient gain only stops when playing a station while recording
                    // is reported and the camera is in use, then schedules a timeout.
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE && playbackState.play && playbackState.station != null && this.service.isRecording() && this.service.cameraInUse) {
                        this.service.stopRequested = true;
                        this.service.getPlayer().setPlayWhenReady(false);
                        this.service.stopPlayback(false);
                        this.service.scheduleTimeout();
                        return;
                    }
                    return;
                }
                this.service.getPlayer().setVolume(1.0F);
                // On regain full volume returns, but playback resumes only if it was stopped by a
                // focus loss and a station is known.
                if (!this.service.stopRequested || playbackState.station == null) {
                    return;
                }
                this.service.stopRequested = false;
                PlayerMarker settings = this.service.getSettings();
                Station station = playbackState.station;
                ((FavoritesStore) settings).play(station, false);
                // The store still plays (a focus loss pauses only the player), so its unchanged state
                // does not reach the service: a paused player is resumed here.
                if (!this.service.getPlayer().getPlayWhenReady()) {
                    this.service.applyPlaybackState(((FavoritesStore) settings).playbackState);
                }
                return;
            }
            // A permanent loss clears the resume flag, so regaining focus later will not restart
            // playback.
            this.service.stopRequested = false;
            if (playbackState.play) {
                this.service.getPlayer().stop();
                this.service.getPlayer().setPlayWhenReady(false);
                this.service.stopPlayback(true);
                return;
            }
            return;
        }
        // A transient loss stops playback but remembers whether it was playing, so a gain can
        // resume it.
        this.service.stopRequested = playbackState.play;
        if (this.service.stopRequested) {
            this.service.getPlayer().setPlayWhenReady(false);
            this.service.stopPlayback(false);
        }
    }
}
