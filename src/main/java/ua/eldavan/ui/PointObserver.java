/*
 * Single Function1 that serves four search-screen callbacks, chosen by observerId fixed at
 * construction. Each invoke reads the view model from the fragment and then acts on it. It either
 * starts playback through the player store, posts a favourite change to the station store's
 * background handler, or rebuilds the filter state with the typed text.
 */
package ua.eldavan.ui;

import app.device.PlayerHost;
import app.radio.RadioViewModel;
import app.radio.StationsState;
import app.radio.stations.FavoriteToggle;
import app.radio.stations.StationStore;
import app.radioplayer.ext.FavoritesStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.eldavan.core.models.Station;

/**
 * The search screen's callbacks: 0 plays the tapped station and opens the player sheet, 1 adds and
 * 2 removes a favourite (station id), 3 takes the typed text as the search query.
 */
public final class PointObserver implements Function1 {
    public final ActivityProvider fragment;
    public final int observerId;

    public PointObserver(ActivityProvider fragment, int observerId) {
        this.fragment = fragment;
        this.observerId = observerId;
    }

    @Override
    public final Object invoke(Object value) {
        // The view model is taken from the fragment on every call, so the callback always acts on
        // the fragment's current one.
        RadioViewModel viewModel = this.fragment.getViewModel();
        StationStore store = viewModel.dataInteractor;
        switch (this.observerId) {
            // Here value must be a Station. The player sheet is opened only when getActivity
            // returns a host, so playback still starts if there is none.
            case 0:
                ((FavoritesStore) viewModel.player).play((Station) value, false);
                PlayerHost host = (PlayerHost) this.fragment.getActivity();
                if (host != null) {
                    host.showPlayerSheet();
                }
                return Unit.INSTANCE;
            case 1:
                // The toggle runs later on the store's background handler, not inside this call.
                // Its third argument, 0 here and 1 in the removal case, is what tells adding from
                // removing.
                store.backgroundHandler.post(new FavoriteToggle(store, (Integer) value, 0));
                return Unit.INSTANCE;
            case 2:
                store.backgroundHandler.post(new FavoriteToggle(store, (Integer) value, 1));
                return Unit.INSTANCE;
            // Covers id 3 and also any id above it.
            default:
                StationsState filter = (StationsState) viewModel.mutableFilterState.getValue();
                // While no filter state has been published yet, the typed text is dropped rather
                // than applied.
                if (filter != null) {
                    viewModel.applyFilter(StationsState.copy$default(filter, null, null, value.toString(), false, null, 27));
                }
                return Unit.INSTANCE;
        }
    }
}
