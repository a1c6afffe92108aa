package ua.eldavan.radioplayer;

import E5.ResolutionLogger;

import P6.LazyServiceProvider;
import P6.ScheduledAlarmMigration;

import Q0.DebugLog;

import R6.AppModules;

import X5.KoinApplication;

import Z2.TaskCompletionSource;

import Z4.LazyHolder;

import androidx.recyclerview.widget.InstanceRegistry;

import b6.Level;

import com.facebook.FacebookSdk;

import d.Logging;

import f1.AppContainer;
import f1.ContextInitializer;

import f6.InstanceScope;

import F3.FirebaseCrashlytics;

import J3.CrashlyticsCore;
import J3.DataCollectionArbiter;

import L0.ComponentBridge;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import k.Versions;

import org.koin.core.error.KoinAppAlreadyStartedException;

import q.Logger;

import y3.FirebaseApp;

/**
 * Application class: starts Koin, initializes the Facebook and Firebase SDKs and enables Crashlytics collection.
 */
public final class App extends ScheduledAlarmMigration {
    public final LazyHolder firstLazy;

    // Reads static fields so these classes are initialized early.
    static {
        Logger logger = Logging.logger;
        int version = Versions.code;
    }

    /**
     * Each holder wraps a provider with a distinct index, 0 and 1.
     */
    public App() {
        LazyServiceProvider firstProvider = new LazyServiceProvider(this, 0);
        this.firstLazy = new LazyHolder(firstProvider);
        LazyServiceProvider secondProvider = new LazyServiceProvider(this, 1);
        this.secondLazy = new LazyHolder(secondProvider);
    }

    public final LazyHolder secondLazy;

    @Override
    public final void onCreate() {
        AppModules koinModule = new AppModules(this, 0);
        KoinApplication koinApplication = new KoinApplication();
        ComponentBridge bridge = koinApplication.bridge;
        InstanceRegistry registry = (InstanceRegistry) bridge.registry;
        ConcurrentHashMap scopes = (ConcurrentHashMap) registry.scopes;
        InstanceScope rootScope = (InstanceScope) bridge.rootScope;
        scopes.put("-Root-", rootScope);
        // Only one Koin application may exist per process; the "-Root-" scope is registered before
        // this check, but AppContainer.current is set only after it passes.
        if (AppContainer.current != null) {
            throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
        }
        AppContainer.current = koinApplication;
        koinModule.invoke(koinApplication);
        Level level = Level.DEBUG;
        // At DEBUG level, resolutionLogger.start() is timed and reported in milliseconds, e.g.
        // 2,500,000 ns / 1E06 = 2.5 ms; at other levels only the scope listeners are notified.
        if (KoinApplication.logger.isAt(level)) {
            ResolutionLogger resolutionLogger = new ResolutionLogger(6, koinApplication);
            long start = System.nanoTime();
            resolutionLogger.start();
            double elapsed = (System.nanoTime() - start) / 1E06;
            DebugLog.print("instances started in " + elapsed + " ms");
        } else {
            bridge.notifyScopeListeners();
        }
        FacebookSdk.sdkInitialize(getApplicationContext());
        ContextInitializer.init(this, null);
        // Firebase must be initialized before getInstance() below, which looks up the Crashlytics
        // component.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // Enables Crashlytics data collection and persists the setting.
        CrashlyticsCore core = crashlytics.core;
        Boolean enabled = Boolean.TRUE;
        DataCollectionArbiter arbiter = core.dataCollectionArbiter;
        synchronized (arbiter) {
            // Clearing setInManifest makes the value set here override any manifest setting, and
            // the preference written below keeps it for later launches.
            arbiter.setInManifest = false;
            arbiter.collectionEnabled = enabled;
            SharedPreferences.Editor editor = ((SharedPreferences) arbiter.preferences).edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            editor.apply();
            // Under taskLock, the enabled task is completed once when collection turns on and
            // replaced with a fresh, unresolved task when it turns off, so waiters see the current
            // state.
            synchronized (arbiter.taskLock) {
                if (arbiter.isCollectionEnabled()) {
                    // taskResolved keeps trySetResult from being called again on a task that
                    // already has a result.
                    if (!arbiter.taskResolved) {
                        ((TaskCompletionSource) arbiter.enabledTask).trySetResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = new TaskCompletionSource();
                    arbiter.taskResolved = false;
                }
            }
        }
        // The superclass onCreate runs last, after Koin, Facebook and Firebase are set up.
        super.onCreate();
    }
}
