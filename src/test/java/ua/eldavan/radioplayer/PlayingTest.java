package ua.eldavan.radioplayer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.radio.stations.StationStore;
import app.radioplayer.ext.FavoritesStore;
import com.google.android.exoplayer2.Player;
import java.util.List;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

/** Base of the tests that play stations: the player store, the stations, the service as the phone runs it. */
public abstract class PlayingTest extends RadioTest {
    protected FavoritesStore store;
    protected StationStore stations;

    @Before
    public void setUpPlayer() {
        // This runs before any station plays, so the player finds an MP3 decoder.
        Phone.setUp();
        store = get(FavoritesStore.class);
        stations = get(StationStore.class);
    }

    protected Station station(int id) throws Exception {
        // Stations come from the server after the start, so this waits for the first list. An
        // unknown id fails the test.
        await("the stations", () -> !stations.getCurrentStations().isEmpty());
        for (Station station : (List<Station>) stations.getCurrentStations()) {
            if (station.id == id) return station;
        }
        throw new AssertionError("no station " + id);
    }

    /** The service the store asked for, created and started as the phone would. */
    protected RadioService startedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the store starts the service", intent);
        // create and startCommand run onCreate and onStartCommand with the store's intent (flags
        // 0, start id 1).
        RadioService service = Robolectric.buildService(RadioService.class, intent).create().startCommand(0, 1).get();
        // Set this before any controller call: ShadowTransportControls reaches the session only
        // through this field.
        ShadowTransportControls.session = service.mediaSession;
        return service;
    }

    protected static boolean playing(RadioService service) {
        // STATE_READY also holds while paused, so isPlaying is checked too.
        return service.getPlayer().getPlaybackState() == Player.STATE_READY && service.getPlayer().isPlaying();
    }

    protected RadioService play(int id) throws Exception {
        store.play(station(id), false);
        RadioService service = startedService();
        await("the player playing", () -> playing(service));
        return service;
    }

    /** The id of the station the store plays (or holds paused). */
    protected int current() {
        return store.playbackState.station.id;
    }
}
