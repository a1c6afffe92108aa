/*
 * Computes the wall-clock time for the next retry from the flag-configured initial and maximum
 * delays, doubling the delay once for each step of multiplier above 1.
 */
package app.internal;

public final class BackoffTimer {
    public final MeasurementService owner;
    public int multiplier = 1;
    public long nextTime;

    public BackoffTimer(MeasurementService service) {
        this.owner = service;
        // Field initializers run before this body, so multiplier is 1 here and the first deadline
        // is the initial delay from now.
        this.nextTime = computeNextTime();
    }

    public final long computeNextTime() {
        MeasurementService service = this.owner;
        I2.v_2.f(service);
        long backoff = ((Long) MeasurementFlags.initialBackoff.get(null)).longValue();
        long maxBackoff = ((Long) MeasurementFlags.maxBackoff.get(null)).longValue();
        // Example: initial 1000, maximum 3000, multiplier 3 gives 2000, then 4000, which stops the
        // loop and is capped below.
        for (int i = 1; i < this.multiplier; i++) {
            backoff += backoff;
            if (backoff >= maxBackoff) {
                break;
            }
        }
        service.clock().getClass();
        return Math.min(backoff, maxBackoff) + System.currentTimeMillis();
    }
}
