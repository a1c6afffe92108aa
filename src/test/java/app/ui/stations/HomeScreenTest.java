/*
 * Exercises MainActivity's home stations screen against the test radio server: tag chips filtering
 * the list, the no-network view and retry, favourites and their draggable row, and search. Adapter
 * item lists are compared as lists of station ids. Loading and store updates finish
 * asynchronously, so tests wait with await until the exact expected ids appear. ALL is the order
 * the server's five stations arrive in, and heart uses it to turn a station id into a tile
 * position. A tap on a tile or search result counts as working once FavoritesStore reports that
 * station playing and the player sheet expands.
 */
package app.ui.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.radio.stations.StationStore;
import app.radioplayer.ext.FavoritesStore;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import radioserver.RadioServer;
import ua.eldavan.core.models.Station;
import ua.eldavan.data.ApiStationsRepository;
import ua.eldavan.data.ConfigCache;
import ua.eldavan.data.FavoritesRepository;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ua.eldavan.radioplayer.MainActivity;
import ua.eldavan.radioplayer.R;
import ua.eldavan.radioplayer.RadioTest;
import ua.eldavan.settings.LocaleProvider;
import ua.eldavan.ui.ActivityProvider;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends RadioTest {
    /**
     * Station ids in the order the unfiltered list shows them; indexOf gives an adapter position,
     * e.g. station 6 is at position 3.
     */
    static final List<Integer> ALL = Arrays.asList(2, 3, 1, 6, 4);
    MainActivity host;
    StationsFragment home;

    void openHome() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen in the viewPager container is expected to be the stations fragment right
        // after setup.
        home = (StationsFragment) screen();
    }

    Fragment screen() {
        // Running pending transactions first means a screen switched by the last click is the one
        // found.
        host.getSupportFragmentManager().executePendingTransactions();
        return host.getSupportFragmentManager().findFragmentById(R.id.viewPager);
    }

    void awaitThePlayerSheet() throws InterruptedException {
        await("the player sheet", () -> host.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Keeps null entries as null: the favourites row ends with a null slot, and the expected lists
     * include it.
     */
    static List<Integer> ids(List<?> stations) {
        List<Integer> ids = new ArrayList<>();
        for (Object station : stations) ids.add(station == null ? null : ((Station) station).id);
        return ids;
    }

    void awaitStations(List<Integer> expected) throws InterruptedException {
        // Loaded means the scroll view is visible and the ids match exactly, order included.
        await("the stations " + expected, () -> home.binding.stationsScrollView.getVisibility() == View.VISIBLE
                && ids(home.stationsAdapter.items).equals(expected));
    }

    void awaitRow(Integer... expected) throws InterruptedException {
        await("the favourites " + Arrays.asList(expected), () -> ids(home.categoriesAdapter.getValue().items).equals(Arrays.asList(expected)));
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) throws InterruptedException {
        // A holder exists only once the RecyclerView has laid that row out, so this waits for it
        // instead of returning null.
        await("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    void heart(int stationId) throws InterruptedException {
        // The position comes from ALL, so this assumes the unfiltered list is showing.
        StationViewHolder tile = (StationViewHolder) holder(home.binding.stationsRecycler, ALL.indexOf(stationId));
        tile.heart.performClick();
    }

    FavoritesStore playing(int stationId) throws InterruptedException {
        FavoritesStore store = get(FavoritesStore.class);
        // Requires this exact station to be current and playing, not merely any playback.
        await("station " + stationId + " playing", () -> store.playbackState.station != null
                && store.playbackState.station.id == stationId && store.playbackState.play);
        return store;
    }

    @Test
    public void chipsAndStationsATagChipFiltersAndATapPlays() throws Exception {
        openHome();
        awaitStations(ALL);
        assertEquals(View.INVISIBLE, home.binding.progress.getVisibility());
        assertEquals("Radio Player", host.titleText.getText().toString());
        ChipGroup chips = home.binding.chipGroup;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) names.add(((Chip) chips.getChildAt(i)).getText().toString());
        // The fixed All and Recent chips come first, followed by the tag chips.
        assertEquals(Arrays.asList("All", "Recent", "Rock", "Pop", "Jazz"), names);

        // Chip 2 is Rock; the filtered list holds stations 3 and 1, in that order.
        chips.getChildAt(2).performClick();
        awaitStations(Arrays.asList(3, 1));
        // Only the tapped chip ends up checked; All is unchecked.
        for (int i = 0; i < chips.getChildCount(); i++) assertEquals("chip " + i, i == 2, ((Chip) chips.getChildAt(i)).isChecked());
        // Position 1 of the filtered list is station 1.
        holder(home.binding.stationsRecycler, 1).itemView.performClick();
        playing(1);
        awaitThePlayerSheet();
    }

    @Test
    public void withTheServerDownAndNoCacheTheNoNetworkViewShowsAndRetryLoads() throws Exception {
        // The port is kept so the server can restart on the same port, where retry will reach it.
        int port = server.port();
        server.stop();
        try {
            openHome();
            await("the no-network view", () -> home.binding.errorLayout.getVisibility() == View.VISIBLE);
            assertEquals(host.getString(R.string.no_network_title), home.binding.errorTitle.getText().toString());
            assertEquals(View.INVISIBLE, home.binding.stationsScrollView.getVisibility());
        } finally {
            // Restarting in finally keeps the server up for later steps and tests even if an
            // assertion above fails.
            server = RadioServer.start(port);
        }
        // Retry loads from the restarted server, and the full list replaces the error view.
        home.binding.retryButton.performClick();
        awaitStations(ALL);
        assertEquals(View.INVISIBLE, home.binding.errorLayout.getVisibility());
    }

    @Test
    public void heartsFillTheFavouritesRowDragMovesAndTheOrderIsKept() throws Exception {
        openHome();
        awaitStations(ALL);
        // With no favourites, the row holds only its null slot.
        awaitRow((Integer) null);
        heart(1);
        awaitRow(1, null);
        heart(4);
        // The newest favourite goes first: after hearting 1, 4 and 6, the row reads 6, 4, 1 and
        // the empty slot.
        heart(6);
        awaitRow(6, 4, 1, null);
        assertTrue(((StationViewHolder) holder(home.binding.stationsRecycler, ALL.indexOf(6))).heart.isSelected());

        RecyclerView row = home.binding.categoriesRecycler;
        // The drag logic is tested by calling ChangeHandler's onMove and getMovementFlags on the
        // row's holders directly, without touch events.
        ChangeHandler drag = new ChangeHandler(new ItemAction(home, 0), new PlayerActions(home, 3));
        // Moving position 0 onto position 1 swaps the first two favourites, 6 and 4.
        assertTrue(drag.onMove(row, holder(row, 0), holder(row, 1)));
        awaitRow(4, 6, 1, null);
        // The empty slot is neither a drop target nor draggable: onMove refuses it and its
        // movement flags are 0.
        assertFalse("no move onto the empty slot", drag.onMove(row, holder(row, 2), holder(row, 3)));
        assertEquals(0, drag.getMovementFlags(row, holder(row, 3)));

        // Hearting station 1 again removes it from the row.
        heart(1);
        awaitRow(4, 6, null);
        // A fresh StationStore on the same repositories reads the favourites back as 4, 6. This
        // shows the dragged order was stored, not just held by the adapter.
        StationStore next = new StationStore(get(FavoritesRepository.class), get(ApiStationsRepository.class),
                get(ConfigCache.class), get(LocaleProvider.class));
        await("the order in a new store", () -> ids((List<?>) next.favoriteStationsSubject.getValue()).equals(Arrays.asList(4, 6)));

        // The fab button on row 0 removes station 4 from favourites, and its heart in the list is
        // cleared as well.
        holder(row, 0).itemView.findViewById(R.id.fabButton).performClick();
        awaitRow(6, null);
        assertFalse(((StationViewHolder) holder(home.binding.stationsRecycler, ALL.indexOf(4))).heart.isSelected());
    }

    @Test
    public void searchShowsNothingBelowThreeCharactersThenTheNamesThatContainTheText() throws Exception {
        openHome();
        awaitStations(ALL);
        host.searchButton.performClick();
        ActivityProvider search = (ActivityProvider) screen();
        assertEquals("Search", host.titleText.getText().toString());
        // The search screen opens with no results.
        assertEquals(Collections.emptyList(), ids(search.stationsAdapter.items));
        // Two characters are below the three-character minimum, so nothing is listed and the hint
        // stays visible.
        search.binding.searchEditText.setText("ou");
        assertEquals(Collections.emptyList(), ids(search.stationsAdapter.items));
        assertEquals(View.VISIBLE, search.binding.hint.getVisibility());
        // The match ignores case: OUN lists only station 6, and the hint is hidden.
        search.binding.searchEditText.setText("OUN");
        assertEquals(Arrays.asList(6), ids(search.stationsAdapter.items));
        assertEquals(View.INVISIBLE, search.binding.hint.getVisibility());

        holder(search.binding.stationsList, 0).itemView.performClick();
        playing(6);
        awaitThePlayerSheet();
        // Clear empties both the text field and the results.
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchEditText.getText().toString());
        assertEquals(Collections.emptyList(), ids(search.stationsAdapter.items));
    }
}
