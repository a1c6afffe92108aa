/*
 * Runs after a layout pass once the selectable-station list changes; PointObserver posts it. It
 * scrolls userList so that the selected item's centre moves toward a point 58dp left of the screen
 * centre, then hands the stations to selectableAdapter. An empty list hides the list and shows
 * otherAppsBtn; otherwise the list is shown and may be shifted sideways. Each read of
 * fragment.binding throws if the binding is null, so it must run while the view exists.
 */
package app.radio.player;

import android.graphics.Point;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import adapter.StationListAdapter;
import databinding.PlayerBinding;
import app.view.ViewUtils;

public final class ListScrollRunnable implements Runnable {
    public final PlayerFragment fragment;
    public final Point screenSize;
    public final float itemWidth;
    /**
     * Index of the selected station computed by PointObserver; 0 when none is selected.
     */
    public final Ref.IntRef selectedIndex;
    public final Stations stations;

    public ListScrollRunnable(PlayerFragment playerFragment, Point screenSize, float itemWidth, Ref.IntRef selectedIndex, Stations stations) {
        this.fragment = playerFragment;
        this.screenSize = screenSize;
        this.itemWidth = itemWidth;
        this.selectedIndex = selectedIndex;
        this.stations = stations;
    }

    @Override
    public final void run() {
        PlayerBinding playerBinding = this.fragment.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = playerBinding.userList;
        if (recyclerView != null) {
            int scrollOffset = recyclerView.computeHorizontalScrollOffset();
            // Example: on a 1080px-wide screen where 58dp is 174px, centerOffset is 540 - 174 =
            // 366.
            float centerOffset = this.screenSize.x / 2 - ViewUtils.dpToPx(58.0f);
            float index = this.selectedIndex.element;
            float two = 2;
            // The selected item's centre measured from the current scroll position. With itemWidth
            // 200, index 3 and scrollOffset 100, this is 100 + 600 - 100 = 600, so the scroll
            // amount is 600 - 366 = 234px.
            float targetOffset = this.itemWidth / two + index * this.itemWidth - scrollOffset;
            PlayerBinding playerBinding2 = this.fragment.binding;
            if (playerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = playerBinding2.userList;
            if (recyclerView2 != null) {
                // Each operand is truncated to int separately before subtracting, so fractional
                // parts are dropped rather than rounded.
                recyclerView2.smoothScrollBy((int) targetOffset - (int) centerOffset, 0);
            }
            List list = this.stations.stations;
            float screenWidth = this.screenSize.x;
            StationListAdapter stationListAdapter = this.fragment.selectableAdapter;
            if (stationListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectableAdapter");
                throw null;
            }
            // The items are replaced after the smooth scroll has been started, so the scroll
            // amount comes from the old content's offset.
            stationListAdapter.setItems(list);
            if (list.isEmpty()) {
                PlayerBinding playerBinding3 = this.fragment.binding;
                if (playerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView3 = playerBinding3.userList;
                if (recyclerView3 != null) {
                    ViewUtils.hide(recyclerView3);
                }
                PlayerBinding playerBinding4 = this.fragment.binding;
                if (playerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = playerBinding4.otherAppsBtn;
                if (textView != null) {
                    ViewUtils.show(textView);
                    return;
                }
                return;
            }
            PlayerBinding playerBinding5 = this.fragment.binding;
            if (playerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = playerBinding5.otherAppsBtn;
            if (textView2 != null) {
                ViewUtils.hide(textView2);
            }
            PlayerBinding playerBinding6 = this.fragment.binding;
            if (playerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView4 = playerBinding6.userList;
            if (recyclerView4 != null) {
                ViewUtils.show(recyclerView4);
            }
            PlayerBinding playerBinding7 = this.fragment.binding;
            if (playerBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView5 = playerBinding7.userList;
            if (recyclerView5 == null) {
                return;
            }
            float contentWidth = list.size() * this.itemWidth;
            float width = recyclerView5.getWidth();
            float translation = 0.0f;
            // Content that is at least as wide as the view fills it, so any earlier shift is
            // undone.
            if (contentWidth >= width) {
                recyclerView5.animate().translationX(0.0f).start();
                return;
            }
            // Center the short list on screen
            float shift = this.itemWidth * list.size() / two - screenWidth / two;
            // Example: 2 items of 200px on a 1080px screen with 58dp at 174px gives shift = 200 -
            // 540 = -340 and total = -166, so the list moves 166px right. A non-negative total
            // leaves the translation at 0.
            float total = ViewUtils.dpToPx(58.0f) + shift;
            if (total < 0.0f) {
                translation = -total;
            }
            recyclerView5.animate().translationX(translation).start();
        }
    }
}
