/*
 * Work posted to the service's main handler that pauses or resumes a station around camera and
 * recording activity. Type 1 pauses a playing station while the service reports recording, marks
 * that with stopRequested and schedules a timeout. Type 0 and every other value resume the paused
 * station once stopRequested is set and recording has ended. The camera listener posts type 1 when
 * a camera becomes unavailable and type 2 when one becomes available, and the single-argument
 * constructor builds type 0.
 */
package app.radio.service;

import app.device.PlaybackState;
import app.device.PlayerMarker;

import app.radioplayer.ext.FavoritesStore;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

public final class PlaybackRunnable implements Runnable {
    public final int type;
    public final RadioService service;

    public PlaybackRunnable(RadioService radioService) {
        this.type = 0;
        this.service = radioService;
    }

    @Override
    public final void run() {
        RadioService radioService = this.service;
        switch (this.type) {
            case 0: {
                PlaybackState playbackState = ((FavoritesStore) radioService.getSettings()).playbackState;
                // Type 0 resumes only when the camera is not in use as well; the default branch
                // ignores that flag.
                if (radioService.stopRequested && playbackState.station != null && !radioService.isRecording() && !radioService.cameraInUse) {
                    PlayerMarker settings = radioService.getSettings();
                    Station station = playbackState.station;
                    ((FavoritesStore) settings).play(station, false);
                    // Volume is set back to full after play starts, undoing the 0.2 duck level
                    // that an audio focus change may have left on the player.
                    radioService.getPlayer().setVolume(1.0F);
                    radioService.updateNotification();
                    // The flag is cleared last, so a second runnable posted behind this one finds
                    // nothing to resume and does nothing.
                    radioService.stopRequested = false;
                }
                return;
            }
            case 1: {
                PlaybackState playbackState = ((FavoritesStore) radioService.getSettings()).playbackState;
                // Nothing happens unless the store says a station is playing, a station is set and
                // the service reports recording.
                if (playbackState.play) {
                    Station station = playbackState.station;
                    if (station != null && radioService.isRecording()) {
                        MediaSessionCompat mediaSession = radioService.mediaSession;
                        // The session is set to stopped with position 0 and speed 0 before
                        // pausing, so controllers see playback stopped.
                        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_STOPPED, 0L, 0.0F).build());
                        // Setting stopRequested is what later lets a type 0 or default run, or a
                        // regained audio focus, resume this same station.
                        radioService.stopRequested = true;
                        ((FavoritesStore) radioService.getSettings()).pause(station);
                        radioService.getPlayer().stop();
                        radioService.getPlayer().setPlayWhenReady(false);
                        radioService.updateNotification();
                        // The timeout is scheduled only on this pausing path, never when the
                        // runnable resumes.
                        radioService.scheduleTimeout();
                    }
                }
                return;
            }
            default: {
                PlaybackState playbackState = ((FavoritesStore) radioService.getSettings()).playbackState;
                if (radioService.stopRequested && playbackState.station != null && !radioService.isRecording()) {
                    PlayerMarker settings = radioService.getSettings();
                    Station station = playbackState.station;
                    ((FavoritesStore) settings).play(station, false);
                    radioService.getPlayer().setVolume(1.0F);
                    radioService.updateNotification();
                    radioService.stopRequested = false;
                }
                return;
            }
        }
    }

    /**
     * The listener and camera id are not kept; only the type and service are stored, so the action
     * is the same whichever camera id changed.
     */
    public PlaybackRunnable(RadioService radioService, CameraAvailabilityListener cameraAvailabilityListener, String cameraId, int type) {
        this.type = type;
        this.service = radioService;
    }
}
