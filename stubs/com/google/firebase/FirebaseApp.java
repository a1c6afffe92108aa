package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Stand-in for Firebase (an outside service): one default app whose only component is
 * Crashlytics.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    /**
     * Always gives an app; Firebase's gives null when no default options are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public <T> T get(Class<T> component) {
        return component == FirebaseCrashlytics.class ? component.cast(FirebaseCrashlytics.getInstance()) : null;
    }
}
