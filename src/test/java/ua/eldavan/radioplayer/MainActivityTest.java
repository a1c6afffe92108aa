/*
 * Runs MainActivity with its application and the test radio server. It covers drawer navigation,
 * back handling, the player sheet with its one-time battery overlay, the feedback mail, the
 * open-player intent, closing, and the location permission result. start builds the activity and
 * waits until the home screen shows the server's five stations; most tests begin there, after
 * Phone.setUp has run. Screens are read from the viewPager container, and asynchronous changes are
 * awaited on conditions rather than assumed. The FIRST_PLAYER_START preference shows whether the
 * one-time prompts have been used up.
 */
package ua.eldavan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import app.radioplayer.ext.FavoritesStore;
import app.timer.TimerFragment;
import app.ui.stations.StationsFragment;
import app.ui.stations.StationViewHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import alarms.ui.AlarmsFragment;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.settings.PreferencesHolder;

/** The program as one: App and MainActivity started by Robolectric, against the radio server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends RadioTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    FavoritesStore store;

    @Before
    public void setUpPhone() {
        Phone.setUp();
    }

    StationsFragment start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        store = get(FavoritesStore.class);
        // Five is the number of stations the server lists, so this waits for the first full load.
        await("the home screen with the server's stations", () -> screen() instanceof StationsFragment
                && ((StationsFragment) screen()).stationsAdapter.items.size() == 5);
        return (StationsFragment) screen();
    }

    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.viewPager);
    }

    /** The drawer's state, after a frame drawn (its slide moves as it is drawn). */
    boolean drawerOpen() {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so this needs a laid-out window.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity.drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    /** Taps the home screen's first tile (station 2) and waits for the store to play it. */
    void playFirstTile(StationsFragment home) throws InterruptedException {
        await("the first tile", () -> home.binding.stationsRecycler.findViewHolderForAdapterPosition(0) != null);
        ((StationViewHolder) home.binding.stationsRecycler.findViewHolderForAdapterPosition(0)).itemView.performClick();
        await("station 2 playing", () -> store.playbackState.station != null && store.playbackState.station.id == 2
                && store.playbackState.play);
    }

    boolean firstPlayerStart() {
        return get(PreferencesHolder.class).preferences.getBoolean("FIRST_PLAYER_START", true);
    }

    @Test
    public void opensOnTheHomeScreenAndTheDrawerOpensEachScreen() throws Exception {
        start();
        assertEquals("Radio Player", activity.titleText.getText().toString());
        activity.menuButton.performClick();
        // The drawer opens from the end edge, the side drawerOpen checks.
        await("the open drawer", this::drawerOpen);
        activity.alarmItem.performClick();
        // Picking an item both switches the screen and closes the drawer.
        await("the alarms", () -> screen() instanceof AlarmsFragment && !drawerOpen());
        activity.menuButton.performClick();
        // The timer item is tapped right after the menu button, without waiting for the drawer to
        // finish opening.
        activity.timerItem.performClick();
        await("the timer", () -> screen() instanceof TimerFragment && !drawerOpen());
        activity.allStationsItem.performClick();
        await("the home screen", () -> screen() instanceof StationsFragment);
    }

    @Test
    public void backClosesTheDrawerThenLeavesSearchThenCollapsesTheSheet() throws Exception {
        start();
        activity.searchButton.performClick();
        await("the search", () -> screen() instanceof ua.eldavan.ui.ActivityProvider && activity.searchVisible);
        activity.menuButton.performClick();
        await("the open drawer", this::drawerOpen);
        // Back goes one level at a time: first the open drawer closes while search stays, then
        // search returns to home.
        activity.onBackPressed();
        await("the closed drawer", () -> !drawerOpen());
        assertTrue(activity.searchVisible);
        activity.onBackPressed();
        await("the home screen", () -> screen() instanceof StationsFragment && !activity.searchVisible);
        // 3 is BottomSheetBehavior.STATE_EXPANDED; back collapses the sheet to 4, STATE_COLLAPSED,
        // instead of finishing the activity.
        activity.bottomSheet.setState(3);
        activity.onBackPressed();
        assertEquals(4, activity.bottomSheet.getState());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playingShowsTheSheetTheBatteryOverlayOnceAndFeedbackNamesTheStation() throws Exception {
        playFirstTile(start());
        await("the player sheet", () -> activity.playerBottomSheet.getVisibility() == View.VISIBLE);
        activity.logoImageView.performClick();
        // The first logo tap shows the battery overlay as a single child, and tapping the overlay
        // removes it.
        await("the battery overlay", () -> activity.overlayLayout.getChildCount() == 1);
        activity.overlayLayout.getChildAt(0).performClick();
        await("the overlay gone", () -> activity.overlayLayout.getChildCount() == 0);
        // The first-start flag is now false, so showing the sheet again adds no overlay.
        assertFalse(firstPlayerStart());
        activity.showPlayerSheet();
        await("the expanded sheet", () -> activity.bottomSheet.getState() == 3);
        assertEquals(0, activity.overlayLayout.getChildCount());

        activity.feedbackItem.performClick();
        // Feedback starts a mail intent whose text carries the app version and the playing
        // station's name.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("App: 2.4.6 (254)") && text.contains("Station: " + store.playbackState.station.name));
    }

    @Test
    public void theNotificationOpensThePlayerAndCloseSavesTheStationAndStops() throws Exception {
        playFirstTile(start());
        // Collapsing first makes sure the expanded state below comes from the intent.
        activity.bottomSheet.setState(4);
        // OPEN_PLAYER_ACTION delivered as a new intent to the running activity expands the sheet.
        controller.newIntent(new Intent("OPEN_PLAYER_ACTION"));
        await("the expanded sheet", () -> activity.bottomSheet.getState() == 3);

        Application app = RuntimeEnvironment.getApplication();
        // Drains stop requests recorded earlier, so the next one read is the one caused by close.
        while (shadowOf(app).getNextStoppedService() != null) { }
        activity.closeItem.performClick();
        // Close finishes the activity, stops RadioService and saves the current station, which
        // loadStation(0) reads back as station 2.
        assertTrue(activity.isFinishing());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(RadioService.class.getName(), stopped.getComponent().getClassName());
        await("the saved station", () -> store.storage.loadStation(0) != null && store.storage.loadStation(0).id == 2);
    }

    @Test
    public void locationGrantedFeedsTheStoreAndAsksOnceAboutBattery() throws Exception {
        StationsFragment home = start();
        // The first start asks for a permission with request code 99, the code answered below.
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        playFirstTile(home);
        // Pausing first lets the grant's effect show as playback resuming.
        store.pause(store.playbackState.station);
        await("the pause", () -> !store.playbackState.play);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // A granted result with the same code makes the store play again and sets favoriteAdded to
        // true. It also starts the battery optimization request and uses up the first-start flag.
        activity.onRequestPermissionsResult(99, location, new int[] {PackageManager.PERMISSION_GRANTED});
        await("the store playing again", () -> store.playbackState.play);
        assertEquals(Boolean.TRUE, activity.getPlayerViewModel().favoriteAdded.getValue());
        Intent battery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(battery);
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.getAction());
        assertFalse(firstPlayerStart());
    }
}
