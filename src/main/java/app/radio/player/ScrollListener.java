/*
 * Kind 0 watches the station carousel and acts when a scroll settles. The first fully visible
 * cover then becomes the station to play, and at either end of the list the current stations value
 * is re-emitted so its observers run again. Every other kind, and onScrolled for all kinds, does
 * nothing.
 */
package app.radio.player;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StationListAdapter;
import app.radioplayer.ext.FavoritesStore;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;

/**
 * One listener class chosen by kind: 0 handles the station carousel (1, RecyclerView's scroll bar
 * helper, is library code and stays out).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    /**
     * For kind 0 this must be a PlayerFragment; it is cast on every idle event.
     */
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PlayerFragment playerFragment = (PlayerFragment) this.target;
                    LinearLayoutManager linearLayoutManager = playerFragment.stationLayoutManager;
                    int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstPosition != RecyclerView.NO_POSITION) {
                        StationListAdapter stationListAdapter = playerFragment.stationAdapter;
                        // At the first or last position, setting the same value again still
                        // notifies observers. PointObserver then sees equal covers, and when the
                        // position is 0 it posts CarouselCentering.
                        if (firstPosition == stationListAdapter.items.size() - 1 || firstPosition == 0) {
                            MutableLiveData<Stations> mutableLiveData = playerFragment.getViewModel().stations;
                            mutableLiveData.setValue(mutableLiveData.getValue());
                        }
                        PlayerViewModel viewModel = playerFragment.getViewModel();
                        // Whatever station ends up first fully visible after a settle is passed to
                        // play with true.
                        Station station = ((Cover) stationListAdapter.items.get(firstPosition)).station;
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(station, "station");
                        ((FavoritesStore) viewModel.player).play(station, true);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
