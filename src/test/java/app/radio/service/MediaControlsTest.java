/*
 * Checks how the radio service reacts to outside controls: notification buttons, media button
 * intents, the unplug broadcast, audio focus changes, phone calls, camera recording and a refused
 * focus request. Each test starts a station with the PlayingTest helpers and fires the event
 * through a PendingIntent, a broadcast or a Robolectric shadow. It then waits on, or asserts, the
 * store's playback state and the service's player. The notification is read under id 41785, and
 * ShadowTransportControls is installed for every test in the class.
 */
package app.radio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import androidx.media.session.MediaButtonReceiver;
import app.radio.stations.FavoriteToggle;
import com.google.android.exoplayer2.Player;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.radioplayer.PlayingTest;
import ua.eldavan.radioplayer.ShadowTransportControls;

/** Media keys and notification buttons, headphones, audio focus, calls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTransportControls.class)
public class MediaControlsTest extends PlayingTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The notification's button: 0 previous, 1 play or pause, 2 next. */
    Notification.Action button(int i) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification must already be posted under id 41785. Its actions are indexed as the
        // javadoc gives them.
        return shadowOf(manager).getNotification(41785).actions[i];
    }

    void tap(int i) throws Exception {
        // Sends the action's PendingIntent, as a tap on the notification would.
        button(i).actionIntent.send();
    }

    void press(long action) throws Exception {
        // Builds the PendingIntent a headset or lock screen key fires for this PlaybackStateCompat
        // action, and sends it.
        MediaButtonReceiver.buildMediaButtonPendingIntent(app, action).send();
    }

    /**
     * Finds id in the current station list and returns the id step places away, wrapping at both
     * ends. With five stations and id at index 0, step -1 gives (0 - 1 + 5) % 5 = 4. It throws
     * AssertionError if id is not listed.
     */
    int neighbour(int id, int step) {
        List<Station> all = stations.getCurrentStations();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).id == id) return all.get((i + step + all.size()) % all.size()).id;
        }
        throw new AssertionError();
    }

    @Test
    public void buttonsPlayPauseAndMoveWithinTheFavouritesOrAllStations() throws Exception {
        // Argument 0 adds a favourite, and new favourites go first, so the list becomes 6, 1: next
        // from 6 gives 1, and previous goes back to 6.
        stations.backgroundHandler.post(new FavoriteToggle(stations, 1, 0));
        stations.backgroundHandler.post(new FavoriteToggle(stations, 6, 0));
        await("two favourites", () -> ((List<?>) stations.favoriteStationsSubject.getValue()).size() == 2);
        play(6);
        tap(2);
        await("the next favourite", () -> current() == 1);
        tap(0);
        await("the previous favourite", () -> current() == 6);
        tap(1);
        // Once paused, the middle button's title turns to Play.
        await("the pause", () -> !store.playbackState.play && "Play".contentEquals(button(1).title));
        tap(1);
        await("playing", () -> store.playbackState.play);

        // Station 2 is not a favourite, so the media keys now step through all current stations,
        // which neighbour checks.
        store.play(station(2), false);
        await("station 2", () -> current() == 2);
        press(PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
        await("the next station", () -> current() == neighbour(2, 1));
        press(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        // The first previous press undoes the next, and the second lands on the station before 2.
        press(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        await("the one before 2", () -> current() == neighbour(2, -1));
        press(PlaybackStateCompat.ACTION_PAUSE);
        await("the pause", () -> !store.playbackState.play);
        press(PlaybackStateCompat.ACTION_PLAY);
        await("playing", () -> store.playbackState.play);
    }

    @Test
    public void unplugPauses() throws Exception {
        RadioService service = play(2);
        // The system sends ACTION_AUDIO_BECOMING_NOISY when headphones are unplugged.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await("the pause", () -> !store.playbackState.play && !service.getPlayer().getPlayWhenReady());
    }

    @Test
    public void focusLossDucksOrPausesAndItsGainRestores() throws Exception {
        RadioService service = play(2);
        // This is the listener of the last focus request, the one the service made when playback
        // started.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the volume to 0.2 but keeps playing.
        assertEquals(0.2f, service.getPlayer().getVolume(), 0.001f);
        assertTrue(service.getPlayer().getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, service.getPlayer().getVolume(), 0.001f);

        // A transient loss pauses both the player and the media session, and the following gain
        // must resume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.getPlayer().getPlayWhenReady());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mediaSession.getController().getPlaybackState().getState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        await("playing again", () -> playing(service));

        // After a lasting loss, a later gain must leave playback paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse("a lasting loss does not resume", service.getPlayer().getPlayWhenReady());
    }

    @Test
    public void aCallPausesAndItsEndResumes() throws Exception {
        RadioService service = play(2);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow sets the call state that the PHONE_STATE broadcast makes readable. The
        // broadcast itself carries no extras.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        await("the pause", () -> !store.playbackState.play && !service.getPlayer().getPlayWhenReady());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        await("playing again", () -> store.playbackState.play && playing(service));
    }

    /** A station plays, then a camcorder recording starts and the camera becomes unavailable. */
    RadioService recordWithTheCamera() throws Exception {
        RadioService service = play(2);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A CAMCORDER recording is registered as active before the camera becomes unavailable, so
        // both signals are present when the listener runs.
        shadowOf(audio).setActiveRecordingConfigurations(Collections.singletonList(
                shadowOf(audio).createActiveRecordingConfiguration(1, MediaRecorder.AudioSource.CAMCORDER, "camera")), false);
        new CameraAvailabilityListener(service).onCameraUnavailable("0");
        return service;
    }

    @Test
    public void aCallsEndDoesNotResumeWhatTheCameraPausedWhileItRecords() throws Exception {
        recordWithTheCamera();
        await("the pause", () -> !store.playbackState.play);
        // The call state is never set here, so this broadcast reports no ongoing call. The loop
        // then advances the main looper 25 times by 20 ms, in simulated and real time, so any
        // resume would have run before the check.
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertFalse("still paused", store.playbackState.play);
    }

    @Test
    public void theRadioPlaysAgainWhenTheRecordingEndsAndTheCameraIsAvailable() throws Exception {
        RadioService service = recordWithTheCamera();
        await("the pause", () -> !store.playbackState.play && !service.getPlayer().getPlayWhenReady());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The recording is cleared before the camera is reported available again, and only then is
        // the radio expected back.
        shadowOf(audio).setActiveRecordingConfigurations(Collections.emptyList(), false);
        new CameraAvailabilityListener(service).onCameraAvailable("0");
        await("playing again", () -> store.playbackState.play && playing(service));
    }

    @Test
    public void afterARefusedFocusTheNextPlayAndPauseLeaveTheForeground() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The first focus request is refused, so this play ends with the service asking to stop.
        // The next request is granted.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        store.play(station(2), false);
        RadioService service = startedService();
        await("the refusal", () -> service.stopRequested);
        store.pause(store.playbackState.station);
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        store.play(station(2), false);
        await("playing", () -> playing(service));
        // Pausing after the granted play must still take the service out of the foreground.
        store.pause(store.playbackState.station);
        await("out of the foreground", () -> shadowOf(service).isForegroundStopped());
    }

    @Test
    public void destroyingTheServiceReleasesThePlayerAndPostsNoMoreNotifications() throws Exception {
        RadioService service = play(2);
        // Calls onDestroy directly. Afterwards the player must be idle, and a notification pushed
        // on the store's subject must not be posted.
        service.onDestroy();
        assertEquals(Player.STATE_IDLE, service.getPlayer().getPlaybackState());
        store.notificationSubject.onNext(store.notification);
        // Runs everything queued on the main looper, so a late notification would already be
        // posted when the check runs.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(41785));
    }
}
