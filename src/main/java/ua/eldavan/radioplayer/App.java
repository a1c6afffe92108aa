/*
 * Bootstraps the process: the constructor wraps two LazyServiceProvider instances (indices 0 and
 * 1) in Kotlin lazies, and onCreate starts Koin, initializes the Facebook and Firebase SDKs, then
 * turns on Crashlytics before handing off to the superclass.
 */
package ua.eldavan.radioplayer;

import R6.AppModules;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.context.DefaultContextExtKt;

import ua.eldavan.ui.LazyServiceProvider;
import ua.eldavan.ui.ScheduledAlarmMigration;

/**
 * Application class: starts Koin, initializes the Facebook and Firebase SDKs and enables Crashlytics collection.
 */
public final class App extends ScheduledAlarmMigration {
    public final Lazy alarmStorage;

    public App() {
        LazyServiceProvider firstProvider = new LazyServiceProvider(this, 0);
        // LazyKt.lazy defers running the provider until value is first read, so constructing App
        // performs no lookup before onCreate has started Koin.
        this.alarmStorage = LazyKt.lazy(firstProvider);
        LazyServiceProvider secondProvider = new LazyServiceProvider(this, 1);
        this.alarmController = LazyKt.lazy(secondProvider);
    }

    /**
     * Backed by the provider built with index 1.
     */
    public final Lazy alarmController;

    @Override
    public final void onCreate() {
        AppModules koinModule = new AppModules(this, 0);
        // Only one Koin application may exist per process.
        DefaultContextExtKt.startKoin(koinModule);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this, null);
        FirebaseApp.initializeApp(this);
        // The component lookup can yield null when Crashlytics is not registered, so it fails fast
        // instead.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // Enables Crashlytics data collection and persists the setting.
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // The superclass onCreate runs only after Koin and all SDKs are ready.
        super.onCreate();
    }
}
