/*
 * A Runnable that adds (kind 0) or removes (any other kind) one station from favorites under the
 * store's lock. It keeps the repository and the StationFull.favorite flag in step, then
 * republishes. publishState runs even when nothing changed.
 */
package app.radio.stations;

import android.util.SparseArray;

import ua.eldavan.core.models.StationFull;

public final class FavoriteToggle implements Runnable {

    public final int kind;
    public final StationStore owner;
    public final int stationId;

    public FavoriteToggle(StationStore store, int stationId, int kind) {
        this.kind = kind;
        this.owner = store;
        this.stationId = stationId;
    }

    private final void addToFavorites() {
        StationStore store = this.owner;
        int stationId = this.stationId;
        synchronized (store) {
            SparseArray sparseArray = store.stationsById;
            if (sparseArray != null) {
                StationFull stationFull = (StationFull) sparseArray.get(stationId, null);
                // Adding needs the station to be in the loaded index; an unknown id, or one
                // already marked favorite, leaves the repository as it is.
                if (stationFull != null && !stationFull.favorite) {
                    store.favorites.addFavorite(stationFull);
                    stationFull.favorite = true;
                }
            }
            store.publishState();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                addToFavorites();
                return;
            default:
                StationStore store = this.owner;
                int stationId = this.stationId;
                synchronized (store) {
                    SparseArray sparseArray = store.stationsById;
                    // With an index, removal happens only for a known station that is marked
                    // favorite. With no index yet, the id is removed from the repository
                    // unconditionally.
                    if (sparseArray != null) {
                        StationFull stationFull = (StationFull) sparseArray.get(stationId, null);
                        if (stationFull != null && stationFull.favorite) {
                            store.favorites.removeFavorite(stationId);
                            stationFull.favorite = false;
                        }
                    } else {
                        store.favorites.removeFavorite(stationId);
                    }
                    store.publishState();
                }
                return;
        }
    }
}
