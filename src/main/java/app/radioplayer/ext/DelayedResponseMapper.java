/*
 * Turns a loaded PlaylistDetail into a Single that emits it no sooner than one second after
 * startTime, so a fast fetch is padded out to a steady pace. DetailMapper builds it with the time
 * its request began and runs it inside flatMap through DispatchFunction kind 3.
 */
package app.radioplayer.ext;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import detail.PlaylistDetail;

import java.util.concurrent.TimeUnit;

public final class DelayedResponseMapper implements Function1 {

    public final FavoritesStore owner;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, compared with the same clock in
     * invoke.
     */
    public final long startTime;

    public DelayedResponseMapper(FavoritesStore favoritesStore, long startTime) {
        this.owner = favoritesStore;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object value) {
        PlaylistDetail playlistDetail = (PlaylistDetail) value;
        Intrinsics.checkNotNullParameter(playlistDetail, "it");
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            Single.error(new IllegalStateException("Outdated request"));
        }
        // results arriving in under a second are delayed to a full second
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (elapsed < 1000L) {
            // Elapsed 300 ms gives a 700 ms delay, so the item comes out about 1000 ms after
            // startTime; Single.delay with no scheduler runs on Rx's computation scheduler.
            return Single.just(playlistDetail).delay(1000 - elapsed, TimeUnit.MILLISECONDS);
        }
        return Single.just(playlistDetail);
    }
}
