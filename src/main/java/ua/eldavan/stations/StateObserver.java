package ua.eldavan.stations;

import extensions.ViewUtils;

import screens.StationsFragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import bindings.StationsBinding;

import alarms.ui.AlarmsDiffCallback;
import alarms.ui.ClickActions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ua.eldavan.alarm.LoadingState;
import ua.eldavan.alarm.UiState;

import kotlin.NoWhenBranchMatchedException;

import app.ui.stations.StationAdapter;

import app.radio.StationsState;

import picker.StationPickerFragment;
import picker.SelectableStationAdapter;
import picker.SelectableStation;

import ua.eldavan.alarm.IdleState;
import ua.eldavan.alarm.LoadedState;

import recurrences.RecurrenceAdapter;
import recurrences.RecurrenceItem;

import adapters.StationListAdapter;

/**
 * One observer class serves several screens; kind picks the branch and target is cast to the type
 * that branch expects, so a kind paired with the wrong target fails with ClassCastException.
 */
public final class StateObserver implements Observer {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null value is ignored in every branch, leaving the current UI as it is.
                if (value != null) {
                    List list = (List) value;
                    StationListAdapter stationListAdapter = (StationListAdapter) target;
                    // The first non-empty delivery sets the list directly and refreshes
                    // everything; later deliveries go through updateItems.
                    if (stationListAdapter.items.isEmpty()) {
                        stationListAdapter.items = list;
                        stationListAdapter.notifyItemsChanged();
                    } else {
                        stationListAdapter.updateItems(list);
                    }
                    break;
                } else {
                    return;
                }
            case 1:
                if (value != null) {
                    StationsState stationsState = (StationsState) value;
                    StationsFragment stationsFragment = (StationsFragment) target;
                    StationAdapter stationAdapter = stationsFragment.stationsAdapter;
                    if (stationAdapter == null) {
                        m5.g_2.k("stationsAdapter");
                        throw null;
                    }
                    List stations = stationsState.stations;
                    m5.g_2.f(stations, "stations");
                    // DiffUtil compares the adapter's current items against the new list before
                    // the items are swapped, so the diff must be calculated first; swapping first
                    // would diff the new list against itself and dispatch no changes.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AlarmsDiffCallback(stationAdapter.items, stations));
                    // Items are replaced before dispatching so the adapter already reports the new
                    // contents when the dispatched notifications make it rebind rows.
                    stationAdapter.items = stations;
                    diffResult.dispatchUpdatesTo(stationAdapter);
                    // The empty view shows only when there are no stations and there is a message
                    // to show; an empty list with an empty message keeps it hidden.
                    if (stationsState.stations.isEmpty() && stationsState.message.length() > 0) {
                        StationsBinding binding = stationsFragment.binding;
                        if (binding == null) {
                            m5.g_2.k("binding");
                            throw null;
                        }
                        ViewUtils.show((TextView) binding.emptyView);
                    } else {
                        StationsBinding binding = stationsFragment.binding;
                        if (binding == null) {
                            m5.g_2.k("binding");
                            throw null;
                        }
                        ViewUtils.hide((TextView) binding.emptyView);
                    }
                    // An empty message dims the button to half opacity and makes it unclickable;
                    // any non-empty message restores full opacity and clicks.
                    if (stationsState.message.length() == 0) {
                        StationsBinding alphaBinding = stationsFragment.binding;
                        if (alphaBinding == null) {
                            m5.g_2.k("binding");
                            throw null;
                        }
                        ((ImageView) alphaBinding.button).setAlpha(0.5f);
                        StationsBinding clickBinding = stationsFragment.binding;
                        if (clickBinding == null) {
                            m5.g_2.k("binding");
                            throw null;
                        }
                        ((ImageView) clickBinding.button).setClickable(false);
                        break;
                    } else {
                        StationsBinding alphaBinding = stationsFragment.binding;
                        if (alphaBinding == null) {
                            m5.g_2.k("binding");
                            throw null;
                        }
                        ((ImageView) alphaBinding.button).setAlpha(1.0f);
                        StationsBinding clickBinding = stationsFragment.binding;
                        if (clickBinding == null) {
                            m5.g_2.k("binding");
                            throw null;
                        }
                        ((ImageView) clickBinding.button).setClickable(true);
                        break;
                    }
                } else {
                    return;
                }
            case 2:
                if (value != null) {
                    List<RecurrenceItem> recurrences = (List) value;
                    RecurrenceAdapter recurrenceAdapter = (RecurrenceAdapter) ((ClickActions) target).recurrencesAdapter;
                    if (recurrenceAdapter == null) {
                        m5.g_2.k("recurrencesAdapter");
                        throw null;
                    }
                    ArrayList items = recurrenceAdapter.items;
                    items.clear();
                    items.addAll(recurrences);
                    recurrenceAdapter.notifyItemsChanged();
                    // The selection is rebuilt from the isChecked flags of the new items, so a
                    // selection made earlier but absent from the new list is dropped.
                    HashSet selected = recurrenceAdapter.selected;
                    selected.clear();
                    ArrayList checkedItems = new ArrayList();
                    for (RecurrenceItem recurrenceItem : recurrences) {
                        if (recurrenceItem.isChecked) {
                            checkedItems.add(recurrenceItem);
                        }
                    }
                    selected.addAll(checkedItems);
                    break;
                } else {
                    return;
                }
            default:
                if (value != null) {
                    UiState uiState = (UiState) value;
                    // Each UI state shows exactly one of the loading, content and error groups and
                    // hides the other two.
                    boolean z = uiState instanceof LoadingState;
                    Object fragment = this.target;
                    if (z) {
                        Group errorLayout = ((StationPickerFragment) fragment).errorLayout;
                        if (errorLayout == null) {
                            m5.g_2.k("errorLayout");
                            throw null;
                        }
                        ViewUtils.hide(errorLayout);
                        Group contentLayout = ((StationPickerFragment) fragment).contentLayout;
                        if (contentLayout == null) {
                            m5.g_2.k("contentLayout");
                            throw null;
                        }
                        ViewUtils.hide(contentLayout);
                        Group loadingLayout = ((StationPickerFragment) fragment).loadingLayout;
                        if (loadingLayout == null) {
                            m5.g_2.k("loadingLayout");
                            throw null;
                        }
                        ViewUtils.show(loadingLayout);
                        break;
                    } else {
                        if (uiState instanceof LoadedState) {
                            LoadedState loadedState = (LoadedState) uiState;
                            Group errorLayout = ((StationPickerFragment) fragment).errorLayout;
                            if (errorLayout == null) {
                                m5.g_2.k("errorLayout");
                                throw null;
                            }
                            ViewUtils.hide(errorLayout);
                            Group loadingLayout = ((StationPickerFragment) fragment).loadingLayout;
                            if (loadingLayout == null) {
                                m5.g_2.k("loadingLayout");
                                throw null;
                            }
                            ViewUtils.hide(loadingLayout);
                            Group contentLayout = ((StationPickerFragment) fragment).contentLayout;
                            if (contentLayout == null) {
                                m5.g_2.k("contentLayout");
                                throw null;
                            }
                            ViewUtils.show(contentLayout);
                            // Unlike the layout groups, the adapter is checked after the groups
                            // are shown, so a missing adapter throws with content already visible.
                            SelectableStationAdapter selectableStationAdapter = ((StationPickerFragment) fragment).stationsAdapter;
                            if (selectableStationAdapter != null) {
                                List<SelectableStation> stations = loadedState.stations;
                                m5.g_2.f(stations, "stations");
                                ArrayList items = selectableStationAdapter.items;
                                items.clear();
                                items.addAll(stations);
                                selectableStationAdapter.notifyItemsChanged();
                                Iterator<SelectableStation> it = stations.iterator();
                                // For example, stations [a, b*, c*] give index 1, and only b
                                // becomes the selected item.
                                int selectedIndex = 0;
                                // index of the first selected station, or -1 if none
                                while (true) {
                                    if (!it.hasNext()) {
                                        selectedIndex = -1;
                                        break;
                                    }
                                    if (it.next().isSelected) {
                                        break;
                                    }
                                    selectedIndex++;
                                }
                                // With no selected station, the adapter's previous selectedIndex
                                // and selectedItems are left unchanged.
                                if (selectedIndex != -1) {
                                    selectableStationAdapter.selectedIndex = selectedIndex;
                                    SelectableStation item = stations.get(selectedIndex);
                                    ArrayList selectedItems = selectableStationAdapter.selectedItems;
                                    selectedItems.clear();
                                    selectedItems.add(item);
                                    return;
                                }
                                return;
                            }
                            m5.g_2.k("stationsAdapter");
                            throw null;
                        } else if (uiState instanceof IdleState) {
                            Group contentLayout = ((StationPickerFragment) fragment).contentLayout;
                            if (contentLayout == null) {
                                m5.g_2.k("contentLayout");
                                throw null;
                            }
                            ViewUtils.hide(contentLayout);
                            Group loadingLayout = ((StationPickerFragment) fragment).loadingLayout;
                            if (loadingLayout == null) {
                                m5.g_2.k("loadingLayout");
                                throw null;
                            }
                            ViewUtils.hide(loadingLayout);
                            Group errorLayout = ((StationPickerFragment) fragment).errorLayout;
                            if (errorLayout == null) {
                                m5.g_2.k("errorLayout");
                                throw null;
                            }
                            ViewUtils.show(errorLayout);
                            break;
                        } else {
                            // Any UiState other than loading, loaded or idle throws instead of
                            // leaving the layout unchanged.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
