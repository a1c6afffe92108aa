/*
 * Runs the radio player's only screen. Its parts are a container for the main pages, a player
 * fragment inside a bottom sheet, a drawer menu on the end side, a header with logo, back and
 * search buttons, and a full-screen overlay frame. onCreate binds the views, sets the sheet's
 * first state, adds the player fragment once, wires the click and drawer listeners, handles the
 * launch intent and may start the fine-location request. onResume shows the root page when needed,
 * refreshes the header, registers the back-stack listener once and applies any overlay passed in
 * the intent. navigateTo and navigateToDirection swap fragments by tag in the same container;
 * navigateTo first pops the whole back stack. A permission result with code 99 leads to the
 * one-time battery-optimization request and then to observing favorites.
 */
package ua.eldavan.radioplayer;

import app.radio.task.ActionRunnable;

import app.device.Marker;
import app.device.PlayerHost;
import app.device.PlayOrigin;
import app.device.StateObserver;
import app.device.DrawerHost;

import app.radio.player.PlayerActionHandler;
import app.radio.player.PlayerFragment;
import app.radio.player.PlayerViewModel;

import app.view.ViewUtils;

import tools.FileUris;
import ua.eldavan.ui.MainActivityRunnable;
import ua.eldavan.ui.MainActivityHolder;
import ui.MainActivityInitializer;
import ua.eldavan.ui.ActionClickListener;
import ua.eldavan.ui.MainActivityCancelListener;
import ua.eldavan.ui.MainActivityDismissListener;
import ua.eldavan.ui.MainActivityListener;
import ui.MainActivityObserver;
import ui.MainActivityExceptionHandler;
import ua.eldavan.ui.DispatchingClickListener;
import ua.eldavan.ui.ActivityProvider;
import insets.InsetsListener;
import binding.StationListBinding;

import ua.eldavan.settings.PreferencesHolder;

import stationpicker.StationPickerFragment;

import alarms.ui.AlarmScreen;
import alarms.ui.AlarmsFragment;
import alarms.ui.ClickActions;
import alarms.AlarmClickListener;

import ua.eldavan.alarm.AlarmFragment;

import app.timer.TimerFragment;

import ua.eldavan.stations.StationListFragment;

import app.ui.stations.StationsFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.koin.core.context.GlobalContext;
import org.koin.core.error.ScopeNotCreatedException;
import org.koin.core.scope.Scope;

public final class MainActivity extends AppCompatActivity implements StateObserver, PlayerHost, DrawerHost, Marker, AlarmClickListener {
    /**
     * Behavior of playerBottomSheet, assigned in onCreate. Its collapsed and expanded states
     * decide what onBackPressed does, and hosts read it through getBottomSheet.
     */
    public BottomSheetBehavior bottomSheet;
    public FrameLayout contentFrame;
    /**
     * Only read and cleared in this class. When onResume finds it true, it resets it to false and
     * closes the end drawer.
     */
    public boolean drawerOpenPending;
    /**
     * Bound to R.id.viewPager, the container that navigateTo and navigateToDirection replace
     * fragments into.
     */
    public FrameLayout mainContainer;
    /**
     * Container for a full-screen overlay. showOverlay fades it in only while it has no children.
     * onResume empties it and hides it when the intent carries no overlay.
     */
    public FrameLayout overlayLayout;
    /**
     * Hosts the PlayerFragment added in onCreate. The BottomSheetBehavior in bottomSheet comes
     * from this view, so it must be bound before the behavior is looked up.
     */
    public FrameLayout playerBottomSheet;
    public AppCompatImageView logoImageView;
    public TextView titleText;
    public ImageButton backButton;
    public ImageButton menuButton;
    public ImageButton searchButton;
    /**
     * Set by setSearchEnabled. While it is true and the sheet is collapsed, a back press navigates
     * to BRAND instead of doing anything else.
     */
    public boolean searchVisible;
    public CoordinatorLayout root;
    public DrawerLayout drawerLayout;
    public LinearLayout drawerMenu;
    public LinearLayout allStationsItem;
    public LinearLayout alarmItem;
    public LinearLayout feedbackItem;
    public LinearLayout timerItem;
    public LinearLayout closeItem;
    /**
     * The three Lazy fields are resolved on their first getValue call, not in the constructor.
     * Views and preferences are therefore touched only once the activity is running.
     */
    public final Lazy playerViewModel;
    public final Lazy settingsPreferences;
    /**
     * Holds the function handed to setNavigationState after a cast to PlayerActionHandler. A
     * Function1 of any other type fails there with ClassCastException.
     */
    public PlayerActionHandler navigationState;
    /**
     * Non-null once onResume has registered it with the fragment manager. onResume uses this to
     * add the listener only on the first resume.
     */
    public MainActivityHolder backStackListener;
    public final Lazy playerStore;
    /**
     * Fully qualified class name, used as the log tag by onStop and onDestroy.
     */
    public final String logTag;

    /**
     * Only wraps the three initializers in kotlin Lazy instances, which are synchronized by
     * default. Since nothing is resolved here, the order of these assignments has no effect.
     */
    public MainActivity() {
        this.playerStore = LazyKt.lazy(new MainActivityInitializer(0, this));
        this.logTag = MainActivity.class.getName();
        this.playerViewModel = LazyKt.lazy(new MainActivityInitializer(2, this));
        this.settingsPreferences = LazyKt.lazy(new MainActivityInitializer(1, this));
    }

    /**
     * Fades the overlay to full opacity over 300 ms. The ActionRunnable built with layoutId runs
     * as the animation's start action. When the overlay already has a child, nothing happens, so a
     * second call from showPlayerSheet or onResume does not restart the fade.
     */
    public final void showOverlay(int layoutId) {
        ViewGroup viewGroup = this.overlayLayout;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
            // The preceding call always throws UninitializedPropertyAccessException. The throw
            // null after it is never reached and only marks the branch as ending; the same pair
            // appears for every view field below.
            throw null;
        }
        if (viewGroup.getChildCount() == 0) {
            View view = this.overlayLayout;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
                throw null;
            }
            view.animate().alpha(1.0f).setDuration(300L).withStartAction(new ActionRunnable(layoutId, 2, this)).start();
        }
    }

    /**
     * Syncs the header with the fragment back stack. When the stack holds entries, the logo is
     * hidden and the back button shown. At zero, the alarm-creation scope is closed and the logo
     * returns in place of the back button.
     */
    public final void updateHeaderButtons() {
        int backStackSize;
        // Only transactions committed with addToBackStack count here: the PLAYLIST case of
        // navigateTo and the alarm screens in navigateToDirection.
        backStackSize = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackSize > 0) {
            AppCompatImageView appCompatImageView = this.logoImageView;
            if (appCompatImageView != null) {
                ViewUtils.gone(appCompatImageView);
                ImageButton imageButton = this.backButton;
                if (imageButton != null) {
                    ViewUtils.show(imageButton);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backButton");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
            throw null;
        }
        // Back on the root screen: close the alarm creation scope if it exists.
        try {
            // getScopeOrNull returns null when no alarm_creation scope exists. The code turns that
            // into ScopeNotCreatedException, which the catch below only prints. A missing scope is
            // therefore logged and the header update goes on.
            Scope scope = GlobalContext.INSTANCE.get().getScopeOrNull("alarm_creation");
            if (scope == null) {
                throw new ScopeNotCreatedException("ScopeInstance with id 'alarm_creation' not found. Create a scope instance with id 'alarm_creation'");
            }
            scope.close();
        } catch (ScopeNotCreatedException e) {
            e.printStackTrace();
        }
        AppCompatImageView appCompatImageView2 = this.logoImageView;
        if (appCompatImageView2 != null) {
            ViewUtils.show(appCompatImageView2);
            ImageButton imageButton2 = this.backButton;
            if (imageButton2 != null) {
                ViewUtils.gone(imageButton2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("backButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
            throw null;
        }
    }

    /**
     * Acts only when the action is OPEN_PLAYER_ACTION and the view model already has a current
     * station. A null intent yields a null action, so it falls through like any other action. It
     * is called with the launch intent from onCreate and with each new intent from onNewIntent.
     */
    public final void handleIntent(Intent intent) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "OPEN_PLAYER_ACTION") && getPlayerViewModel().currentStation.getValue() != null) {
            FrameLayout frameLayout = this.playerBottomSheet;
            if (frameLayout != null) {
                ViewUtils.show(frameLayout);
                showPlayerSheet();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
                throw null;
            }
        }
    }

    /**
     * Hides the keyboard, shows the battery-optimization overlay on the first player start, then
     * posts MainActivityRunnable(1) to the sheet view. The posted runnable runs on the UI thread
     * after the current message, not inside this call.
     */
    public final void showPlayerSheet() {
        ViewUtils.hideKeyboard(this);
        // FIRST_PLAYER_START reads as true while the key is absent. Only the non-exempt branch of
        // onRequestPermissionsResult writes it to false. Until then every call here asks
        // showOverlay for the battery layout, which ignores the request while the overlay is
        // filled.
        if (((PreferencesHolder) this.settingsPreferences.getValue()).preferences.getBoolean("FIRST_PLAYER_START", true)) {
            showOverlay(R.layout.fragment_player_battery_optimization);
        }
        View view = this.playerBottomSheet;
        if (view != null) {
            view.post(new MainActivityRunnable(1, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
            throw null;
        }
    }

    /**
     * The first call resolves the lazy view model; later calls return the same instance.
     */
    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModel.getValue();
    }

    /**
     * Returns null if called before onCreate has assigned the behavior.
     */
    @Override
    public final BottomSheetBehavior getBottomSheet() {
        return this.bottomSheet;
    }

    /**
     * Returns null until onCreate has bound the drawer view.
     */
    @Override
    public final DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    /**
     * Stores the handler without invoking it; the cast rule on the field applies.
     */
    @Override
    public final void setNavigationState(Function1 onSlide) {
        this.navigationState = (PlayerActionHandler) onSlide;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has bound the search
     * button.
     */
    public final void hideSearchButton() {
        ImageButton imageButton = this.searchButton;
        if (imageButton != null) {
            ViewUtils.hide(imageButton);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchButton");
            throw null;
        }
    }

    /**
     * Handles the first matching case and stops there. An open end drawer closes first. With the
     * sheet collapsed, search mode is left next, and after that the sheet expands if the station
     * list is shown. An expanded sheet collapses. In any other case the press goes to the default
     * back handling.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout2 = this.drawerLayout;
        boolean drawerOpen = false;
        if (drawerLayout2 != null) {
            // The drawer is attached on the END side, so both this check and closeDrawer must use
            // GravityCompat.END; the START side would never report open here.
            drawerOpen = drawerLayout2.isDrawerOpen(GravityCompat.END);
            if (drawerOpen) {
                DrawerLayout drawerLayout3 = this.drawerLayout;
                if (drawerLayout3 != null) {
                    drawerLayout3.closeDrawer(GravityCompat.END);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
            if (bottomSheetBehavior != null) {
                // With the sheet collapsed the back press first leaves search and returns to the
                // brand screen. Next, if the station list fragment is present, the sheet expands.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (this.searchVisible) {
                        navigateTo(PlayOrigin.BRAND, false);
                        return;
                    }
                    // Scans every fragment the support manager holds for the tag FileUris.tagOf
                    // gives for StationListFragment. This is the same tag the PLAYLIST case uses,
                    // so the two must keep producing the same string.
                    Iterable fragments = getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    Iterator it = fragments.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((Fragment) it.next()).getTag(),
                                FileUris.tagOf(StationListFragment.class))) {
                            BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheet;
                          if (bottomSheetBehavior2 != null) {
                                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                                throw null;
                            }
                        }
                    }
                }
                // Reached when the sheet was not collapsed, or was collapsed with no search mode
                // and no station list. Example: sheet collapsed, searchVisible false, no station
                // list, so the expanded test fails and super.onBackPressed runs.
                BottomSheetBehavior bottomSheetBehavior3 = this.bottomSheet;
                if (bottomSheetBehavior3 != null) {
                    // An expanded sheet collapses. In any other case the press falls through to
                    // the default back handling.
                    if (bottomSheetBehavior3.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior3.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return;
                    } else {
                        super.onBackPressed();
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        throw null;
    }

    /**
     * Sets the theme before super.onCreate and setContentView, so views inflated from
     * activity_main pick up AppTheme attributes. Every view lookup must come before the code that
     * uses those fields, because each use checks for null and throws.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.mainContainer = findViewById(R.id.viewPager);
        this.playerBottomSheet = findViewById(R.id.playerBottomSheet);
        this.logoImageView = findViewById(R.id.logoImageView);
        this.overlayLayout = findViewById(R.id.overlyLayout);
        this.contentFrame = findViewById(R.id.contentFrame);
        this.backButton = findViewById(R.id.backButton);
        this.menuButton = findViewById(R.id.menuButton);
        this.searchButton = findViewById(R.id.searchButton);
        this.root = findViewById(R.id.mainActivityRoot);
        this.drawerLayout = findViewById(R.id.drawerLayout);
        this.drawerMenu = findViewById(R.id.drawerMenu);
        this.allStationsItem = findViewById(R.id.allStationsItem);
        this.alarmItem = findViewById(R.id.alarmItem);
        this.timerItem = findViewById(R.id.timerItem);
        this.feedbackItem = findViewById(R.id.feedbackItem);
        this.closeItem = findViewById(R.id.closeItem);
        this.titleText = findViewById(R.id.titleText);
        // The version label is filled from fixed values joined into a single string.
        TextView textView = findViewById(R.id.versionText);
        String version = "v. 2.4.6" + " (" + 254 + ")";
        textView.setText(version);
        View view = this.playerBottomSheet;
        if (view != null) {
            {
                {
                    // BottomSheetBehavior.from throws IllegalArgumentException unless the view is
                    // a child of a CoordinatorLayout with a bottom-sheet behavior, so the layout
                    // has to give playerBottomSheet one.
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
                    this.bottomSheet = bottomSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        Intent intent = getIntent();
                      // The starting sheet state can come from BOTTOM_SHEET_STATE_EXTRA and
                      // defaults to collapsed, the state onBackPressed treats as the resting one.
                      bottomSheetBehavior
                                .setState(intent != null ? intent.getIntExtra("BOTTOM_SHEET_STATE_EXTRA", BottomSheetBehavior.STATE_COLLAPSED) : BottomSheetBehavior.STATE_COLLAPSED);
                        BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheet;
                        if (bottomSheetBehavior2 != null) {
                            // The callback goes on after the first state is set. It stays
                            // registered for the activity's lifetime, since this code never
                            // removes it.
                            bottomSheetBehavior2.addBottomSheetCallback(new StationListBinding(29, this));
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            // After recreation the fragment manager restores PlayerFragment under
                            // its tag. The lookup stops a second player from being added into the
                            // sheet.
                            String tagOf = FileUris.tagOf(PlayerFragment.class);
                            if (supportFragmentManager.findFragmentByTag(tagOf) == null) {
                                supportFragmentManager.beginTransaction()
                                        .add(R.id.playerBottomSheet, new PlayerFragment(), tagOf)
                                        .commit();
                            }
                            // Both observers are bound to this activity's lifecycle. They receive
                            // updates only while it is at least started and are removed on
                            // destroy.
                            getPlayerViewModel().playbackState.observe(this, new MainActivityObserver(0, this));
                            getPlayerViewModel().favoriteAdded.observe(this, new MainActivityObserver(1, this));
                            ImageButton imageButton = this.menuButton;
                            if (imageButton != null) {
                                imageButton.setOnClickListener(
                                        new ActionClickListener(6, this));
                                // Mutable flag shared with MainActivityListener, so the listener
                                // and this setup see one value. It starts as the inverse of the
                                // drawer's current open state on the END side.
                                Ref.BooleanRef drawerClosed = new Ref.BooleanRef();
                                DrawerLayout drawerLayout2 = this.drawerLayout;
                                if (drawerLayout2 != null) {
                                    boolean drawerOpen = drawerLayout2.isDrawerOpen(GravityCompat.END);
                                  drawerClosed.element = !drawerOpen;
                                    DrawerLayout drawerLayout3 = this.drawerLayout;
                                    if (drawerLayout3 != null) {
                                        MainActivityListener mainActivityListener = new MainActivityListener(
                                                this, drawerClosed);
                                        drawerLayout3.addDrawerListener(mainActivityListener);
                                        LinearLayout linearLayout = this.allStationsItem;
                                        if (linearLayout != null) {
                                            linearLayout.setOnClickListener(
                                                    new ActionClickListener(7, this));
                                            LinearLayout linearLayout2 = this.timerItem;
                                            if (linearLayout2 != null) {
                                                linearLayout2.setOnClickListener(
                                                        new ActionClickListener(8, this));
                                                LinearLayout linearLayout3 = this.alarmItem;
                                                if (linearLayout3 != null) {
                                                    linearLayout3.setOnClickListener(
                                                            new ActionClickListener(1, this));
                                                    ImageButton imageButton2 = this.searchButton;
                                                    if (imageButton2 != null) {
                                                        imageButton2.setOnClickListener(
                                                                new ActionClickListener(2, this));
                                                        LinearLayout linearLayout4 = this.feedbackItem;
                                                        if (linearLayout4 != null) {
                                                            linearLayout4.setOnClickListener(
                                                                    new ActionClickListener(3, this));
                                                            LinearLayout linearLayout5 = this.closeItem;
                                                            if (linearLayout5 != null) {
                                                                linearLayout5.setOnClickListener(
                                                                        new ActionClickListener(4, this));
                                                                // Runs after the sheet behavior and player fragment
                                                                // exist, because handleIntent may show the sheet for
                                                                // an OPEN_PLAYER_ACTION launch.
                                                                handleIntent(getIntent());
                                                                CoordinatorLayout coordinatorLayout = this.root;
                                                                if (coordinatorLayout != null) {
                                                                    InsetsListener insetsListener = new InsetsListener(25,
                                                                            this);
                                                                    ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, insetsListener);
                                                                    AppCompatImageView appCompatImageView = this.logoImageView;
                                                                    if (appCompatImageView != null) {
                                                                        appCompatImageView
                                                                                .setOnClickListener(
                                                                                        new ActionClickListener(0,
                                                                                                this));
                                                                        // Replaces the process-wide default handler for
                                                                        // uncaught exceptions on every thread, not only for
                                                                        // this activity, and does so on each onCreate.
                                                                        Thread.setDefaultUncaughtExceptionHandler(
                                                                                new MainActivityExceptionHandler(this));
                                                                        // Without fine location, this branch returns before
                                                                        // observeFavorites. Favorites are then observed from
                                                                        // onRequestPermissionsResult once a code-99 result
                                                                        // arrives. With the permission already granted,
                                                                        // observeFavorites is called at once below.
                                                                        if (ContextCompat.checkSelfPermission(this,
                                                                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                                                            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
                                                                            // Explain the location request first when a rationale should be shown.
                                                                            boolean showRationale;
                                                                            // Below API 23 (M) there is no runtime permission
                                                                            // prompt to explain, so no rationale is asked for
                                                                            // and requestLocationPermission runs directly.
                                                                            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                                                                                    && Manifest.permission.POST_NOTIFICATIONS.equals(permission))
                                                                                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                                                                showRationale = false;
                                                                            } else {
                                                                                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                                                                            }
                                                                            if (showRationale) {
                                                                                BottomSheetDialog bottomDialog = new BottomSheetDialog(
                                                                                        this,
                                                                                        R.style.BottomDialogTheme);
                                                                                bottomDialog.setContentView(
                                                                                        R.layout.widget_dialog_callback);
                                                                                // The dialog is shown before its window is touched.
                                                                                // getWindow can still be null, which the check below
                                                                                // guards.
                                                                                bottomDialog.show();
                                                                                Window window = bottomDialog.getWindow();
                                                                        if (window != null) {
                                                                                    // Full width, height sized to content. The layout
                                                                                    // is set after show() because the window's
                                                                                    // attributes are applied at show time.
                                                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                }
                                                                        bottomDialog
                                                                                        .setOnCancelListener(
                                                                                                new MainActivityCancelListener(
                                                                                                        this));
                                                                                bottomDialog.setOnDismissListener(
                                                                                        new MainActivityDismissListener(
                                                                                                this));
                                                                                // findViewById returns null when
                                                                                // widget_dialog_callback has no btnAllow view. In
                                                                                // that case the allow listener is skipped rather
                                                                                // than failing.
                                                                                TextView allowButton = (TextView) bottomDialog
                                                                                        .findViewById(
                                                                                                R.id.btnAllow);
                                                                                if (allowButton != null) {
                                                                            allowButton
                                                                                            .setOnClickListener(
                                                                                                    new DispatchingClickListener(
                                                                                                            0,
                                                                                                            bottomDialog,
                                                                                                            this));
                                                                        }
                                                                            } else {
                                                                                // With no rationale to show, the system request
                                                                                // starts at once; its result comes back with code
                                                                                // 99.
                                                                                requestLocationPermission();
                                                                            }
                                                                            return;
                                                                        }
                                                                        getPlayerViewModel().observeFavorites();
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("closeItem");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("feedBackItem");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("searchButton");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("alarmItem");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("timerItem");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("allStationsItem");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("menuButton");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
        throw null;
    }

    /**
     * Only logs after the framework teardown; this activity releases nothing itself here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d(this.logTag, ": onDestroy()");
    }

    /**
     * handleIntent gets the new intent, but setIntent is not called. onResume and any other
     * getIntent reader still see the intent the activity was created with.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * An empty permissions array, as delivered for an interrupted request, returns at once. Only
     * code 99 is handled. grantResults is never inspected, so favorites are observed whether
     * location was granted or denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        boolean ignoringOptimizations = false;
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == 99) {
            // Runs only while FIRST_PLAYER_START is still true. When the app is already exempt
            // from battery optimizations, nothing is requested and the flag is not written.
            if (((PreferencesHolder) this.settingsPreferences.getValue()).preferences.getBoolean("FIRST_PLAYER_START", true)) {
                // getSystemService may return null or an unexpected type. The instanceof test
                // turns both into a null PowerManager, which counts as not exempt.
                Object systemService = getSystemService(Context.POWER_SERVICE);
                PowerManager powerManager = systemService instanceof PowerManager
                        ? (PowerManager) systemService
                        : null;
                // isIgnoringBatteryOptimizations exists from API 23 (M). Below that level the
                // check is skipped and ignoringOptimizations stays false.
                if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    ignoringOptimizations = true;
                }
                // On the first player start, ask to exclude the app from battery optimizations.
                if (!ignoringOptimizations) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The settings screen is started from the application context, which
                            // is not an activity. FLAG_ACTIVITY_NEW_TASK is therefore required.
                            // The data URI names this package so the system prompt targets this
                            // app.
                            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            getApplicationContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Any failure to start the settings screen is printed and ignored, and the
                        // flag below is still cleared.
                        e.printStackTrace();
                    }
                    // Cleared whether or not the settings screen opened. The battery request is
                    // therefore made at most once per install, and showPlayerSheet stops asking
                    // for the overlay.
                    SharedPreferences.Editor edit = ((PreferencesHolder) this.settingsPreferences.getValue()).preferences.edit();
                    edit.putBoolean("FIRST_PLAYER_START", false);
                    edit.apply();
                }
            }
            // Runs for every code-99 result with a non-empty permissions array. This is the
            // deferred path for the observeFavorites call that onCreate skipped while asking for
            // location.
            getPlayerViewModel().observeFavorites();
        }
    }

    /**
     * Runs after super has restored view state, including whether the drawer is open. Only when
     * the END drawer comes back open is the root moved 200 dp to the left (dpToPx converts the
     * value). A closed drawer leaves the root untouched.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2 != null) {
            if (drawerLayout2.isDrawerOpen(GravityCompat.END)) {
                View view = this.root;
                if (view != null) {
                    view.setTranslationX(ViewUtils.dpToPx(-200.0f));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("root");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }
    }

    /**
     * Refreshes navigation and header state on every resume. The back-stack listener is added only
     * once, and the overlay is re-applied from the current intent each time.
     */
    @Override
    public final void onResume() {
        int overlay;
        super.onResume();
        // A fragment count of exactly one occurs, for example, on first launch, when the
        // PlayerFragment added in onCreate is the only fragment. The root page is then shown with
        // initial set to true, which skips the delayed drawer runnable.
        if (getSupportFragmentManager().getFragments().size() == 1) {
            navigateTo(PlayOrigin.BRAND, true);
        }
        ImageButton imageButton = this.backButton;
        if (imageButton != null) {
            // Set on every resume. Each call replaces the previous listener, so listeners do not
            // pile up.
            imageButton.setOnClickListener(new ActionClickListener(5, this));
            updateHeaderButtons();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The back-stack listener is registered on the first resume only, so later resumes do
            // not add more.
            if (this.backStackListener == null) {
                this.backStackListener = new MainActivityHolder(this);
                supportFragmentManager.addOnBackStackChangedListener(this.backStackListener);
            }
            // OVERLAY_EXTRA defaults to -1, meaning no overlay. Example: an intent carrying a
            // layout id as OVERLAY_EXTRA leads to showOverlay with that id. Without the extra, the
            // overlay frame is emptied and set to gone.
            Intent intent = getIntent();
            if (intent != null) {
                overlay = intent.getIntExtra("OVERLAY_EXTRA", -1);
            } else {
                overlay = -1;
            }
            if (overlay == -1) {
                ViewGroup viewGroup = this.overlayLayout;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    FrameLayout frameLayout = this.overlayLayout;
                    if (frameLayout != null) {
                        ViewUtils.gone(frameLayout);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
                    throw null;
                }
            } else {
                showOverlay(overlay);
            }
            // The pending flag is cleared before the drawer closes, so the close happens once and
            // not on every later resume.
            if (this.drawerOpenPending) {
                this.drawerOpenPending = false;
                DrawerLayout drawerLayout2 = this.drawerLayout;
                if (drawerLayout2 != null) {
                    drawerLayout2.closeDrawer(GravityCompat.END);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("backButton");
            throw null;
        }
    }

    /**
     * Only logs after the framework stop; no state is saved here.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Log.d(this.logTag, ": onStop()");
    }

    /**
     * Switches the main container to one of the root pages. When initial is false,
     * MainActivityRunnable(2) is posted to the drawer view with a 200 ms delay. The whole back
     * stack is then popped, and the page's fragment is put in place only if nothing with its tag
     * exists yet.
     */
    public final void navigateTo(PlayOrigin navigateConfig, boolean initial) {
        Intrinsics.checkNotNullParameter(navigateConfig, "navigateConfig");
        int backStackSize;
        if (!initial) {
            DrawerLayout drawerLayout2 = this.drawerLayout;
            if (drawerLayout2 != null) {
                drawerLayout2.postDelayed(new MainActivityRunnable(2, this), 200L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
        }
        // popBackStack is asynchronous, so one pop is queued per entry. Example: three entries
        // give three queued pops, and they run after this method returns. The findFragmentByTag
        // checks below run before those pops take effect.
        backStackSize = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackSize > 0) {
            int size = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < size; i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
        // BRAND, SEARCH, TIMER and ALARM use replace without addToBackStack, so they become the
        // new base page with fade animations. PLAYLIST is pushed onto the back stack under its tag
        // with no animation. A PlayOrigin value not listed here throws
        // NoWhenBranchMatchedException.
        switch (navigateConfig) {
        case BRAND:
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
            String tagOf = FileUris.tagOf(StationsFragment.class);
            if (supportFragmentManager2.findFragmentByTag(tagOf) == null) {
                supportFragmentManager2.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.viewPager, new StationsFragment(), tagOf)
                        .commit();
            }
            return;
        case SEARCH:
            FragmentManager supportFragmentManager3 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
            String tagOf2 = FileUris.tagOf(ActivityProvider.class);
            if (supportFragmentManager3.findFragmentByTag(tagOf2) == null) {
                supportFragmentManager3.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.viewPager, new ActivityProvider(), tagOf2)
                        .commit();
            }
            return;
        case TIMER:
            FragmentManager supportFragmentManager4 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager4, "getSupportFragmentManager(...)");
            String tagOf3 = FileUris.tagOf(TimerFragment.class);
            if (supportFragmentManager4.findFragmentByTag(tagOf3) == null) {
                supportFragmentManager4.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.viewPager, new TimerFragment(), tagOf3)
                        .commit();
            }
            return;
        case PLAYLIST:
            FragmentManager supportFragmentManager8 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager8, "getSupportFragmentManager(...)");
            String tag2 = FileUris.tagOf(StationListFragment.class);
            if (supportFragmentManager8.findFragmentByTag(tag2) == null) {
                // Because this entry joins the back stack, the back button appears through
                // updateHeaderButtons, and the default back handling returns to the previous page.
                supportFragmentManager8.beginTransaction()
                        .replace(R.id.viewPager, new StationListFragment(), tag2)
                        .addToBackStack(tag2)
                        .commit();
            }
            return;
        case ALARM:
            FragmentManager supportFragmentManager9 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager9, "getSupportFragmentManager(...)");
            String tagOf7 = FileUris.tagOf(AlarmsFragment.class);
            if (supportFragmentManager9.findFragmentByTag(tagOf7) == null) {
                supportFragmentManager9.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.viewPager, new AlarmsFragment(), tagOf7)
                        .commit();
            }
            return;
        default:
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Moves between the alarm screens in the main container. ALARMS_LIST pops a single back-stack
     * entry, queued asynchronously, and returns. The other three screens are pushed onto the back
     * stack under fixed tags. A direction not handled by the switch throws IllegalStateException.
     */
    public final void navigateToDirection(AlarmScreen direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        if (direction == AlarmScreen.ALARMS_LIST) {
            getSupportFragmentManager().popBackStack();
            return;
        }

        Fragment fragment = null;
        String tag = null;
        switch (direction) {
            case ALARM_CREATION:
                fragment = new AlarmFragment();
                // The creation screen receives alarm_id as the string "-1", passed through a
                // Bundle built by bundleOf.
                fragment.setArguments(BundleKt.bundleOf(new Pair("alarm_id", "-1")));
                tag = "AlarmCreationFragment";
                break;
            case STATION_SELECTION:
                fragment = new StationPickerFragment();
                tag = "StationSelectionFragment";
                break;
            case RECURRENCE_SELECTION:
                fragment = new ClickActions(1);
                tag = "RecurrenceSelectionFragment";
                break;
                default:
                throw new IllegalStateException();
        }
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
        // A screen whose tag is already in the fragment manager is not pushed again, so repeated
        // taps do not stack duplicates. The tag also serves as the back-stack entry name.
        if (supportFragmentManager2.findFragmentByTag(tag) == null) {
            supportFragmentManager2.beginTransaction()
                    .replace(R.id.viewPager, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    /**
     * Called from onCreate when no rationale is needed, and also reachable as a public method.
     */
    public final void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The request goes through the runtime permission flow with request code 99, which
        // onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, permissions, 99);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has bound titleText.
     */
    public final void setTitleText(String title) {
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
            throw null;
        }
    }

    /**
     * Always makes the search button visible. It records the mode that onBackPressed checks and
     * swaps the icon: the back arrow while search is enabled, the search glass otherwise.
     */
    public final void setSearchEnabled(boolean enabled) {
        this.searchVisible = enabled;
        ImageButton imageButton = this.searchButton;
        if (imageButton != null) {
            ViewUtils.show(imageButton);
            ImageView imageView = this.searchButton;
            if (imageView != null) {
                imageView.setImageResource(enabled ? R.drawable.ic_back_24_ic_rounded2 : R.drawable.ic_search_24_ic_rounded);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchButton");
            throw null;
        }
    }
}
