/*
 * Pairs a loaded Config with the Throwable from a failed attempt as one value object; either field
 * may be null, and equality, hash and text form cover both fields.
 */
package app.device;

import ua.eldavan.core.models.Config;

public final class DataStations {
    public final Config config;
    public final Throwable error;

    public DataStations(Config config, Throwable error) {
        this.config = config;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataStations)) {
            return false;
        }
        DataStations dataStations = (DataStations) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.config, dataStations.config)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.error, dataStations.error);
    }

    @Override
    public final int hashCode() {
        Config config = this.config;
        // A null field hashes as 0, so a holder with both fields null hashes to 0. The config hash
        // is multiplied by 31 before the error's hash is added.
        int hash = (config == null ? 0 : config.hashCode()) * 31;
        Throwable error = this.error;
        return hash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DataStations(config=" + this.config + ", error=" + this.error + ")";
    }
}
