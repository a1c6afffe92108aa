/*
 * Error callback that reports the throwable to Firebase Crashlytics as a non-fatal exception, then
 * asks the owning FavoritesStore to retry with the attempt number it was built with, and returns
 * Unit.
 */
package app.radioplayer.ext;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements Function1 {

    public final FavoritesStore owner;
    /**
     * Passed back to retry as it is; this handler never changes it.
     */
    public final int attempt;

    public ErrorHandler(FavoritesStore favoritesStore, int attempt) {
        this.owner = favoritesStore;
        this.attempt = attempt;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        // A null throwable throws here, before anything is recorded or retried.
        Intrinsics.checkNotNull(throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
        this.owner.retry(this.attempt);
        return Unit.INSTANCE;
    }
}
