/*
 * Turns a tick count into remaining time: tick n counts as n+1 elapsed seconds, so a 10000 ms
 * duration gives 9000 ms left at tick 0, paired with the unchanged offset.
 */
package app.radioplayer.ext;

import app.device.TimeLeft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressMapper implements Function1 {
    public final long durationMs;
    public final long offsetMs;

    public ProgressMapper(long durationMs, long offsetMs) {
        this.durationMs = durationMs;
        this.offsetMs = offsetMs;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        Intrinsics.checkNotNullParameter((java.lang.Long)p1, "it");
        long elapsedMs = ((((java.lang.Long)p1) + 1L) * 1000L);
        return new TimeLeft(durationMs - elapsedMs, offsetMs);
    }

}
