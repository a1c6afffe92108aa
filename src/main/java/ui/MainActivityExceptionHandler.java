/*
 * Crash reporter installed for MainActivity. It records each uncaught exception with Crashlytics
 * and then passes it on, with the same thread, to the default handler.
 */
package ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ua.eldavan.radioplayer.MainActivity;

/** An uncaught exception is reported, then handed on to the handler that was there before. */
public final class MainActivityExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final MainActivity activity;
    /**
     * Read once, when this object is built, so only the handler that was the default at that
     * moment is chained.
     */
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public MainActivityExceptionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        // With no earlier handler, the exception is only recorded.
        if (this.previous != null) {
            this.previous.uncaughtException(thread, throwable);
        }
    }
}
