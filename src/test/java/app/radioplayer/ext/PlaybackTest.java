/*
 * Checks playback end to end through the store, the radio service and the test server. Covered are
 * the stream played, the notification under id 41785, pausing, retrying a failing stream, the
 * restored last station, and how the service handles a repeated state and an alarm launch. Tests
 * start playback with the PlayingTest helpers and wait on the player, the notification's extras or
 * the server's request counts.
 */
package app.radioplayer.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import app.device.LaunchSource;
import app.device.LocationProvider;
import app.device.PlaybackState;
import app.device.VolumeController;
import app.radio.service.PlaybackContext;
import detail.DetailRepository;
import detail.PlayerStorage;
import java.util.Set;
import ua.eldavan.ui.AnalyticsTracker;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import playback.LaunchIntents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.radioplayer.PlayingTest;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends PlayingTest {
    Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Null until the service has posted its notification.
        return shadowOf(manager).getNotification(41785);
    }

    static String text(Notification notification, String key) {
        // Extras hold a CharSequence; turning it into a String lets tests use equals and contains,
        // while a missing key stays null.
        CharSequence text = notification.extras.getCharSequence(key);
        return text == null ? null : text.toString();
    }

    @Test
    public void playingAStationPlaysItsStreamAndTheNotificationFollowsTheSong() throws Exception {
        server.setSongSeconds(600); // song #10 until nextSong(), however long the tests before took
        RadioService service = play(2);
        assertEquals(server.baseUrl() + "stream/2", service.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        await("the song in the notification", () -> notification() != null && text(notification(), Notification.EXTRA_TITLE).contains("(2 #"));
        // The title is kept so the next wait can tell a new song from the same one.
        String song = text(notification(), Notification.EXTRA_TITLE);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.getController().getPlaybackState().getState());
        server.nextSong();
        await("the next song", () -> !text(notification(), Notification.EXTRA_TITLE).equals(song)
                && text(notification(), Notification.EXTRA_TITLE).contains("(2 #"));
    }

    @Test
    public void pauseStopsPlayingAndKeepsTheNotification() throws Exception {
        RadioService service = play(2);
        store.pause(store.playbackState.station);
        await("the pause", () -> !service.getPlayer().getPlayWhenReady());
        assertNotNull(notification());
        // Paused, the notification stays but loses FLAG_ONGOING_EVENT, so it can be dismissed.
        assertTrue((notification().flags & Notification.FLAG_ONGOING_EVENT) == 0);
    }

    @Test
    public void aStreamThatFailsIsLoadedAgainUntilItPlays() throws Exception {
        Station station = station(1);
        RadioService service;
        // While the server is down every stream request fails. At least three requests to /stream/
        // show the player retrying, and once the server is back the same service must reach READY
        // and play.
        server.setDown(true);
        try {
            store.play(station, false);
            service = startedService();
            await("the stream asked for again", () -> server.requests("/stream/") >= 3);
        } finally {
            server.setDown(false);
        }
        await("playing", () -> service.getPlayer().getPlaybackState() == Player.STATE_READY && service.getPlayer().isPlaying());
    }

    @Test
    public void thePlayedStationIsTheNextStartsLastAndFirstInRecent() throws Exception {
        play(3);
        await("recent", () -> ((Set<?>) stations.recentIdsSubject.getValue()).iterator().next().equals("3"));
        // A new FavoritesStore over the same storage starts on the last played station, City
        // Pulse, but paused.
        FavoritesStore next = new FavoritesStore(get(PlaybackContext.class), get(DetailRepository.class), stations,
                get(PlayerStorage.class), get(VolumeController.class), get(AnalyticsTracker.class), get(LocationProvider.class));
        assertEquals(3, next.playbackState.station.id);
        assertEquals("City Pulse", next.playbackState.station.name);
        assertEquals(false, next.playbackState.play);
    }

    @Test
    public void anotherStateOfThePlayingStreamKeepsItAndAnAlarmIdThatIsNoNumberIsDropped() throws Exception {
        RadioService service = play(2);
        MediaItem stream = service.getPlayer().getCurrentMediaItem();
        Station station = store.playbackState.station;
        // Publishes the same station with only the favorite flag flipped. The player must keep the
        // very same media item, so the stream is not restarted.
        store.playbackStateSubject.onNext(new PlaybackState(new Station(station.id, station.name, station.enabled, station.sortingId,
                station.filteringTags, station.tag, station.logoUrl, station.streamRegular, station.streamHd, station.customStreams,
                !station.favorite, station.currentSongUrl, station.playlistUrl, station.locationData), true, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("the same stream goes on", stream, service.getPlayer().getCurrentMediaItem());

        // An alarm launch whose id is not a number. After the state is republished, playback must
        // keep going.
        service.onStartCommand(get(LaunchIntents.class).intentFor(LaunchSource.ALARM).putExtra(LaunchSource.ALARM.EXTRA_ALARM_ID, "seven"), 0, 2);
        store.playbackStateSubject.onNext(store.playbackState);
        shadowOf(Looper.getMainLooper()).idle();
        await("playing on", () -> playing(service));
    }
}
