/*
 * Callbacks for the stations screen, chosen by kind. Codes 0 and 1 take a station id and post a
 * FavoriteToggle with that code to the store's background handler. Code 2 plays a Station and
 * opens the player sheet. Any other code reports whether a position in fragment.stations is empty.
 * All return Unit except the last, which returns a Boolean.
 */
package app.ui.stations;

import app.device.PlayerHost;
import app.radio.RadioViewModel;
import app.radio.stations.FavoriteToggle;
import app.radio.stations.StationStore;
import app.radioplayer.ext.FavoritesStore;
import ua.eldavan.core.models.Station;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerActions implements Function1 {
    public final int kind;
    public final StationsFragment fragment;

    public PlayerActions(StationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be an Integer: unboxing throws NullPointerException for null, and the
                // cast throws ClassCastException for any other type.
                int stationId = (Integer) obj;
                StationsFragment stationsFragment = this.fragment;
                StationStore stationStore = stationsFragment.getPlayerViewModel().dataInteractor;
                // The toggle is posted rather than run, so invoke returns before the store
                // changes.
                stationStore.backgroundHandler.post(new FavoriteToggle(stationStore, stationId, 0));
                return Unit.INSTANCE;
            case 1:
                int stationId2 = (Integer) obj;
                StationsFragment stationsFragment2 = this.fragment;
                StationStore stationStore2 = stationsFragment2.getPlayerViewModel().dataInteractor;
                stationStore2.backgroundHandler.post(new FavoriteToggle(stationStore2, stationId2, 1));
                return Unit.INSTANCE;
            case 2:
                Station station = (Station) obj;
                Intrinsics.checkNotNullParameter(station, "station");
                StationsFragment stationsFragment3 = this.fragment;
                RadioViewModel stationsViewModel = stationsFragment3.getStationsViewModel();
                ((FavoritesStore) stationsViewModel.player).play(station, false);
                // The host may be null when the fragment is detached; the station still plays,
                // only the sheet is skipped.
                PlayerHost playerHost = (PlayerHost) stationsFragment3.getActivity();
                if (playerHost != null) {
                    playerHost.showPlayerSheet();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                int it = (Integer) obj;
                StationsFragment stationsFragment4 = this.fragment;
                // True past the end or on a null slot. With three stations, index 3 gives true, an
                // index holding null gives true, and index 0 holding a station gives false;
                // StationsObserver stores this list from the categories data.
                return Boolean.valueOf(it >= stationsFragment4.stations.size() || stationsFragment4.stations.get(it) == null);
        }
    }
}
