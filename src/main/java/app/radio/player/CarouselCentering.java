/*
 * Finds where the current station sits in one copy of the covers. It then scrolls the player's
 * list to that cover within a middle copy, so the carousel can be swiped either way.
 */
package app.radio.player;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;

/** Scrolls the cover carousel to the current station in the middle of its repeated covers. */
public final class CarouselCentering implements Runnable {
    public final Stations stations;
    public final PlayerFragment fragment;

    public CarouselCentering(Stations stations, PlayerFragment fragment) {
        this.stations = stations;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Stations stations = this.stations;
        // position stays -1 when no cover matches the current station's id.
        int position = -1;
        int index = 0;
        // Takes only the first match, which is in the first copy, so the index lies within one
        // copy.
        for (Cover cover : (java.util.List<Cover>) stations.covers) {
            if (cover.station.id == stations.current.id) {
                position = index;
                break;
            }
            index++;
        }
        PlayerBinding playerBinding = this.fragment.binding;
        // Throws when the binding is not set, so this must run while the fragment's view exists.
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = playerBinding.mainList;
        if (recyclerView != null) {
            // The covers repeat ten times, so size/10 is one copy's length, and times five gives
            // the start of the sixth copy. Example: 4 stations, 40 covers, current at 2 gives
            // 4*5+2 = 22. With no match, -1 gives 19, the last cover of the fifth copy.
            recyclerView.scrollToPosition(((stations.covers.size() / 10) * 5) + position);
        }
    }
}
