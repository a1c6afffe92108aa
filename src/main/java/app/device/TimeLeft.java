/*
 * Holds two long values, timeLeft and time, as an immutable pair; the no-argument constructor sets
 * both to 0.
 */
package app.device;

public final class TimeLeft {
    public final long timeLeft;
    public final long time;

    public TimeLeft() {
        this(0L, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeLeft)) {
            return false;
        }
        TimeLeft timeLeft = (TimeLeft) obj;
        return this.timeLeft == timeLeft.timeLeft && this.time == timeLeft.time;
    }

    @Override
    public final int hashCode() {
        long left = this.timeLeft;
        // Each long folds to an int by XORing its high and low halves, as Long.hashCode does. For
        // TimeLeft() both values are 0, so the hash is 0.
        int hash = ((int) (left ^ (left >>> 32))) * 31;
        long time = this.time;
        return ((int) (time ^ (time >>> 32))) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TimeLeft(timeLeft=").append(this.timeLeft).append(", time=").append(this.time).append(")").toString();
    }

    public TimeLeft(long timeLeft, long time) {
        this.timeLeft = timeLeft;
        this.time = time;
    }
}
