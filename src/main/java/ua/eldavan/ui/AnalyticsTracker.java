package ua.eldavan.ui;

import android.content.Context;
import android.os.Bundle;

import app.device.ServiceProvider;

import core.Lazy;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import rx.Intrinsics;

/**
 * Logs single-parameter events to Firebase Analytics. The analytics instance is created lazily on
 * first use.
 */
public final class AnalyticsTracker {

    public final Lazy analytics;


    public AnalyticsTracker(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        final ServiceProvider supplier = new ServiceProvider(1, context);
        analytics = new Lazy(supplier);
    }

    public final void logEvent(final String eventName, final String paramKey, final String paramValue) {
        // Only the value is null-checked; the event name and key are passed through unchecked.
        Intrinsics.checkNotNullParameter(paramValue, "value");
        final Bundle bundle = new Bundle();
        bundle.putString(paramKey, paramValue);
        final Lazy lazy = analytics;
        final k0_2 logger = ((FirebaseAnalytics) lazy.getValue()).a;
        logger.getClass();
        logger.b(new e0_2(logger, null, eventName, bundle, false));
        ((FirebaseAnalytics) lazy.getValue()).getClass();
    }

}
