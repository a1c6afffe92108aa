package app.radio.player;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;

import adapter.StationListAdapter;
import app.radioplayer.ext.FavoritesStore;
import ua.eldavan.core.models.Station;

/**
 * One listener class serving two roles chosen by kind: 0 handles the station carousel, 1 drives a
 * scroll bar helper.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                m5.g_2.f(recyclerView, "recyclerView");
                // Acts only once scrolling has settled into the idle state.
                if (newState == 0) {
                    PlayerFragment playerFragment = (PlayerFragment) this.target;
                    LinearLayoutManager linearLayoutManager = playerFragment.layoutManager;
                    int childCount = linearLayoutManager.v();
                    View firstVisible = linearLayoutManager.J0(0, childCount, true, false);
                    int firstPosition = firstVisible == null ? -1 : c0_2.G(firstVisible);
                    if (firstPosition != -1) {
                        StationListAdapter stationListAdapter = playerFragment.stationAdapter;
                        // Reaching either end re-emits the current Stations value so the observer
                        // rebuilds and re-centres the list.
                        if (firstPosition == stationListAdapter.items.size() - 1 || firstPosition == 0) {
                            MutableLiveData<Stations> mutableLiveData = playerFragment.getViewModel().stations;
                            mutableLiveData.setValue(mutableLiveData.getValue());
                        }
                        PlayerViewModel viewModel = playerFragment.getViewModel();
                        // Whatever station ends up first fully visible after a settle is passed to
                        // setFavorite with true.
                        Station station = ((StationItem) stationListAdapter.items.get(firstPosition)).station;
                        viewModel.getClass();
                        m5.g_2.f(station, "station");
                        ((FavoritesStore) viewModel.marker).setFavorite(station, true);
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
            case 1: {
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                androidx.recyclerview.widget.w_2 scroller = (androidx.recyclerview.widget.w_2) this.target;
                int verticalRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                int minimumRange = scroller.a;
                // A bar is needed only when content is longer than the view and the view meets the
                // minimum size.
                scroller.t = verticalRange - height > 0 && height >= minimumRange;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                boolean needHorizontal = horizontalRange - width > 0 && width >= minimumRange;
                scroller.u = needHorizontal;
                boolean needVertical = scroller.t;
                if (!needVertical && !needHorizontal) {
                    if (scroller.v != 0) {
                        scroller.j(0);
                    }
                } else {
                    if (needVertical) {
                        float f = height;
                        // Thumb centre in view pixels: e.g. height 500, offset 1000, range 2000
                        // gives (250 + 1000) * 500 / 2000 = 312.
                        scroller.l = (int) ((f / 2.0f + verticalOffset) * f / verticalRange);
                        // Thumb length is proportional to the visible fraction, capped at the view
                        // size; integer division truncates.
                        scroller.k = Math.min(height, height * height / verticalRange);
                    }
                    if (scroller.u) {
                        float f = width;
                        scroller.o = (int) ((f / 2.0f + horizontalOffset) * f / horizontalRange);
                        scroller.n = Math.min(width, width * width / horizontalRange);
                    }
                    int state = scroller.v;
                    // Shows the bar only from states 0 or 1, so a bar already in a later state is
                    // not restarted.
                    if (state == 0 || state == 1) {
                        scroller.j(1);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
