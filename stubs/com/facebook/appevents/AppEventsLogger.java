package com.facebook.appevents;

import android.app.Application;

/**
 * Stand-in for the Facebook SDK's app-event logging (an outside service): nothing is sent.
 */
public final class AppEventsLogger {
    private AppEventsLogger() {}

    public static void activateApp(Application application, String applicationId) {
    }
}
