/*
 * Drives the player sheet of MainActivity against the test server. A station is started through
 * the store, then the activity is built, and each test clicks views of the player binding. It then
 * waits until the store, the service's player or the shown text follows. Waits go through await
 * with a condition because playback, songs and fragment layout all arrive asynchronously. The
 * activity and service fields are set by player and playing, so a test calls playing first and
 * player second before touching either.
 */
package app.radio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.stations.StationsFragment;
import databinding.PlayerBinding;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;
import tools.FileUris;
import ua.eldavan.radioplayer.MainActivity;
import ua.eldavan.radioplayer.R;
import ua.eldavan.radioplayer.PlayingTest;
import ua.eldavan.stations.EqualizerState;
import ua.eldavan.stations.StationListFragment;
import ua.eldavan.ui.ActivityProvider;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest extends PlayingTest {
    /**
     * Replaced by each call to player(); tests use it to reach the fragment manager and the
     * activities it started.
     */
    MainActivity activity;
    RadioService service;

    /** Plays the station through the store and runs the service it starts, as the phone would. */
    void playing(int id) throws Exception {
        service = play(id);
        awaitPlaying(id);
    }

    /**
     * All three must hold: the store's station and play flag, and the service's player actually
     * playing. A station switched in the store but not yet buffered does not count.
     */
    void awaitPlaying(int id) throws Exception {
        await("station " + id + " playing", () -> store.playbackState.station.id == id && store.playbackState.play
                && service.getPlayer().isPlaying());
    }

    /** The player in MainActivity's sheet. */
    PlayerBinding player() throws Exception {
        // Builds and fully sets up a new activity on every call. The player fragment is found by
        // the tag FileUris derives from its class.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerFragment fragment = (PlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(FileUris.tagOf(PlayerFragment.class));
        // Returns only after the station strip has laid out at least one child, so tests can click
        // its view holders at once.
        await("the station strip", () -> fragment.binding.userList.getChildCount() > 0);
        return fragment.binding;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void thePlayerShowsTheStationAndTheSongAndFollowsTheServer() throws Exception {
        playing(2);
        PlayerBinding view = player();
        // Station 2 is Sunny Side FM in the server's config. Any song of station 2 contains "(2 #"
        // in its text.
        await("the station's name", () -> text(view.totalPlayerStationText).equals("Sunny Side FM"));
        await("the song", () -> text(view.totalPlayerSongText).contains("(2 #"));
        assertEquals(store.detail.subtitle, text(view.stationTableBtn));
        // The current text is kept so the wait can tell a new song from the same one, which must
        // still belong to station 2.
        String song = text(view.totalPlayerSongText);
        server.nextSong();
        await("the next song", () -> !text(view.totalPlayerSongText).equals(song) && text(view.totalPlayerSongText).contains("(2 #"));
    }

    @Test
    public void playPauseTogglesTheServiceAndHdSwitchesTheStream() throws Exception {
        playing(2);
        PlayerBinding view = player();
        // In this layout stationTitle is the play/pause toggle. The first click must pause both
        // the store and the player, and the second must bring station 2 back.
        view.stationTitle.performClick();
        await("the pause", () -> !store.playbackState.play && !service.getPlayer().getPlayWhenReady());
        view.stationTitle.performClick();
        awaitPlaying(2);
        // This button switches to HD: the player's stream must move to the station's -hd path and
        // the store must record the flag.
        view.popularRequestBtn.performClick();
        await("the HD stream", () -> service.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("stream/2-hd"));
        assertTrue(store.playbackState.highDefinition);
    }

    @Test
    public void swipingTheCarouselOrTappingTheStripPlaysThatStation() throws Exception {
        playing(2);
        PlayerBinding view = player();
        RecyclerView carousel = view.mainList;
        // The covers of the five enabled stations, ten times over; the current one in the sixth copy.
        await("the carousel on the station", () -> carousel.getAdapter().getItemCount() == 50 && visibleCover(carousel) >= 25
                && cover(carousel, visibleCover(carousel)).station.id == 2);
        // Once visibleCover reports a single laid-out cover, the next adapter position is one
        // further on. Scrolling there must make that cover's station play.
        int next = visibleCover(carousel) + 1;
        carousel.smoothScrollToPosition(next);
        awaitPlaying(cover(carousel, next).station.id);
        List<SelectableStation> strip = ((adapter.StationListAdapter) view.userList.getAdapter()).items;
        // Taps the first strip item unless it is the playing station, and otherwise the second, so
        // the tap always changes the station. For example, while station 3 plays and the strip
        // starts with 3, position 1 is tapped.
        int tap = strip.get(0).station.id == store.playbackState.station.id ? 1 : 0;
        view.userList.findViewHolderForAdapterPosition(tap).itemView.performClick();
        awaitPlaying(strip.get(tap).station.id);
    }

    static Cover cover(RecyclerView carousel, int position) {
        return (Cover) ((adapter.StationListAdapter) carousel.getAdapter()).items.get(position);
    }

    /**
     * Returns -1 unless exactly one child is laid out. This keeps the carousel wait failing until
     * the carousel has settled on a single cover.
     */
    static int visibleCover(RecyclerView carousel) {
        View child = carousel.getChildCount() == 1 ? carousel.getChildAt(0) : null;
        return child == null ? -1 : carousel.getChildAdapterPosition(child);
    }

    @Test
    public void likeAddsTheStationToFavouritesAndShareSendsTheSongAndLink() throws Exception {
        playing(2);
        PlayerBinding view = player();
        // playMiniBtn is the like button here. The favourites are awaited because the change is
        // applied asynchronously.
        view.playMiniBtn.performClick();
        await("station 2 in the favourites", () -> ((List<Station>) stations.observeFavorites().getValue()).stream().anyMatch(s -> s.id == 2));
        await("the song", () -> text(view.totalPlayerSongText).contains("(2 #"));
        // This button opens a share chooser. The SEND intent is wrapped inside it as EXTRA_INTENT
        // and must carry the shown song and the app link.
        view.totalPlayerPlayPause.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(text(view.totalPlayerSongText)) && shared.contains("https://app.example"));
    }

    @Test
    public void theHistoryButtonOpensTheSongsNewestFirst() throws Exception {
        playing(2);
        PlayerBinding view = player();
        // The history button is only checked once it is enabled and the playlist holds ten songs.
        await("a history", () -> view.stopBtn.isEnabled() && store.playlist.size() == 10);
        FragmentManager screens = activity.getSupportFragmentManager();
        LiveData<?> filter = ((StationsFragment) screens.findFragmentById(R.id.viewPager)).getStationsViewModel().mutableFilterState;
        // Counts observers of the home screen's filter before the history opens, so the count can
        // be compared after going back.
        int observed = observers(filter);
        view.stopBtn.performClick();
        // The click only commits a fragment transaction. Executing it now puts the history into
        // the viewPager container for the next lookup.
        screens.executePendingTransactions();
        StationListFragment history = (StationListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        RecyclerView list = history.binding.recyclerView;
        await("the songs", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals("Song history", activity.titleText.getText().toString());
        List<EqualizerState> songs = ((adapter.StationListAdapter) list.getAdapter()).items;
        // store.playlist runs oldest first, so entry 9 is the newest and must head the list, while
        // entry 0 ends it at row 9.
        String newest = ((app.device.PlaybackDetail) store.playlist.get(9)).title;
        assertEquals(newest, songs.get(0).title);
        assertEquals(((app.device.PlaybackDetail) store.playlist.get(0)).title, songs.get(9).title);
        // Only the newest row is enabled.
        assertTrue(songs.get(0).enabled && !songs.get(1).enabled);
        assertEquals(newest, text(list.getChildAt(0).findViewById(R.id.songTitle)));

        // The home screen and the search under the history observe once again when back.
        screens.popBackStack();
        screens.executePendingTransactions();
        assertEquals(observed, observers(filter));
        activity.searchButton.performClick();
        await("the search", () -> screens.findFragmentById(R.id.viewPager) instanceof ActivityProvider);
        // Recounted with the search on top, so the check after leaving the history compares
        // against the search screen's own count.
        observed = observers(filter);
        view.stopBtn.performClick();
        screens.executePendingTransactions();
        screens.popBackStack();
        screens.executePendingTransactions();
        assertEquals(observed, observers(filter));
    }
}
