/*
 * Immutable value with the same buffer, stations and tags shape as Config; ConfigFullJsonAdapter
 * fills its lists with StationFull and TagFull elements. Equality and hashing cover all three
 * fields.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ConfigFull {
    public final int buffer;
    public final List stations;
    public final List tags;

    public ConfigFull(final int buffer, final List stations, final List tags) {
        this.buffer = buffer;
        this.stations = stations;
        this.tags = tags;
    }

    public int hashCode() {
        // Buffer 0 with two empty lists, which hash to 1 each, gives (0*31+1)*31+1 = 32.
        return (this.buffer * 31 + this.stations.hashCode()) * 31 + this.tags.hashCode();
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("ConfigFull(buffer=");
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
            // The class is final, so only ConfigFull instances get past this check.
            if (!(other instanceof ConfigFull)) {
                return false;
            }

            ConfigFull full = (ConfigFull)other;
            if (this.buffer != full.buffer) {
                return false;
            }

            // Null-tolerant comparison of the lists by content via List.equals.
            if (!Intrinsics.areEqual(this.stations, full.stations)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.tags, full.tags)) {
                return false;
            }
        }

        return true;
    }
}
