/*
 * Looks up this station's full record in the station store's id cache. If the record has an
 * English name, it logs a LISTEN analytics event with that name and clears the owner's
 * pendingName. When the cache is null, the id is missing or the name is null, nothing is logged
 * and pendingName is kept.
 */
package app.radioplayer.ext;

import android.util.SparseArray;
import app.radio.stations.StationStore;
import app.device.StationStateSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

public final class StationNameUpdater implements Function0 {

    public final FavoritesStore owner;
    public final Station station;

    public StationNameUpdater(FavoritesStore favoritesStore, Station station) {
        this.owner = favoritesStore;
        this.station = station;
    }

    @Override
    public final Object invoke() {
        FavoritesStore owner = this.owner;
        StationStateSource stationStateSource = owner.stateSource;
        int id = this.station.id;
        // The cast needs the owner's state source to be a StationStore; any other class throws
        // ClassCastException.
        SparseArray cachedStations = ((StationStore) stationStateSource).stationsById;

        StationFull station;
        if (cachedStations != null) {
            // With a null default, an id that is not cached yields null and skips the logging.
            station = (StationFull) cachedStations.get(id, null);
        } else {
            station = null;
        }
        if (station != null) {
            String name = station.names.en;
            if (name != null) {
                owner.analytics.logEvent("LISTEN", "STATION_NAME", name);
                // Cleared only after logging, so pendingName stays set whenever no name was found.
                owner.pendingName = null;
            }
        }

        return Unit.INSTANCE;
    }
}
