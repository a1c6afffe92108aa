/*
 * Sends single-parameter events to Firebase Analytics, creating the FirebaseAnalytics instance
 * only on first use through a lazy value built from the context.
 */
package ua.eldavan.ui;

import android.content.Context;
import android.os.Bundle;

import app.device.ServiceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final Lazy analytics;


    public AnalyticsTracker(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        final ServiceProvider supplier = new ServiceProvider(1, context);
        analytics = LazyKt.lazy(supplier);
    }

    public final void logEvent(final String eventName, final String paramKey, final String paramValue) {
        // Only the value is null-checked; the key and the event name are passed to the Bundle and
        // to logEvent as given.
        Intrinsics.checkNotNullParameter(paramValue, "value");
        final Bundle bundle = new Bundle();
        bundle.putString(paramKey, paramValue);
        ((FirebaseAnalytics) analytics.getValue()).logEvent(eventName, bundle);
    }

}
