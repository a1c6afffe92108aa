/*
 * Pushes LiveData values into screens, with kind choosing which screen and target holding the
 * adapter or fragment that kind needs. Kind 0 feeds a song list adapter. Kind 1 renders a
 * StationsState into a station adapter and sets the hint and clear button. Kind 2 refreshes a
 * recurrence adapter and its selection. Every other kind reads a UiState and switches a station
 * picker between loading, content and error layouts. Every kind ignores null values. Fields that
 * are read before they have been set throw through Kotlin's uninitialized-property check.
 */
package ua.eldavan.stations;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import alarms.ui.ClickActions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ua.eldavan.alarm.LoadingState;
import ua.eldavan.alarm.UiState;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import stationpicker.StationPickerFragment;
import stationpicker.SelectableStationAdapter;
import stationpicker.StationUi;

import ua.eldavan.alarm.IdleState;
import ua.eldavan.alarm.LoadedState;

import recurrences.RecurrenceAdapter;
import recurrence.RecurrenceItem;
import app.view.ViewUtils;
import ua.eldavan.ui.ActivityProvider;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.DiffUtil;
import binding.StationsBinding;
import alarms.ui.AlarmsDiffCallback;
import app.ui.stations.StationAdapter;
import app.radio.StationsState;
import adapter.StationListAdapter;

public final class StateObserver implements Observer {
    /**
     * Chosen by the caller. StationListFragment passes 0 with a StationListAdapter.
     */
    public final int kind;
    /**
     * Must be of the type the kind casts it to: StationListAdapter, ActivityProvider, ClickActions
     * or StationPickerFragment. Any other type throws a ClassCastException on the first non-null
     * value.
     */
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
                // A null value returns at once in every branch, so the adapter keeps its previous
                // list.
                if (value != null) {
                    List list = (List) value;
                    StationListAdapter stationListAdapter = (StationListAdapter) target;
                    // The first non-empty delivery sets the list directly and refreshes
                    // everything; later deliveries go through setItems.
                    if (stationListAdapter.items.isEmpty()) {
                        stationListAdapter.items = list;
                        stationListAdapter.notifyDataSetChanged();
                    } else {
                        stationListAdapter.setItems(list);
                    }
                    break;
                } else {
                    return;
                }
            case 1:
                if (value != null) {
                    StationsState stationsState = (StationsState) value;
                    ActivityProvider stationsFragment = (ActivityProvider) target;
                    StationAdapter stationAdapter = stationsFragment.stationsAdapter;
                    // This is the lateinit pattern used throughout the file.
                    // throwUninitializedPropertyAccessException throws, and the throw null after
                    // it is never reached.
                    if (stationAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stationsAdapter");
                        throw null;
                    }
                    List stations = stationsState.stations;
                    Intrinsics.checkNotNullParameter(stations, "stations");
                    // The diff compares the adapter's old items with the new stations. Items must
                    // be replaced before dispatchUpdatesTo, so that the rebind callbacks read the
                    // new list. Computing the diff after the assignment would compare the new list
                    // with itself and report no changes.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(AlarmsDiffCallback.ofStations(stationAdapter.items, stations));
                    stationAdapter.items = stations;
                    diffResult.dispatchUpdatesTo(stationAdapter);
                    // The empty view shows only when there are no stations and there is a query;
                    // an empty list with an empty query keeps it hidden.
                    if (stationsState.stations.isEmpty() && stationsState.query.length() > 0) {
                        StationsBinding binding = stationsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Example: no stations and the query "ab" show the hint. No stations with
                        // an empty query, or any station with any query, take the else branch and
                        // hide it.
                        ViewUtils.show(binding.hint);
                    } else {
                        StationsBinding binding = stationsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.hide(binding.hint);
                    }
                    // An empty query dims the button to half opacity and makes it unclickable;
                    // any non-empty query restores full opacity and clicks.
                    if (stationsState.query.length() == 0) {
                        StationsBinding alphaBinding = stationsFragment.binding;
                        if (alphaBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        alphaBinding.clearButton.setAlpha(0.5f);
                        StationsBinding clickBinding = stationsFragment.binding;
                        if (clickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        clickBinding.clearButton.setClickable(false);
                        break;
                    } else {
                        StationsBinding alphaBinding = stationsFragment.binding;
                        if (alphaBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        alphaBinding.clearButton.setAlpha(1.0f);
                        StationsBinding clickBinding = stationsFragment.binding;
                        if (clickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        clickBinding.clearButton.setClickable(true);
                        break;
                    }
                } else {
                    return;
                }
            case 2:
                if (value != null) {
                    List<RecurrenceItem> recurrences = (List) value;
                    RecurrenceAdapter recurrenceAdapter = ((ClickActions) target).recurrencesAdapter;
                    if (recurrenceAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recurrencesAdapter");
                        throw null;
                    }
                    ArrayList items = recurrenceAdapter.items;
                    // The adapter's own list is refilled in place rather than replaced.
                    // notifyDataSetChanged then rebinds every row, because no diff is computed
                    // here.
                    items.clear();
                    items.addAll(recurrences);
                    recurrenceAdapter.notifyDataSetChanged();
                    HashSet selected = recurrenceAdapter.selectedItems;
                    // The selection is rebuilt from scratch from the checked flags. Example: Mon
                    // checked, Tue unchecked and Wed checked leave {Mon, Wed}. Items that are
                    // equal collapse into one entry in the HashSet.
                    selected.clear();
                    ArrayList checkedItems = new ArrayList();
                    for (RecurrenceItem recurrenceItem : recurrences) {
                        if (recurrenceItem.checked) {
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
                    // A UiState is either loading, loaded or idle. Any other subtype reaches
                    // NoWhenBranchMatchedException at the end.
                    boolean loading = uiState instanceof LoadingState;
                    Object fragment = this.target;
                    if (loading) {
                        Group errorLayout = ((StationPickerFragment) fragment).errorLayout;
                        if (errorLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
                            throw null;
                        }
                        // In each state exactly one of the three groups is VISIBLE and the other
                        // two are INVISIBLE. Loading shows the loading group.
                        errorLayout.setVisibility(View.INVISIBLE);
                        Group contentLayout = ((StationPickerFragment) fragment).contentLayout;
                        if (contentLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
                            throw null;
                        }
                        contentLayout.setVisibility(View.INVISIBLE);
                        Group loadingLayout = ((StationPickerFragment) fragment).loadingLayout;
                        if (loadingLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingLayout");
                            throw null;
                        }
                        loadingLayout.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        if (uiState instanceof LoadedState) {
                            LoadedState loadedState = (LoadedState) uiState;
                            Group errorLayout = ((StationPickerFragment) fragment).errorLayout;
                            if (errorLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
                                throw null;
                            }
                            errorLayout.setVisibility(View.INVISIBLE);
                            Group loadingLayout = ((StationPickerFragment) fragment).loadingLayout;
                            if (loadingLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingLayout");
                                throw null;
                            }
                            loadingLayout.setVisibility(View.INVISIBLE);
                            Group contentLayout = ((StationPickerFragment) fragment).contentLayout;
                            if (contentLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
                                throw null;
                            }
                            contentLayout.setVisibility(View.VISIBLE);
                            // A missing stationsAdapter throws only after the layouts have already
                            // switched to content.
                            SelectableStationAdapter selectableStationAdapter = ((StationPickerFragment) fragment).stationsAdapter;
                            if (selectableStationAdapter != null) {
                                List<StationUi> stations = loadedState.stations;
                                Intrinsics.checkNotNullParameter(stations, "stations");
                                ArrayList items = selectableStationAdapter.items;
                                items.clear();
                                items.addAll(stations);
                                selectableStationAdapter.notifyDataSetChanged();
                                // Example: for stations [A, B selected, C selected] the loop stops
                                // at B, giving 1. With no selected station it runs off the end and
                                // gives -1.
                                Iterator<StationUi> it = stations.iterator();
                                int selectedIndex = 0;
                                // index of the first selected station, or -1 if none
                                while (true) {
                                    if (!it.hasNext()) {
                                        selectedIndex = -1;
                                        break;
                                    }
                                    if (it.next().selected) {
                                        break;
                                    }
                                    selectedIndex++;
                                }
                                // With no selected station, the adapter's previous selectedPosition
                                // and selectedItems are left unchanged.
                                if (selectedIndex != -1) {
                                    // The adapter's selectedPosition and selectedItems now point
                                    // at the same station, the first one that is selected.
                                    selectableStationAdapter.selectedPosition = selectedIndex;
                                    StationUi item = stations.get(selectedIndex);
                                    ArrayList selectedItems = selectableStationAdapter.selectedItems;
                                    selectedItems.clear();
                                    selectedItems.add(item);
                                    // These returns end onChanged just as break would, since
                                    // nothing follows the switch.
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("stationsAdapter");
                            throw null;
                        } else if (uiState instanceof IdleState) {
                            // IdleState shows the error group and hides the other two.
                            Group contentLayout = ((StationPickerFragment) fragment).contentLayout;
                            if (contentLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
                                throw null;
                            }
                            contentLayout.setVisibility(View.INVISIBLE);
                            Group loadingLayout = ((StationPickerFragment) fragment).loadingLayout;
                            if (loadingLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingLayout");
                                throw null;
                            }
                            loadingLayout.setVisibility(View.INVISIBLE);
                            Group errorLayout = ((StationPickerFragment) fragment).errorLayout;
                            if (errorLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
                                throw null;
                            }
                            errorLayout.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
