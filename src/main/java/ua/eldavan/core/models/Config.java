/*
 * Immutable value pairing an int buffer with station and tag lists, compared and hashed field by
 * field; ConfigJsonAdapter reads and writes it as JSON.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Config {
    public final int buffer;
    public final List stations;
    public final List tags;

    public Config(final int buffer, final List stations, final List tags) {
        this.buffer = buffer;
        this.stations = stations;
        this.tags = tags;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31: buffer 2 with list hashes 5 and 7 gives
        // (2*31+5)*31+7 = 2084, and lists with equal contents give equal hashes.
        return (this.buffer * 31 + this.stations.hashCode()) * 31 + this.tags.hashCode();
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("Config(buffer=");
        sb.append(this.buffer);
        sb.append(", stations=");
        sb.append(this.stations);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Config)) {
                return false;
            }

            Config config = (Config)other;
            if (this.buffer != config.buffer) {
                return false;
            }

            // Intrinsics.areEqual is a null-tolerant equals, so the lists are compared element by
            // element through List.equals.
            if (!Intrinsics.areEqual(this.stations, config.stations)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.tags, config.tags)) {
                return false;
            }
        }

        return true;
    }
}
