/*
 * Immutable value pairing a station with two image URLs, coverUrl and retreatUrl. Equality,
 * hashing and the text form all use these three fields.
 */
package app.radio.player;

import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;

public final class Cover {
    public final String coverUrl;
    public final Station station;
    public final String retreatUrl;

    /**
     * All three arguments must be non-null. A null one throws from its Intrinsics check before any
     * field is set.
     */
    public Cover(String coverUrl, String retreatUrl, Station station) {
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        Intrinsics.checkNotNullParameter(retreatUrl, "retreatUrl");
        Intrinsics.checkNotNullParameter(station, "station");
        this.coverUrl = coverUrl;
        this.retreatUrl = retreatUrl;
        this.station = station;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cover)) {
            return false;
        }
        Cover cover = (Cover) other;
        if (!Intrinsics.areEqual(this.coverUrl, cover.coverUrl) || !Intrinsics.areEqual(this.retreatUrl, cover.retreatUrl) || !Intrinsics.areEqual(this.station, cover.station)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes are combined in the order coverUrl, retreatUrl, station. With hashes 1, 2 and 3
        // the result is (1*31+2)*31+3 = 1026.
        return this.station.hashCode() + ((this.coverUrl.hashCode() * 31) + this.retreatUrl.hashCode()) * 31;
    }

    public final String toString() {
        return "Cover(coverUrl=" + this.coverUrl + ", retreatUrl=" + this.retreatUrl + ", station=" + this.station + ")";
    }
}
