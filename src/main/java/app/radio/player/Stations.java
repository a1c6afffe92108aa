/*
 * Immutable snapshot of the station and cover lists for both the full source and the favourite
 * source, plus the current station and two flags. The constructor picks the active covers and
 * stations lists from favoriteSource. withFavoriteSource builds a copy with another source, so
 * those active lists are picked again for the copy. equals and hashCode use only the seven
 * constructor inputs, since the active lists follow from them.
 */
package app.radio.player;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;

public final class Stations {
    /**
     * The cover list in use: the same reference as either coversFavorite or coversAll.
     */
    public final List covers;
    public final List coversAll;
    public final List coversFavorite;
    /**
     * true selects the favourite lists as covers and stations, and false selects the full lists.
     */
    public final boolean favoriteSource;
    public final Station current;
    /**
     * Carried unchanged into copies and never used to choose lists.
     */
    public final boolean isFavorite;
    /**
     * The station list in use: the same reference as either stationsFavorite or stationsAll.
     */
    public final List stations;
    public final List stationsAll;
    public final List stationsFavorite;

    /**
     * Only current is null-checked, and the four lists are stored as given. With favoriteSource
     * true, covers is coversFavorite and stations is stationsFavorite. With false, both come from
     * the All lists.
     */
    public Stations(Station current, List stationsAll, List stationsFavorite, List coversAll, List coversFavorite, boolean favoriteSource, boolean isFavorite) {
        List covers;
        List stations;
        Intrinsics.checkNotNullParameter(current, "current");
        this.current = current;
        this.stationsAll = stationsAll;
        this.stationsFavorite = stationsFavorite;
        this.coversAll = coversAll;
        this.coversFavorite = coversFavorite;
        this.favoriteSource = favoriteSource;
        this.isFavorite = isFavorite;
        if (favoriteSource) {
            covers = coversFavorite;
        } else {
            covers = coversAll;
        }
        this.covers = covers;
        if (favoriteSource) {
            stations = stationsFavorite;
        } else {
            stations = stationsAll;
        }
        this.stations = stations;
    }

    /**
     * Copies every field except favoriteSource, which takes the given value. The derived covers
     * and stations lists are rebuilt by the constructor rather than copied.
     */
    public static Stations withFavoriteSource(Stations stations, boolean favoriteSource) {
        Station current = stations.current;
        List stationsAll = stations.stationsAll;
        List stationsFavorite = stations.stationsFavorite;
        List coversAll = stations.coversAll;
        List coversFavorite = stations.coversFavorite;
        stations.getClass();
        Intrinsics.checkNotNullParameter(current, "current");
        // isFavorite comes from the source object, so toggling the source never changes the
        // favourite flag.
        return new Stations(current, stationsAll, stationsFavorite, coversAll, coversFavorite, favoriteSource, stations.isFavorite);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Stations) {
            Stations stations = (Stations) other;
            // Lists compare by their own equals, and Intrinsics.areEqual also accepts null lists.
            // The derived covers and stations are not compared.
            if (Intrinsics.areEqual(this.current, stations.current) && Intrinsics.areEqual(this.stationsAll, stations.stationsAll) && Intrinsics.areEqual(this.stationsFavorite, stations.stationsFavorite) && Intrinsics.areEqual(this.coversAll, stations.coversAll) && Intrinsics.areEqual(this.coversFavorite, stations.coversFavorite) && this.favoriteSource == stations.favoriteSource && this.isFavorite == stations.isFavorite) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds current, stationsAll, stationsFavorite, coversAll, coversFavorite, favoriteSource
        // and isFavorite in that order, multiplying the running value by 31 before each step.
        // Because hashCode is called on each list, hashing needs all four lists to be non-null.
        return ((((this.coversFavorite.hashCode() + ((this.coversAll.hashCode() + ((this.stationsFavorite.hashCode() + ((this.stationsAll.hashCode() + (this.current.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + (this.favoriteSource ? 1231 : 1237)) * 31) + (this.isFavorite ? 1231 : 1237);
    }

    public final String toString() {
        return "Stations(current=" + this.current + ", stationsAll=" + this.stationsAll + ", stationsFavorite=" + this.stationsFavorite + ", coversAll=" + this.coversAll + ", coversFavorite=" + this.coversFavorite + ", favoriteSource=" + this.favoriteSource + ", isFavorite=" + this.isFavorite + ")";
    }
}
