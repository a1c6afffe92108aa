/*
 * Snapshot of the current station, whether it is playing and whether high definition is on, with
 * copy$default producing an altered copy.
 */
package app.device;

import ua.eldavan.core.models.Station;

public final class PlaybackState {
    public final Station station;
    public final boolean play;
    public final boolean highDefinition;

    public PlaybackState(Station station, boolean play, boolean highDefinition) {
        this.station = station;
        this.play = play;
        this.highDefinition = highDefinition;
    }

    /**
     * Copies the state, taking each passed argument only where its mask bit is clear: bit 1 keeps
     * the station, bit 2 keeps play and bit 4 keeps highDefinition. For example, mask 5 keeps
     * station and highDefinition and uses the passed play value.
     */
    public static PlaybackState copy$default(PlaybackState playbackState, Station station, boolean play, boolean highDefinition, int mask) {
        if ((mask & 1) != 0) {
            station = playbackState.station;
        }
        if ((mask & 2) != 0) {
            play = playbackState.play;
        }
        if ((mask & 4) != 0) {
            highDefinition = playbackState.highDefinition;
        }
        // Forces a null check on the source state before the copy is built.
        playbackState.getClass();
        return new PlaybackState(station, play, highDefinition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackState)) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.station, playbackState.station) && this.play == playbackState.play && this.highDefinition == playbackState.highDefinition;
    }

    @Override
    public final int hashCode() {
        Station station = this.station;
        return ((((station == null ? 0 : station.hashCode()) * 31) + (this.play ? 1231 : 1237)) * 31) + (this.highDefinition ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // highDefinition is printed under the shorter key hd.
        return "PlaybackState(station=" + this.station + ", play=" + this.play + ", hd=" + this.highDefinition + ")";
    }
}
