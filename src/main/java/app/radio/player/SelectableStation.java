/*
 * Immutable value pairing a station with a selected flag. It is compared, hashed and printed by
 * both fields.
 */
package app.radio.player;

import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;

public final class SelectableStation {
    public final boolean selected;
    public final Station station;

    /**
     * station is not null-checked here, but hashCode calls station.hashCode(), so hashing requires
     * a non-null station.
     */
    public SelectableStation(Station station, boolean selected) {
        this.station = station;
        this.selected = selected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableStation)) {
            return false;
        }
        SelectableStation selectableStation = (SelectableStation) other;
        if (!Intrinsics.areEqual(this.station, selectableStation.station) || this.selected != selectableStation.selected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // true contributes 1231 and false contributes 1237, as in Boolean.hashCode. A station hash
        // of 2 with selected true gives 2*31+1231 = 1293.
        return (this.station.hashCode() * 31) + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        return "SelectableStation(station=" + this.station + ", selected=" + this.selected + ")";
    }
}
