/*
 * Pairs a label with the elapsed-realtime start, which counts milliseconds since boot and ignores
 * wall-clock changes.
 */
package app.internal;

import android.os.SystemClock;

public final class Timestamp {
    public final String label;
    public final long startTime;

    public Timestamp(MeasurementService service, String label) {
        this.label = label;
        service.clock().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
