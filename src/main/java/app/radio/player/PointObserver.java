package app.radio.player;

import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.c0_2;

import java.util.Iterator;
import java.util.List;

import adapter.StationListAdapter;
import common.ActionRunnable;
import databinding.PlayerBinding;
import ua.eldavan.core.models.Station;

/**
 * Reacts to each new Stations value: syncs the station carousel to the current station, restyles
 * the favorites/normal toggle and icon, then refreshes and re-centers the selectable strip.
 */
public final class PointObserver implements Observer {
    public final PlayerFragment fragment;
    public final m5.m_2 previousItems;
    public final m5.m_2 previousSelectable;
    public final Point screenSize;
    public final float itemWidth;

    /**
     * itemsRef and selectableRef hold the last lists applied, so repeated emissions of equal lists
     * skip adapter updates; their contents outlive a single call.
     */
    public PointObserver(PlayerFragment playerFragment, m5.m_2 itemsRef, m5.m_2 selectableRef, Point point, float width) {
        this.fragment = playerFragment;
        this.previousItems = itemsRef;
        this.previousSelectable = selectableRef;
        this.screenSize = point;
        this.itemWidth = width;
    }

    @Override
    public final void onChanged(Object o) {
        int currentIndex;
        Station current;
        // A null value is ignored entirely; no view state changes.
        if (o != null) {
            Stations stations = (Stations) o;
            List<StationItem> list = stations.items;
            Iterator<StationItem> it = list.iterator();
            int index = 0;
            // Finds the position of the current station by id; currentIndex stays -1 when it is
            // not in the list.
            while (true) {
                boolean hasNext = it.hasNext();
                current = stations.station;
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
            LinearLayoutManager linearLayoutManager = playerFragment.layoutManager;
            int childCount = linearLayoutManager.v();
            // Looks for the first fully visible child across all attached children; -1 below means
            // none is fully visible.
            View firstVisible = linearLayoutManager.J0(0, childCount, true, false);
            int firstPosition = firstVisible == null ? -1 : c0_2.G(firstVisible);
            list.size();
            m5.m_2 itemsRef = this.previousItems;
            List oldItems = (List) itemsRef.b;
            // The adapter positions are offset by five copies of the old list, so with 4 old items
            // a station at index 2 maps to position 22.
            int offset = (oldItems != null ? oldItems.size() : 0) * 5;
            // Only an unequal list triggers adapter work; an equal one just re-checks whether a
            // scroll is needed.
            if (!m5.g_2.a(itemsRef.b, list)) {
                StationListAdapter stationListAdapter = playerFragment.stationAdapter;
                stationListAdapter.setItems(list);
                // With no fully visible child there is no anchor position, so only setItems
                // applies.
                if (firstPosition != -1) {
                    stationListAdapter.getClass();
                    stationListAdapter.items = list;
                    List list3 = (List) itemsRef.b;
                    // Same size means the items can be rebound in place; a size change needs a
                    // full refresh or a targeted move.
                    if (list3 == null || list3.size() != list.size()) {
                        List list4 = (List) itemsRef.b;
                        // Coming from an empty or absent list there are no old positions to move
                        // from, so the whole data set is refreshed.
                        if ((list4 != null ? list4.size() : 0) == 0) {
                            stationListAdapter.b();
                        } else {
                            List list5 = (List) itemsRef.b;
                            if ((list5 != null ? list5.size() : 0) > list.size()) {
                                int target = offset + currentIndex;
                                // Moves the visible item to the current station's slot and rebinds
                                // both neighbours so their appearance follows the new centre.
                                stationListAdapter.a.b(firstPosition, target);
                                stationListAdapter.c(firstPosition, target - 1);
                                stationListAdapter.c(firstPosition, target + 1);
                            } else {
                                int target = offset + currentIndex;
                                stationListAdapter.a.b(firstPosition, target);
                                stationListAdapter.c(firstPosition, target - 1);
                                stationListAdapter.c(firstPosition, target + 1);
                            }
                        }
                    } else {
                        stationListAdapter.c(firstPosition, Boolean.TRUE);
                    }
                }
                List list6 = (List) itemsRef.b;
                // Looks up the visible item in the old list; N is expected to yield null when
                // firstPosition is out of range, which counts as "not the current station".
                StationItem visibleItem = list6 != null ? (StationItem) a5.h_2.N(list6, firstPosition) : null;
                List list7 = (List) itemsRef.b;
                // Scroll when the visible item is not the current station, the list is at its start or was empty
                if ((firstPosition != -1 && (visibleItem == null || visibleItem.station.id != current.id))
                        || firstPosition == 0
                        || (list7 != null ? list7.size() : 0) == 0) {
                    PlayerBinding playerBinding = playerFragment.binding;
                    if (playerBinding == null) {
                        m5.g_2.k("binding");
                        throw null;
                    }
                    // Posted rather than run directly so the scroll happens after the adapter
                    // changes have been laid out.
                    playerBinding.root.post(new ActionRunnable(12, stations, playerFragment));
                }
                // Stored only after the scroll decision, because that decision compares against
                // the old list.
                itemsRef.b = list;
            } else {
                List list8 = (List) itemsRef.b;
                StationItem visibleItem2 = list8 != null ? (StationItem) a5.h_2.N(list8, firstPosition) : null;
                List list9 = (List) itemsRef.b;
                if ((firstPosition != -1 && (visibleItem2 == null || visibleItem2.station.id != current.id))
                        || firstPosition == 0
                        || (list9 != null ? list9.size() : 0) == 0) {
                    PlayerBinding playerBinding2 = playerFragment.binding;
                    if (playerBinding2 == null) {
                        m5.g_2.k("binding");
                        throw null;
                    }
                    playerBinding2.root.post(new ActionRunnable(12, stations, playerFragment));
                }
            }
            // Exactly one of the two mode views is highlighted at full opacity; the other is
            // dimmed to 0.1.
            if (stations.favoritesMode) {
                PlayerBinding playerBinding3 = playerFragment.binding;
                if (playerBinding3 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding3.favoriteView.setBackgroundResource(2131231070);
                PlayerBinding playerBinding4 = playerFragment.binding;
                if (playerBinding4 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding4.normalView.setBackground(null);
                PlayerBinding playerBinding5 = playerFragment.binding;
                if (playerBinding5 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding5.favoriteView.setAlpha(1.0f);
                PlayerBinding playerBinding6 = playerFragment.binding;
                if (playerBinding6 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding6.normalView.setAlpha(0.1f);
            } else {
                PlayerBinding playerBinding7 = playerFragment.binding;
                if (playerBinding7 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding7.normalView.setBackgroundResource(2131231070);
                PlayerBinding playerBinding8 = playerFragment.binding;
                if (playerBinding8 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding8.favoriteView.setBackground(null);
                PlayerBinding playerBinding9 = playerFragment.binding;
                if (playerBinding9 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding9.favoriteView.setAlpha(0.1f);
                PlayerBinding playerBinding10 = playerFragment.binding;
                if (playerBinding10 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding10.normalView.setAlpha(1.0f);
            }
            if (stations.favorite) {
                PlayerBinding playerBinding11 = playerFragment.binding;
                if (playerBinding11 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding11.favoriteIcon.setImageResource(2131230998);
            } else {
                PlayerBinding playerBinding12 = playerFragment.binding;
                if (playerBinding12 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding12.favoriteIcon.setImageResource(2131231001);
            }
            m5.m_2 selectableRef = this.previousSelectable;
            List selectable = stations.selectableItems;
            // Unchanged selectable list ends the update here, leaving the strip and its scroll
            // position as they are.
            if (m5.g_2.a(selectableRef.b, selectable)) {
                return;
            }
            selectableRef.b = selectable;
            m5.k_2 selectedIndex = new m5.k_2();
            Iterator it2 = selectable.iterator();
            int position = 0;
            while (it2.hasNext()) {
                Object next = it2.next();
                int nextPosition = position + 1;
                // Guards the running index against int overflow on a list of more than
                // Integer.MAX_VALUE items.
                if (position < 0) {
                    a5.i_2.G();
                    throw null;
                }
                // If several items are selected the last one wins; if none is, selectedIndex keeps
                // its initial value.
                if (((SelectableStation) next).selected) {
                    selectedIndex.b = position;
                }
                position = nextPosition;
            }
            int selectableCount = selectable.size();
            StationListAdapter stationListAdapter2 = playerFragment.selectableAdapter;
            if (stationListAdapter2 == null) {
                m5.g_2.k("selectableAdapter");
                throw null;
            }
            // A different item count resets the strip to the start before re-centering, so the old
            // offset does not carry over.
            if (selectableCount != stationListAdapter2.items.size()) {
                PlayerBinding playerBinding13 = playerFragment.binding;
                if (playerBinding13 == null) {
                    m5.g_2.k("binding");
                    throw null;
                }
                playerBinding13.selectableRecycler.scrollToPosition(0);
            }
            StationListAdapter stationListAdapter3 = playerFragment.selectableAdapter;
            if (stationListAdapter3 == null) {
                m5.g_2.k("selectableAdapter");
                throw null;
            }
            stationListAdapter3.setItems(selectable);
            PlayerBinding playerBinding14 = playerFragment.binding;
            if (playerBinding14 != null) {
                // Posted so the centering uses the scroll offset measured after the new items are
                // laid out.
                playerBinding14.selectableRecycler.post(new ListScrollRunnable(playerFragment, this.screenSize, this.itemWidth, selectedIndex, stations));
            } else {
                m5.g_2.k("binding");
                throw null;
            }
        }
    }
}
