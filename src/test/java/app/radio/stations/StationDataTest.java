/*
 * Checks the station store against the test server and its config cache. Covered are the enabled
 * stations and their order, localized names, full-station lookups, the offline fallback,
 * favourites, recent ids and the home screen's filters. Stores either come from the injected
 * graph, awaited until loaded, or are built fresh over the same repositories to see what they
 * persisted. Tests that stop the server or take it down restore it in finally, so later tests find
 * it running.
 */
package app.radio.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.device.DataStations;
import app.device.OptionalValue;
import app.device.PlayerMarker;
import app.radio.NetworkError;
import app.radio.RadioViewModel;
import app.radio.StationsState;
import app.radio.Success;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;
import ua.eldavan.core.models.Tag;
import ua.eldavan.data.ApiStationsRepository;
import ua.eldavan.data.ConfigCache;
import ua.eldavan.data.FavoritesRepository;
import ua.eldavan.radioplayer.RadioTest;
import ua.eldavan.settings.LocaleProvider;

@RunWith(RobolectricTestRunner.class)
public class StationDataTest extends RadioTest {

    /**
     * Casts each element to Station, so a list of any other type throws ClassCastException.
     */
    static List<Integer> ids(Object stations) {
        List<Integer> ids = new ArrayList<>();
        for (Object station : (List<?>) stations) ids.add(((Station) station).id);
        return ids;
    }

    static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        // Tags and stations are both mapped to their name.
        for (Object item : items) names.add(item instanceof Tag ? ((Tag) item).name : ((Station) item).name);
        return names;
    }

    StationStore loadedStore() throws InterruptedException {
        StationStore store = get(StationStore.class);
        // A store counts as loaded only when its config state, a non-empty station list and the id
        // map are all present.
        await("the config", () -> store.configStateSubject.getValue() != null && !store.getCurrentStations().isEmpty() && store.stationsById != null);
        return store;
    }

    /**
     * Builds another store over the same repositories, so it starts from whatever earlier stores
     * saved, such as favourites or the cached config.
     */
    StationStore newStore() {
        return new StationStore(get(FavoritesRepository.class), get(ApiStationsRepository.class),
                get(ConfigCache.class), get(LocaleProvider.class));
    }

    @Test
    public void configFromTheServerGivesTheEnabledStationsInOrder() throws Exception {
        StationStore store = loadedStore();
        List<?> stations = (List<?>) store.allStationsSubject.getValue();
        // Five enabled stations, in sorting order rather than id order.
        assertEquals(Arrays.asList(2, 3, 1, 6, 4), ids(stations));
        assertEquals(Arrays.asList("Sunny Side FM", "City Pulse", "Granite Wave", "Evening Lounge", "Blue Hour"), names(stations));
        Station cityPulse = (Station) stations.get(1);
        assertEquals(Arrays.asList("pop", "rock"), cityPulse.filteringTags);
        assertEquals(server.baseUrl() + "stream/3", cityPulse.streamRegular);
        assertEquals(2, cityPulse.customStreams.size());
        DataStations state = (DataStations) store.configStateSubject.getValue();
        assertEquals(Arrays.asList("Rock", "Pop", "Jazz"), names(state.config.tags));
    }

    @Test
    @Config(qualifiers = "uk")
    public void namesAndTagsFollowThePhonesLanguage() throws Exception {
        StationStore store = loadedStore();
        // Under the uk qualifier the Ukrainian names appear, in the same order as the English
        // ones.
        assertEquals(Arrays.asList("Сонячний Бік", "Пульс Міста", "Гранітна Хвиля", "Вечірній Лаунж", "Синя Година"),
                names((List<?>) store.allStationsSubject.getValue()));
        assertEquals("Рок", ((Tag) ((DataStations) store.configStateSubject.getValue()).config.tags.get(0)).name);
    }

    @Test
    public void aFullStationAskedForBeforeTheConfigComesWithTheConfig() throws Exception {
        loadedStore();
        ConfigCache cache = get(ConfigCache.class);
        // Waits until the cached config exists under STATIONS_KEY, then clears it, so the new
        // store has neither a cache nor a server.
        await("the cache", () -> cache.preferences.contains("STATIONS_KEY"));
        cache.preferences.edit().clear().commit();
        server.setDown(true);
        StationStore store;
        BehaviorSubject<?> full;
        try {
            store = newStore();
            // Asked for before anything has loaded, the subject starts empty. The server is
            // brought back before reloadStations, so the full station arrives with the config.
            full = store.observeStationFull(3);
            assertFalse(((OptionalValue) full.getValue()).hasValue);
        } finally {
            server.setDown(false);
        }
        store.reloadStations();
        await("station 3 in full", () -> ((OptionalValue) full.getValue()).hasValue);
        assertEquals("City Pulse", ((StationFull) ((OptionalValue) full.getValue()).value).names.en);
    }

    @Test
    public void cachedConfigServesWhenTheServerIsDownAndWithoutCacheItIsANetworkError() throws Exception {
        loadedStore();
        ConfigCache cache = get(ConfigCache.class);
        await("the cache", () -> cache.preferences.contains("STATIONS_KEY"));
        server.stop();
        try {
            StationStore offline = newStore();
            // With the server stopped, a new store lists the five stations from the cache at once,
            // and its config state settles later.
            assertEquals(Arrays.asList(2, 3, 1, 6, 4), ids(offline.allStationsSubject.getValue()));
            await("the fallback to the cache", () -> offline.configStateSubject.getValue() != null);
            assertEquals(5, ((DataStations) offline.configStateSubject.getValue()).config.stations.size());

            // With the cache cleared as well, the view model's config state becomes the
            // NetworkError singleton.
            cache.preferences.edit().clear().commit();
            RadioViewModel viewModel = new RadioViewModel(newStore(), new PlayerMarker() {}, RuntimeEnvironment.getApplication());
            await("the error", () -> viewModel.mutableConfigState.getValue() != null);
            assertSame(NetworkError.INSTANCE, viewModel.mutableConfigState.getValue());
        } finally {
            // Restarted in finally, so a failed assertion does not leave later tests without a
            // server.
            restartServer();
        }
    }

    @Test
    public void favouritesAddedRemovedAndMovedSurviveANewStore() throws Exception {
        StationStore store = loadedStore();
        // Argument 0 adds and 1 removes, as the removal below shows. Adding 6 twice keeps a single
        // entry, and new favourites go first, giving 6, 4, 1.
        store.backgroundHandler.post(new FavoriteToggle(store, 1, 0));
        store.backgroundHandler.post(new FavoriteToggle(store, 4, 0));
        store.backgroundHandler.post(new FavoriteToggle(store, 6, 0));
        store.backgroundHandler.post(new FavoriteToggle(store, 6, 0));
        await("three favourites", () -> ids(store.favoriteStationsSubject.getValue()).equals(Arrays.asList(6, 4, 1)));
        // Moves position 0 to position 2, turning 6, 4, 1 into 4, 1, 6.
        store.backgroundHandler.post(new FavoriteReorderTask(store, 0, 2));
        await("the move", () -> ids(store.favoriteStationsSubject.getValue()).equals(Arrays.asList(4, 1, 6)));
        store.backgroundHandler.post(new FavoriteToggle(store, 4, 1));
        await("the removal", () -> ids(store.favoriteStationsSubject.getValue()).equals(Arrays.asList(1, 6)));

        StationStore next = newStore();
        // In a new store the favourites return as 1, 6. Station 1, third in the full list, must
        // also carry the favorite flag.
        await("the favourites of a new store", () -> next.stationsById != null
                && ids(next.favoriteStationsSubject.getValue()).equals(Arrays.asList(1, 6))
                && ((Station) ((List<?>) next.allStationsSubject.getValue()).get(2)).favorite);
    }

    @Test
    public void recentStationsKeepTheirOrderAndCap() throws Exception {
        StationStore store = loadedStore();
        store.addRecent("3");
        store.addRecent("1");
        // Adding 3 again moves it to the front instead of duplicating it, so 3, 1, 3 yields 3, 1.
        store.addRecent("3");
        await("two recent ids", () -> new ArrayList<>((Set<?>) store.recentIdsSubject.getValue()).equals(Arrays.asList("3", "1")));
        // Twenty-five more ids fill the set to its cap of 20, newest first, so 124 down to 105
        // remain and 3, 1 and 100 to 104 drop out.
        for (int i = 100; i < 125; i++) store.addRecent(String.valueOf(i));
        await("the cap", () -> ((Set<?>) store.recentIdsSubject.getValue()).contains("124"));
        List<?> recent = new ArrayList<>((Set<?>) store.recentIdsSubject.getValue());
        assertEquals(20, recent.size());
        assertEquals("124", recent.get(0));
        assertEquals("105", recent.get(19));
    }

    @Test
    public void filtersAndSearchOfTheHomeScreen() throws Exception {
        StationStore store = loadedStore();
        store.addRecent("4");
        store.addRecent("2");
        RadioViewModel viewModel = new RadioViewModel(store, new PlayerMarker() {}, RuntimeEnvironment.getApplication());
        await("the stations", () -> viewModel.mutableFilterState.getValue() != null
                && viewModel.recentIds.size() == 2);
        assertTrue(viewModel.mutableConfigState.getValue() instanceof Success);
        StationsState state = (StationsState) viewModel.mutableFilterState.getValue();
        // All and Recent come before the config's own tags.
        assertEquals(Arrays.asList("All", "Recent", "Rock", "Pop", "Jazz"), names(state.tags));
        assertEquals(Arrays.asList(2, 3, 1, 6, 4), ids(state.stations));

        // In Kotlin's copy$default the mask marks the arguments left at their current values. 29
        // is 0b11101, so only the second argument, the tag list set to Rock, changes; that leaves
        // stations 3 and 1.
        viewModel.applyFilter(StationsState.copy$default(state, null, Collections.singletonList(state.tags.get(2)), null, false, null, 29));
        assertEquals(Arrays.asList(3, 1), ids(((StationsState) viewModel.mutableFilterState.getValue()).stations));
        // tags.get(1) is Recent, which keeps stations 4 and 2, shown in list order as 2, 4.
        viewModel.applyFilter(StationsState.copy$default(state, null, Collections.singletonList(state.tags.get(1)), null, false, null, 29));
        assertEquals(Arrays.asList(2, 4), ids(((StationsState) viewModel.mutableFilterState.getValue()).stations));

        StationsState searching = (StationsState) viewModel.mutableFilterState.getValue();
        // Mask 19 is 0b10011, so only the third and fourth arguments, the query and the search
        // flag, are applied. The search starts from the state left by the Recent filter.
        viewModel.applyFilter(StationsState.copy$default(searching, null, null, "ci", true, null, 19));
        assertEquals(Collections.emptyList(), ids(((StationsState) viewModel.mutableFilterState.getValue()).stations));
        viewModel.applyFilter(StationsState.copy$default(searching, null, null, "LOUNGE", true, null, 19));
        assertEquals(Arrays.asList(6), ids(((StationsState) viewModel.mutableFilterState.getValue()).stations));
    }
}
