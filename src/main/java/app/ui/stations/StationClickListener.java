/*
 * Toggles the favorite state of the bound station on click by posting a FavoriteToggle for its id
 * to the fragment's StationStore background handler, so the work runs on that handler's looper
 * rather than inside the click callback.
 */
package app.ui.stations;

import android.view.View;

import app.radio.stations.FavoriteToggle;
import app.radio.stations.StationStore;
import ua.eldavan.core.models.Station;

public final class StationClickListener implements View.OnClickListener {
    public final int kind;
    public final StationsFragment fragment;
    public final Station station;

    public StationClickListener(StationsFragment fragment, Station station, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.station = station;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Station station = this.station;
        StationsFragment stationsFragment = this.fragment;
        // Every kind value, 0 included, posts the same toggle with code 1, using the Station
        // captured at construction; a null station throws NullPointerException on reading its id.
        switch (this.kind) {
            case 0:
                StationStore stationStore = stationsFragment.getPlayerViewModel().dataInteractor;
                int stationId = station.id;
                stationStore.backgroundHandler.post(new FavoriteToggle(stationStore, stationId, 1));
                return;
            default:
                StationStore stationStore2 = stationsFragment.getPlayerViewModel().dataInteractor;
                int stationId2 = station.id;
                stationStore2.backgroundHandler.post(new FavoriteToggle(stationStore2, stationId2, 1));
                return;
        }
    }
}
