/*
 * Result holding the enabled stations of a loaded config. Two Success values are equal when their
 * lists are equal element by element, and hashCode follows the list so that it stays consistent
 * with equals.
 */
package app.radio;

import java.util.ArrayList;

public final class Success extends Result {
    public final ArrayList stations;

    public Success(ArrayList stations) {
        this.stations = stations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        if (!this.stations.equals(((Success) obj).stations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stations.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(stations=" + this.stations + ")";
    }
}
