package ua.eldavan.radioplayer;

import A.c_2;

import app.radio.task.ActionRunnable;

import app.device.Marker;
import app.device.PlayerHost;
import device.ActionListener;
import app.device.PlayOrigin;
import device.StateObserver;
import device.PointObserver;

import K.F_2;
import K.w_2;

import app.radio.player.PlayerActionHandler;
import player.PlayerFragment;
import player.PlayerViewModel;

import tools.FileUris;

import views.ViewUtils;

import ua.eldavan.ui.MainActivityRunnable;
import ua.eldavan.ui.MainActivityHolder;
import ui.MainActivityInitializer;
import ui.MainActivityClickListener;
import ua.eldavan.ui.MainActivityCancelListener;
import ua.eldavan.ui.MainActivityDismissListener;
import ua.eldavan.ui.MainActivityListener;
import ui.MainActivityObserver;
import ui.MainActivityExceptionHandler;
import ua.eldavan.ui.DispatchingClickListener;
import ua.eldavan.ui.ActivityProvider;

import Z4.g_2;

import prefs.PreferencesHolder;

import insets.InsetsListener;

import d.i_2;

import binding.StationListBinding;

import stationpicker.StationPickerFragment;

import alarms.ui.AlarmScreen;
import alarms.AlarmListFragment;
import alarms.ui.ClickActions;
import alarms.AlarmClickListener;

import ua.eldavan.alarm.AlarmFragment;

import app.timer.TimerFragment;

import ua.eldavan.stations.StationListFragment;

import app.ui.stations.StationsFragment;

import f1.j_2;

import f6.a_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.PopBackStackState;
import androidx.recyclerview.widget.B0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;

import org.koin.core.error.ScopeNotCreatedException;

import ua.eldavan.playerui.bottomsheet.BottomSheetBehavior;

public final class MainActivity extends i_2 implements StateObserver, PlayerHost, ActionListener, Marker, PointObserver, AlarmClickListener {
    public static final int DEFAULT_INDEX = 0;
    public BottomSheetBehavior bottomSheet;
    public FrameLayout contentFrame;
    public boolean drawerOpenPending;
    public FrameLayout mainContainer;
    public FrameLayout overlayLayout;
    public FrameLayout playerBottomSheet;
    public AppCompatImageView logoImageView;
    public TextView titleText;
    public ImageButton backButton;
    public ImageButton menuButton;
    public ImageButton searchButton;
    public boolean searchVisible;
    public CoordinatorLayout root;
    public DrawerLayout drawerLayout;
    public LinearLayout drawerMenu;
    public LinearLayout allStationsItem;
    public LinearLayout alarmItem;
    public LinearLayout feedbackItem;
    public LinearLayout timerItem;
    public LinearLayout closeItem;
    public final g_2 playerViewModel;
    public final g_2 settingsPreferences;
    public PlayerActionHandler navigationState;
    public final g_2 appLazy;
    public final String logTag;

    /**
     * Each lazy holder is built from the same initializer type, and the index picks what it
     * yields. The view model uses index 2 and the settings preferences index 1.
     */
    public MainActivity() {
        final int i = 0;
        this.appLazy = new g_2(new MainActivityInitializer(i, this));
        this.logTag = MainActivity.class.getName();
        final int i2 = 2;
        this.playerViewModel = new g_2(new MainActivityInitializer(i2, this));
        final int i3 = 1;
        this.settingsPreferences = new g_2(new MainActivityInitializer(i3, this));
    }

    public final void showOverlay(int layoutId) {
        ViewGroup viewGroup = this.overlayLayout;
        if (viewGroup == null) {
            m5.g_2.k("overlyLayout");
            throw null;
        }
        // An overlay is added only when the container is empty, so repeated calls never stack
        // overlays. The fade-in's start action is what inflates the layout.
        if (viewGroup.getChildCount() == 0) {
            View view = this.overlayLayout;
            if (view == null) {
                m5.g_2.k("overlyLayout");
                throw null;
            }
            view.animate().alpha(1.0f).setDuration(300L).withStartAction(new ActionRunnable(layoutId, 2, this)).start();
        }
    }

    public final void updateHeaderButtons() {
        int backStackSize;
        ArrayList arrayList = getSupportFragmentManager().d;
        if (arrayList != null) {
            backStackSize = arrayList.size();
        } else {
            backStackSize = 0;
        }
        // Any back-stack entry means a nested screen: the logo is hidden and the back button
        // shown.
        if (backStackSize > 0) {
            AppCompatImageView appCompatImageView = this.logoImageView;
            if (appCompatImageView != null) {
                ViewUtils.gone(appCompatImageView);
                ImageButton imageButton = this.backButton;
                if (imageButton != null) {
                    ViewUtils.visible(imageButton);
                    return;
                } else {
                    m5.g_2.k("backButton");
                    throw null;
                }
            }
            m5.g_2.k("logoImageView");
            throw null;
        }
        // Back on the root screen: close the alarm creation scope if it exists.
        try {
            // The scope is looked up by the fixed id "alarm_creation". A missing scope throws, and
            // the exception is only logged, so the header update still goes on.
            B0_2 scopeRegistry = (B0_2) j_2.o().a.b;
            a_2 scope = (a_2) ((ConcurrentHashMap) scopeRegistry.f).get("alarm_creation");
            if (scope == null) {
                throw new ScopeNotCreatedException("ScopeInstance with id 'alarm_creation' not found. Create a scope instance with id 'alarm_creation'");
            }
            // Closing the scope on the root screen means the next alarm creation starts from a new
            // scope instance.
            scope.a();
        } catch (ScopeNotCreatedException e) {
            e.printStackTrace();
        }
        AppCompatImageView appCompatImageView2 = this.logoImageView;
        if (appCompatImageView2 != null) {
            ViewUtils.visible(appCompatImageView2);
            ImageButton imageButton2 = this.backButton;
            if (imageButton2 != null) {
                ViewUtils.gone(imageButton2);
            } else {
                m5.g_2.k("backButton");
                throw null;
            }
        } else {
            m5.g_2.k("logoImageView");
            throw null;
        }
    }

    public final void handleIntent(Intent intent) {
        // OPEN_PLAYER_ACTION reveals the sheet only when the player already has a current item.
        // With no item, or a null intent, nothing happens.
        if (m5.g_2.a(intent != null ? intent.getAction() : null, "OPEN_PLAYER_ACTION") && getPlayerViewModel().currentItem.getValue() != null) {
            FrameLayout frameLayout = this.playerBottomSheet;
            if (frameLayout != null) {
                ViewUtils.visible(frameLayout);
                showPlayerSheet();
                return;
            } else {
                m5.g_2.k("playerBottomSheet");
                throw null;
            }
        }
    }

    public final void showPlayerSheet() {
        ViewUtils.hideKeyboard(this);
        // On the first player start the battery-optimization overlay is shown before the sheet
        // expands. showOverlay does nothing if an overlay is already present.
        if (((PreferencesHolder) this.settingsPreferences.a()).preferences.getBoolean("FIRST_PLAYER_START", true)) {
            showOverlay(R.layout.fragment_player_battery_optimization);
        }
        View view = this.playerBottomSheet;
        if (view != null) {
            // The sheet change is posted, so it runs after the sheet view has been made visible
            // and laid out.
            view.post(new MainActivityRunnable(1, this));
        } else {
            m5.g_2.k("playerBottomSheet");
            throw null;
        }
    }

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModel.a();
    }

    public final void hideSearchButton() {
        ImageButton imageButton = this.searchButton;
        if (imageButton != null) {
            ViewUtils.invisible(imageButton);
        } else {
            m5.g_2.k("searchButton");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout2 = this.drawerLayout;
        boolean drawerOpen = false;
        if (drawerLayout2 != null) {
            // An open drawer takes back presses first, and back only closes it.
            View drawerView = drawerLayout2.e(5);
            if (drawerView != null) {
                drawerOpen = DrawerLayout.l(drawerView);
            }
            if (drawerOpen) {
                DrawerLayout drawerLayout3 = this.drawerLayout;
                if (drawerLayout3 != null) {
                    drawerLayout3.b(5);
                    return;
                } else {
                    m5.g_2.k("drawerLayout");
                    throw null;
                }
            }
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
            if (bottomSheetBehavior != null) {
                // In state 4 the back press first leaves search and returns to the brand screen.
                // Next, if the station list fragment is present, the sheet moves to state 3.
                if (bottomSheetBehavior.state == 4) {
                    if (this.searchVisible) {
                        navigateTo(PlayOrigin.BRAND, false);
                        return;
                    }
                    Iterable fragments = getSupportFragmentManager().c.e();
                    m5.g_2.e(fragments, "getFragments(...)");
                    Iterator it = ((Iterable) fragments).iterator();
                    while (it.hasNext()) {
                        if (m5.g_2.a(((Fragment) it.next()).H,
                                FileUris.tagOf(StationListFragment.diffCallbackFactory))) {
                            BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheet;
                          if (bottomSheetBehavior2 != null) {
                                bottomSheetBehavior2.setState(3);
                                return;
                            } else {
                                m5.g_2.k("bottomSheet");
                                throw null;
                            }
                        }
                    }
                }
                BottomSheetBehavior bottomSheetBehavior3 = this.bottomSheet;
                if (bottomSheetBehavior3 != null) {
                    // In state 3 the sheet returns to state 4. In any other case the press falls
                    // through to the default back handling.
                    if (bottomSheetBehavior3.state == 3) {
                        bottomSheetBehavior3.setState(4);
                        return;
                    } else {
                        super.onBackPressed();
                        return;
                    }
                }
                m5.g_2.k("bottomSheet");
                throw null;
            }
            m5.g_2.k("bottomSheet");
            throw null;
        }
        m5.g_2.k("drawerLayout");
        throw null;
    }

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
        TextView textView = findViewById(R.id.versionText);
        // The version label is a fixed string joined with the build number, for example "v. 2.4.6
        // (254)".
        String version = "v. 2.4.6" + " (" + 254 + ")";
        textView.setText(version);
        View view = this.playerBottomSheet;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The bottom sheet behavior can only be read from CoordinatorLayout layout params. A
            // different parent, or no BottomSheetBehavior attached, throws
            // IllegalArgumentException and aborts onCreate.
            if (layoutParams instanceof y.d_2) {
                y.a_2 behavior = ((y.d_2) layoutParams).a;
                if (behavior instanceof BottomSheetBehavior) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    this.bottomSheet = bottomSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        Intent intent = getIntent();
                      // The starting sheet state can come from BOTTOM_SHEET_STATE_EXTRA and
                      // defaults to 4, the same state onBackPressed treats as the resting one.
                      bottomSheetBehavior
                                .setState(intent != null ? intent.getIntExtra("BOTTOM_SHEET_STATE_EXTRA", 4) : 4);
                        BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheet;
                        if (bottomSheetBehavior2 != null) {
                            bottomSheetBehavior2.callback = new StationListBinding(29, this);
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            m5.g_2.e(supportFragmentManager, "getSupportFragmentManager(...)");
                            String tagOf = FileUris.tagOf(PlayerFragment.Companion);
                            // After a configuration change the FragmentManager restores
                            // PlayerFragment by its tag. Adding it only when the tag is absent
                            // avoids a second player fragment in the sheet.
                            if (supportFragmentManager.A(tagOf) == null) {
                                BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                        backStackRecord.c(R.id.playerBottomSheet, new PlayerFragment(), tagOf,
                                1);
                        backStackRecord.f(false);
                            }
                            getPlayerViewModel().playerState.observe(this, new MainActivityObserver(0, this));
                            getPlayerViewModel().playerEvents.observe(this, new MainActivityObserver(1, this));
                            ImageButton imageButton = this.menuButton;
                            if (imageButton != null) {
                                imageButton.setOnClickListener(
                                        new MainActivityClickListener(6, this));
                                m5.j_2 drawerClosed = new m5.j_2();
                                DrawerLayout drawerLayout2 = this.drawerLayout;
                                if (drawerLayout2 != null) {
                                    View drawerView = drawerLayout2.e(8388613);
                                    boolean drawerOpen = false;
                                    if (drawerView != null) {
                                        drawerOpen = DrawerLayout.l(drawerView);
                                    }
                                  // The listener gets a mutable holder that starts from the
                                  // drawer's current state, so it can keep track of later open and
                                  // close changes.
                                  drawerClosed.b = !drawerOpen;
                                    DrawerLayout drawerLayout3 = this.drawerLayout;
                                    if (drawerLayout3 != null) {
                                        MainActivityListener mainActivityListener = new MainActivityListener(
                                                this, drawerClosed);
                                        // The drawer listener list is created lazily, so it is
                                        // made here before the listener is added.
                                        if (drawerLayout3.D == null) {
                                            drawerLayout3.D = new ArrayList();
                                        }
                                        drawerLayout3.D.add(mainActivityListener);
                                        LinearLayout linearLayout = this.allStationsItem;
                                        if (linearLayout != null) {
                                            linearLayout.setOnClickListener(
                                                    new MainActivityClickListener(7, this));
                                            LinearLayout linearLayout2 = this.timerItem;
                                            if (linearLayout2 != null) {
                                                linearLayout2.setOnClickListener(
                                                        new MainActivityClickListener(8, this));
                                                LinearLayout linearLayout3 = this.alarmItem;
                                                if (linearLayout3 != null) {
                                                    linearLayout3.setOnClickListener(
                                                            new MainActivityClickListener(1, this));
                                                    ImageButton imageButton2 = this.searchButton;
                                                    if (imageButton2 != null) {
                                                        imageButton2.setOnClickListener(
                                                                new MainActivityClickListener(2, this));
                                                        LinearLayout linearLayout4 = this.feedbackItem;
                                                        if (linearLayout4 != null) {
                                                            linearLayout4.setOnClickListener(
                                                                    new MainActivityClickListener(3, this));
                                                            LinearLayout linearLayout5 = this.closeItem;
                                                            if (linearLayout5 != null) {
                                                                linearLayout5.setOnClickListener(
                                                                        new MainActivityClickListener(4, this));
                                                                // The launch intent is handled only after the click
                                                                // listeners and the bottom sheet are set up, because
                                                                // OPEN_PLAYER_ACTION expands the sheet.
                                                                handleIntent(getIntent());
                                                                CoordinatorLayout coordinatorLayout = this.root;
                                                                if (coordinatorLayout != null) {
                                                                    InsetsListener insetsListener = new InsetsListener(25,
                                                                            this);
                                                                    WeakHashMap weakHashMap = F_2.a;
                                                                    w_2.u(coordinatorLayout, insetsListener);
                                                                    AppCompatImageView appCompatImageView = this.logoImageView;
                                                                    if (appCompatImageView != null) {
                                                                        appCompatImageView
                                                                                .setOnClickListener(
                                                                                        new MainActivityClickListener(0,
                                                                                                this));
                                                                        // This replaces the process-wide default handler for
                                                                        // every thread, not just this activity's.
                                                                        Thread.setDefaultUncaughtExceptionHandler(
                                                                                new MainActivityExceptionHandler(this));
                                                                        if (B.g_2.a(this,
                                                                                "android.permission.ACCESS_FINE_LOCATION") != 0) {
                                                                            String permission = "android.permission.ACCESS_FINE_LOCATION";
                                                                            // Explain the location request first when a rationale should be shown.
                                                                            boolean showRationale;
                                                                            // This check mirrors the permission helper's rule.
                                                                            // On releases below 23, or for the notification
                                                                            // permission on releases where the helper reports
                                                                            // false, no rationale is shown. For fine location
                                                                            // this comes down to the SDK check.
                                                                            if ((!x3.a_2.i()
                                                                                    && TextUtils.equals(
                                                                                            "android.permission.POST_NOTIFICATIONS",
                                                                                            permission))
                                                                                    || Build.VERSION.SDK_INT < 23) {
                                                                                showRationale = false;
                                                                            } else {
                                                                                showRationale = c_2.c(this, permission);
                                                                            }
                                                                            // With a rationale due, a bottom dialog explains the
                                                                            // request first, and its Allow button goes on to the
                                                                            // request. Without a rationale, the system prompt is
                                                                            // requested directly.
                                                                            if (showRationale) {
                                                                                d.v_2 bottomDialog = new d.v_2(
                                                                                        this,
                                                                                        R.style.BottomDialogTheme);
                                                                                bottomDialog.setContentView(
                                                                                        R.layout.widget_dialog_callback);
                                                                                bottomDialog.show();
                                                                                Window window = bottomDialog.getWindow();
                                                                        if (window != null) {
                                                                                    // -1 and -2 are the framework's match-parent and
                                                                                    // wrap-content values: full width, height sized to
                                                                                    // content. The layout is set after show() because
                                                                                    // the window's attributes are applied at show time.
                                                                                    window.setLayout(-1, -2);
                                                                                }
                                                                        bottomDialog
                                                                                        .setOnCancelListener(
                                                                                                new MainActivityCancelListener(
                                                                                                        this));
                                                                                bottomDialog.setOnDismissListener(
                                                                                        new MainActivityDismissListener(
                                                                                                this));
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
                                                                                requestLocationPermission();
                                                                            }
                                                                            return;
                                                                        }
                                                                        // Location is already granted, so the view model is
                                                                        // told right away. When it is not granted, it is
                                                                        // told later from onRequestPermissionsResult.
                                                                        getPlayerViewModel().onLocationPermissionChecked();
                                                                        return;
                                                                    }
                                                                    m5.g_2.k("logoImageView");
                                                                    throw null;
                                                                }
                                                                m5.g_2.k("root");
                                                                throw null;
                                                            }
                                                            m5.g_2.k("closeItem");
                                                            throw null;
                                                        }
                                                        m5.g_2.k("feedBackItem");
                                                        throw null;
                                                    }
                                                    m5.g_2.k("searchButton");
                                                    throw null;
                                                }
                                                m5.g_2.k("alarmItem");
                                                throw null;
                                            }
                                            m5.g_2.k("timerItem");
                                            throw null;
                                        }
                                        m5.g_2.k("allStationsItem");
                                        throw null;
                                    }
                                    m5.g_2.k("drawerLayout");
                                    throw null;
                                }
                                m5.g_2.k("drawerLayout");
                                throw null;
                            }
                            m5.g_2.k("menuButton");
                            throw null;
                        }
                        m5.g_2.k("bottomSheet");
                        throw null;
                    }
                    m5.g_2.k("bottomSheet");
                    throw null;
                }
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        m5.g_2.k("playerBottomSheet");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d(this.logTag, ": onDestroy()");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        m5.g_2.f(permissions, "permissions");
        m5.g_2.f(grantResults, "grantResults");
        boolean ignoringOptimizations = false;
        if (permissions.length == 0) {
            return;
        }
        // Only request code 99, the one used by requestLocationPermission, is handled here. Other
        // request codes are ignored, and so is an empty permissions array, which the early return
        // above catches.
        if (requestCode == 99) {
            g_2 lazy = this.settingsPreferences;
            // The battery-optimization prompt runs only while FIRST_PLAYER_START is still true.
            // The flag is cleared below only when the app is not already excluded, so an app that
            // is already excluded leaves the flag true.
            if (((PreferencesHolder) lazy.a()).preferences.getBoolean("FIRST_PLAYER_START", true)) {
                Object systemService = getSystemService("power");
                PowerManager powerManager = systemService instanceof PowerManager
                        ? (PowerManager) systemService
                        : null;
                // isIgnoringBatteryOptimizations exists only from API 23. A missing PowerManager,
                // or an older release, leaves ignoringOptimizations false.
                if (powerManager != null && Build.VERSION.SDK_INT >= 23
                        && powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    ignoringOptimizations = true;
                }
                // On the first player start, ask to exclude the app from battery optimizations.
                if (!ignoringOptimizations) {
                    // Opening the system settings screen can fail, for example when no activity
                    // handles the action. The exception is only logged, so the preference is still
                    // cleared and the prompt is not repeated.
                    try {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            intent.addFlags(268435456);
                            // The settings action needs the target package as a "package:" URI.
                            // For example, "package:" plus getPackageName().
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            // The activity is started from the application context, so the intent
                            // carries the flags added above.
                            getApplicationContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    E4.d_2 edit = ((PreferencesHolder) lazy.a()).preferences.edit();
                    edit.c("FIRST_PLAYER_START", false);
                    edit.apply();
                }
            }
            // The view model hears about the permission outcome whether it was granted or denied,
            // and whether or not the battery prompt ran.
            getPlayerViewModel().onLocationPermissionChecked();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        m5.g_2.f(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2 != null) {
            // When the drawer was restored open, the root is shifted 200 dp left so the content
            // lines up with the open drawer.
            View drawerView = drawerLayout2.e(8388613);
            if (drawerView != null ? DrawerLayout.l(drawerView) : false) {
                View view = this.root;
                if (view != null) {
                    view.setTranslationX(ViewUtils.dpToPx(-200.0f));
                    return;
                } else {
                    m5.g_2.k("root");
                    throw null;
                }
            }
        } else {
            m5.g_2.k("drawerLayout");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        int overlay;
        super.onResume();
        // A single attached fragment is taken as only the player fragment being present, so the
        // brand screen is added without the drawer-close delay.
        if (getSupportFragmentManager().c.e().size() == 1) {
            navigateTo(PlayOrigin.BRAND, true);
        }
        ImageButton imageButton = this.backButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(new MainActivityClickListener(5, this));
            updateHeaderButtons();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // A new back-stack listener is registered on every resume and is never removed here,
            // so several resumes add several listeners.
            MainActivityHolder backStackListener = new MainActivityHolder(this);
            if (supportFragmentManager.j == null) {
                supportFragmentManager.j = new ArrayList();
            }
            supportFragmentManager.j.add(backStackListener);
            Intent intent = getIntent();
            if (intent != null) {
                // OVERLAY_EXTRA picks an overlay layout. -1, or a null intent, means no overlay,
                // and any leftover overlay is cleared and hidden.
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
                        m5.g_2.k("overlyLayout");
                        throw null;
                    }
                } else {
                    m5.g_2.k("overlyLayout");
                    throw null;
                }
            } else {
                showOverlay(overlay);
            }
            // drawerOpenPending is a one-shot flag. It is cleared before the drawer call, so it
            // fires once per request.
            if (this.drawerOpenPending) {
                this.drawerOpenPending = false;
                DrawerLayout drawerLayout2 = this.drawerLayout;
                if (drawerLayout2 != null) {
                    drawerLayout2.b(8388613);
                } else {
                    m5.g_2.k("drawerLayout");
                    throw null;
                }
            }
        } else {
            m5.g_2.k("backButton");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d(this.logTag, ": onStop()");
    }

    /**
     * Pops the whole back stack and then shows the root fragment for the chosen origin. Unless
     * initial is true, the drawer is closed after a 200 ms delay.
     */
    public final void navigateTo(PlayOrigin navigateConfig, boolean initial) {
        m5.g_2.f(navigateConfig, "navigateConfig");
        int backStackSize;
        if (!initial) {
            DrawerLayout drawerLayout2 = this.drawerLayout;
            if (drawerLayout2 != null) {
                drawerLayout2.postDelayed(new MainActivityRunnable(2, this), 200L);
            } else {
                m5.g_2.k("drawerLayout");
                throw null;
            }
        }
        ArrayList arrayList = getSupportFragmentManager().d;
        if (arrayList != null) {
            backStackSize = arrayList.size();
        } else {
            backStackSize = 0;
        }
        if (backStackSize > 0) {
            ArrayList arrayList2 = getSupportFragmentManager().d;
            // One pop is queued for each entry counted now. For example, with 3 entries there are
            // 3 pops, leaving only the root.
            int size = arrayList2 != null ? arrayList2.size() : 0;
            for (int i2 = 0; i2 < size; i2++) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.u(new PopBackStackState(supportFragmentManager, -1, 0), false);
            }
        }
        switch (navigateConfig) {
        case BRAND:
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            m5.g_2.e(supportFragmentManager2, "getSupportFragmentManager(...)");
            String tagOf = FileUris.tagOf(StationsFragment.Companion);
            // The fragment is added only if no fragment with its tag exists, so repeated
            // navigation never duplicates a screen.
            if (supportFragmentManager2.A(tagOf) == null) {
                BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager2);
                backStackRecord.b = R.anim.fade_in;
                backStackRecord.c = R.anim.fade_out;
                backStackRecord.d = R.anim.fade_in;
                backStackRecord.e = R.anim.fade_out;
                backStackRecord.d(new StationsFragment(), tagOf);
                backStackRecord.f(false);
            }
            return;
        case SEARCH:
            FragmentManager supportFragmentManager3 = getSupportFragmentManager();
            m5.g_2.e(supportFragmentManager3, "getSupportFragmentManager(...)");
            String tagOf2 = FileUris.tagOf(ActivityProvider.Companion);
            if (supportFragmentManager3.A(tagOf2) == null) {
                BackStackRecord backStackRecord2 = new BackStackRecord(supportFragmentManager3);
                backStackRecord2.b = R.anim.fade_in;
                backStackRecord2.c = R.anim.fade_out;
                backStackRecord2.d = R.anim.fade_in;
                backStackRecord2.e = R.anim.fade_out;
                backStackRecord2.d(new ActivityProvider(), tagOf2);
                backStackRecord2.f(false);
            }
            return;
        case TIMER:
            FragmentManager supportFragmentManager4 = getSupportFragmentManager();
            m5.g_2.e(supportFragmentManager4, "getSupportFragmentManager(...)");
            String tagOf3 = FileUris.tagOf(TimerFragment.binder);
            if (supportFragmentManager4.A(tagOf3) == null) {
                BackStackRecord backStackRecord3 = new BackStackRecord(supportFragmentManager4);
                backStackRecord3.b = R.anim.fade_in;
                backStackRecord3.c = R.anim.fade_out;
                backStackRecord3.d = R.anim.fade_in;
                backStackRecord3.e = R.anim.fade_out;
                backStackRecord3.d(new TimerFragment(), tagOf3);
                backStackRecord3.f(false);
            }
            return;
        case PLAYLIST:
            FragmentManager supportFragmentManager8 = getSupportFragmentManager();
            m5.g_2.e(supportFragmentManager8, "getSupportFragmentManager(...)");
            String tag2 = FileUris.tagOf(StationListFragment.diffCallbackFactory);
            // The station list screen, unlike the other roots, goes on the back stack under its
            // tag so back can return from it.
            if (supportFragmentManager8.A(tag2) == null) {
                BackStackRecord backStackRecord7 = new BackStackRecord(supportFragmentManager8);
              backStackRecord7.d(new StationListFragment(), tag2);
                // The transaction has to allow the back stack. Otherwise it throws instead of
                // committing without an entry.
                if (backStackRecord7.h) {
                  backStackRecord7.g = true;
                  backStackRecord7.i = tag2;
                  backStackRecord7.f(false);
                } else {
                    throw new IllegalStateException(
                            "This FragmentTransaction is not allowed to be added to the back stack.");
                }
            }
            return;
        case ALARM:
            FragmentManager supportFragmentManager9 = getSupportFragmentManager();
            m5.g_2.e(supportFragmentManager9, "getSupportFragmentManager(...)");
            String tagOf7 = FileUris.tagOf(AlarmListFragment.Companion);
            if (supportFragmentManager9.A(tagOf7) == null) {
                BackStackRecord backStackRecord8 = new BackStackRecord(supportFragmentManager9);
                backStackRecord8.b = R.anim.fade_in;
                backStackRecord8.c = R.anim.fade_out;
                backStackRecord8.d = R.anim.fade_in;
                backStackRecord8.e = R.anim.fade_out;
                backStackRecord8.d(new AlarmListFragment(), tagOf7);
                backStackRecord8.f(false);
            }
            return;
        default:
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * ALARMS_LIST pops one back-stack entry. Every other direction pushes its screen under a fixed
     * tag, unless a fragment with that tag is already present.
     */
    public final void navigateToDirection(AlarmScreen direction) {
        m5.g_2.f(direction, "direction");
        if (direction == AlarmScreen.ALARMS_LIST) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.u(new PopBackStackState(supportFragmentManager, -1, 0), false);
            return;
        }

        Fragment fragment = null;
        String tag = null;
        switch (direction) {
            case ALARM_CREATION:
                fragment = new AlarmFragment();
                // An alarm_id of "-1" makes the alarm screen open for a new alarm rather than an
                // existing one.
                fragment.H(a.a_2.c(new Z4.d_2("alarm_id", "-1")));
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
        m5.g_2.e(supportFragmentManager2, "getSupportFragmentManager(...)");
        if (supportFragmentManager2.A(tag) == null) {
            BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager2);
            backStackRecord.d(fragment, tag);
            if (backStackRecord.h) {
                backStackRecord.g = true;
            backStackRecord.i = tag;
            backStackRecord.f(false);
            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
        }
    }

    public final void requestLocationPermission() {
        String[] strArr = {"android.permission.ACCESS_FINE_LOCATION"};
        HashSet hashSet = new HashSet();
        if (TextUtils.isEmpty(strArr[0])) {
            throw new IllegalArgumentException(i0.a_2.r(new StringBuilder("Permission request for permissions "), Arrays.toString(strArr), " must not contain null or empty values"));
        } else {
            if (!x3.a_2.i() && TextUtils.equals(strArr[0], "android.permission.POST_NOTIFICATIONS")) {
                hashSet.add(0);
            }
            int size = hashSet.size();
            // The permission list is built once before any request, so the request below always
            // carries exactly one permission name.
            String[] strArr2 = size > 0 ? new String[(1 - size)] : strArr;
            if (size > 0) {
                if (size == 1) {
                    return;
                }
                if (!hashSet.contains(0)) {
                    strArr2[0] = strArr[0];
                }
            }
            // From API 23 the request goes through the runtime permission flow with request code
            // 99, which onRequestPermissionsResult matches. Older releases do not use that flow,
            // so the request is posted to the main looper instead.
            if (Build.VERSION.SDK_INT >= 23) {
                androidx.fragment.app.j_2.f(99);
                c_2.b(this, strArr, 99);
                return;
            }
            new Handler(Looper.getMainLooper()).post(new x3.c_2(1, strArr2, this));
        }
    }

    public final void setTitleText(String title) {
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(title);
        } else {
            m5.g_2.k("titleText");
            throw null;
        }
    }

    /**
     * The search button is always made visible here. The flag only picks its icon and makes back
     * leave search.
     */
    public final void setSearchEnabled(boolean enabled) {
        this.searchVisible = enabled;
        ImageButton imageButton = this.searchButton;
        if (imageButton != null) {
            ViewUtils.visible(imageButton);
            ImageView imageView = this.searchButton;
            if (imageView != null) {
                imageView.setImageResource(enabled ? R.drawable.ic_back_24_ic_rounded2 : R.drawable.ic_search_24_ic_rounded);
            } else {
                m5.g_2.k("searchButton");
                throw null;
            }
        } else {
            m5.g_2.k("searchButton");
            throw null;
        }
    }
}
