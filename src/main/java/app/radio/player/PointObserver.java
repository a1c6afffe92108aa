/*
 * Reacts to each new Stations value in several steps. It first finds the current station among the
 * covers and refreshes the carousel adapter when the cover list differs from the last one seen.
 * Next, it posts CarouselCentering when the first fully visible cover is not the current station,
 * the carousel sits at position 0, or no covers were seen before. It then styles the two mode
 * buttons and the heart icon. Finally, if the selectable list changed, it reloads
 * selectableAdapter and posts ListScrollRunnable. The two Ref holders keep the last lists across
 * calls, and a null value does nothing.
 */
package app.radio.player;

import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import ua.eldavan.radioplayer.R;

import adapter.StationListAdapter;
import databinding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ua.eldavan.core.models.Station;

public final class PointObserver implements Observer {
    public final PlayerFragment fragment;
    /**
     * Last cover list applied to stationAdapter; null before the first call. It is compared with
     * equals, not identity.
     */
    public final Ref.ObjectRef previousItems;
    /**
     * Last selectable list handled; an equal new list skips the whole selectable-list update.
     */
    public final Ref.ObjectRef previousSelectable;
    public final Point screenSize;
    public final float itemWidth;

    public PointObserver(PlayerFragment playerFragment, Ref.ObjectRef itemsRef, Ref.ObjectRef selectableRef, Point screenSize, float itemWidth) {
        this.fragment = playerFragment;
        this.previousItems = itemsRef;
        this.previousSelectable = selectableRef;
        this.screenSize = screenSize;
        this.itemWidth = itemWidth;
    }

    @Override
    public final void onChanged(Object value) {
        int currentIndex;
        Station current;
        if (value != null) {
            Stations stations = (Stations) value;
            List<Cover> list = stations.covers;
            // A linear search by id for the current station. With cover ids [5, 7, 9] and current
            // id 7, currentIndex is 1; with no match it is -1.
            Iterator<Cover> it = list.iterator();
            int index = 0;
            while (true) {
                boolean hasNext = it.hasNext();
                current = stations.current;
                if (!hasNext) {
                    currentIndex = -1;
                    break;
                } else {
                    if (it.next().station.id == current.id) {
                        currentIndex = index;
                        break;
                    }
                    index++;
                }
            }
            PlayerFragment playerFragment = this.fragment;
            LinearLayoutManager linearLayoutManager = playerFragment.stationLayoutManager;
            // The first fully visible child across all attached children; NO_POSITION means none
            // is fully visible.
            int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            list.size();
            Ref.ObjectRef itemsRef = this.previousItems;
            List oldItems = (List) itemsRef.element;
            // The covers repeat ten times and the current one is shown in the sixth copy, so with
            // 40 old covers a station at index 2 maps to position 22.
            int offset = ((oldItems != null ? oldItems.size() : 0) / 10) * 5;
            if (!Intrinsics.areEqual(itemsRef.element, list)) {
                StationListAdapter stationListAdapter = playerFragment.stationAdapter;
                stationListAdapter.setItems(list);
                // Adapter notifications are sent only when some carousel item is fully visible;
                // otherwise only setItems has run.
                if (firstPosition != RecyclerView.NO_POSITION) {
                    stationListAdapter.getClass();
                    stationListAdapter.items = list;
                    List list3 = (List) itemsRef.element;
                    // Three cases. Equal sizes rebind just firstPosition. Empty old covers force a
                    // full refresh. Any other size change moves firstPosition to offset +
                    // currentIndex and rebinds that target's two neighbours.
                    if (list3 == null || list3.size() != list.size()) {
                        List list4 = (List) itemsRef.element;
                        if ((list4 != null ? list4.size() : 0) == 0) {
                            stationListAdapter.notifyDataSetChanged();
                        } else {
                            List list5 = (List) itemsRef.element;
                            if ((list5 != null ? list5.size() : 0) > list.size()) {
                                int target = offset + currentIndex;
                                stationListAdapter.notifyItemMoved(firstPosition, target);
                                // Boolean.TRUE is passed as the change payload, letting the
                                // adapter's payload-aware bind do a partial update of the
                                // neighbours.
                                stationListAdapter.notifyItemChanged(target - 1, Boolean.TRUE);
                                stationListAdapter.notifyItemChanged(target + 1, Boolean.TRUE);
                            } else {
                                int target = offset + currentIndex;
                                stationListAdapter.notifyItemMoved(firstPosition, target);
                                stationListAdapter.notifyItemChanged(target - 1, Boolean.TRUE);
                                stationListAdapter.notifyItemChanged(target + 1, Boolean.TRUE);
                            }
                        }
                    } else {
                        stationListAdapter.notifyItemChanged(firstPosition, Boolean.TRUE);
                    }
                }
                List list6 = (List) itemsRef.element;
                // Looks up the visible item in the old list; getOrNull yields null when
                // firstPosition is out of range, which counts as "not the current station".
                Cover visibleItem = list6 != null ? (Cover) CollectionsKt.getOrNull(list6, firstPosition) : null;
                List list7 = (List) itemsRef.element;
                // Scroll when the visible item is not the current station, the list is at its start or was empty
                if ((firstPosition != RecyclerView.NO_POSITION && (visibleItem == null || visibleItem.station.id != current.id))
                        || firstPosition == 0
                        || (list7 != null ? list7.size() : 0) == 0) {
                    PlayerBinding playerBinding = playerFragment.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Posting delays centering until the pending layout from the adapter changes
                    // has run.
                    playerBinding.root.post(new CarouselCentering(stations, playerFragment));
                }
                // Stored only after the checks above, which must still see the previous list.
                itemsRef.element = list;
            } else {
                List list8 = (List) itemsRef.element;
                Cover visibleItem2 = list8 != null ? (Cover) CollectionsKt.getOrNull(list8, firstPosition) : null;
                List list9 = (List) itemsRef.element;
                if ((firstPosition != RecyclerView.NO_POSITION && (visibleItem2 == null || visibleItem2.station.id != current.id))
                        || firstPosition == 0
                        || (list9 != null ? list9.size() : 0) == 0) {
                    PlayerBinding playerBinding2 = playerFragment.binding;
                    if (playerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding2.root.post(new CarouselCentering(stations, playerFragment));
                }
            }
            // The active mode's button gets the selected background at full opacity, while the
            // other loses its background and drops to 0.1 alpha.
            if (stations.favoriteSource) {
                PlayerBinding playerBinding3 = playerFragment.binding;
                if (playerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding3.tableIcon.setBackgroundResource(R.drawable.player_mode_selected);
                PlayerBinding playerBinding4 = playerFragment.binding;
                if (playerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding4.tableBackBtn.setBackground(null);
                PlayerBinding playerBinding5 = playerFragment.binding;
                if (playerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding5.tableIcon.setAlpha(1.0f);
                PlayerBinding playerBinding6 = playerFragment.binding;
                if (playerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding6.tableBackBtn.setAlpha(0.1f);
            } else {
                PlayerBinding playerBinding7 = playerFragment.binding;
                if (playerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding7.tableBackBtn.setBackgroundResource(R.drawable.player_mode_selected);
                PlayerBinding playerBinding8 = playerFragment.binding;
                if (playerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding8.tableIcon.setBackground(null);
                PlayerBinding playerBinding9 = playerFragment.binding;
                if (playerBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding9.tableIcon.setAlpha(0.1f);
                PlayerBinding playerBinding10 = playerFragment.binding;
                if (playerBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding10.tableBackBtn.setAlpha(1.0f);
            }
            if (stations.isFavorite) {
                PlayerBinding playerBinding11 = playerFragment.binding;
                if (playerBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding11.playMiniBtn.setImageResource(R.drawable.ic_heart);
            } else {
                PlayerBinding playerBinding12 = playerFragment.binding;
                if (playerBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding12.playMiniBtn.setImageResource(R.drawable.ic_heart_border);
            }
            Ref.ObjectRef selectableRef = this.previousSelectable;
            List selectable = stations.stations;
            // An equal selectable list returns here, so neither the adapter reload nor
            // ListScrollRunnable runs.
            if (Intrinsics.areEqual(selectableRef.element, selectable)) {
                return;
            }
            selectableRef.element = selectable;
            // Stays 0 when no item is selected; when several are selected, the last one wins.
            Ref.IntRef selectedIndex = new Ref.IntRef();
            Iterator it2 = selectable.iterator();
            int position = 0;
            while (it2.hasNext()) {
                Object next = it2.next();
                int nextPosition = position + 1;
                // Position becomes negative only after int overflow, which is reported as an index
                // overflow.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((SelectableStation) next).selected) {
                    selectedIndex.element = position;
                }
                position = nextPosition;
            }
            int selectableCount = selectable.size();
            StationListAdapter stationListAdapter2 = playerFragment.selectableAdapter;
            if (stationListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectableAdapter");
                throw null;
            }
            // A different item count jumps the list back to its start before the new items go in,
            // so an old offset does not carry over.
            if (selectableCount != stationListAdapter2.items.size()) {
                PlayerBinding playerBinding13 = playerFragment.binding;
                if (playerBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerBinding13.userList.scrollToPosition(0);
            }
            StationListAdapter stationListAdapter3 = playerFragment.selectableAdapter;
            if (stationListAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectableAdapter");
                throw null;
            }
            stationListAdapter3.setItems(selectable);
            PlayerBinding playerBinding14 = playerFragment.binding;
            if (playerBinding14 != null) {
                // Posted to userList so the scroll runs after that list's layout;
                // ListScrollRunnable sets the same items again.
                playerBinding14.userList.post(new ListScrollRunnable(playerFragment, this.screenSize, this.itemWidth, selectedIndex, stations));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
