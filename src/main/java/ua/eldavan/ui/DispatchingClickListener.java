package ua.eldavan.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import alarms.ui.ClickActions;

import ua.eldavan.alarm.AlarmDraft;
import ua.eldavan.alarm.AlarmFragment;
import ua.eldavan.alarm.AlarmViewModel;

import recurrences.RecurrenceAdapter;
import recurrences.RecurrenceHolder;
import recurrence.RecurrenceItem;

import stationpicker.StationUi;
import stationpicker.SelectableStationAdapter;
import stationpicker.StationHolder;
import stationpicker.StationPickerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.stations.StationAdapter;
import app.ui.stations.StationViewHolder;

import ua.eldavan.core.models.Station;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One listener type for several views. The kind value picks the branch and decides what target and
 * payload must be.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchingClickListener(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        boolean b = true;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (kind) {
            // Opens the system screen for the exact alarm permission of this app's package.
            case 1:
                ((AppCompatDialog) target).dismiss();

                Fragment fragment = ((AlarmFragment) payload);
                fragment.getClass();
                final Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                final Context context = fragment.getContext();
                String packageName;
                if (context != null) {
                    packageName = context.getPackageName();
                }
                else {
                    packageName = null;
                }
                intent.setData(Uri.fromParts("package", packageName, null));
                // Starting the intent needs an attached host, so a detached fragment throws here.
                fragment.startActivity(intent);
                break;
            // Recurrence toggle. Item 0 excludes all the others, and the selection is never left
            // empty.
            case 2:
                RecurrenceHolder vh = ((RecurrenceHolder) payload);
                int i = vh.getBindingAdapterPosition();
                RecurrenceAdapter adapter2 = ((RecurrenceAdapter) target);
                ArrayList list = adapter2.items;
                Object obj = list.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                RecurrenceItem item = (RecurrenceItem) obj;
                boolean selected = item.checked;
                HashSet<RecurrenceItem> selectedSet = adapter2.selectedItems;
                RecyclerView.Adapter observable = adapter2;
                ClickActions actions = adapter2.actions;
                // Tapping item 0 while it is already checked changes nothing, and the toggle is
                // set back to checked.
                if (i == 0) {
                    // Selecting the first item clears every other selection.
                    if (!selected) {
                        item.checked = true;
                        selectedSet.add(item);
                        int j = 1;
                        for (int size = list.size(); j < size; ++j) {
                            Object obj2 = list.get(j);
                            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                            RecurrenceItem otherItem = (RecurrenceItem) obj2;
                            if (otherItem.checked) {
                                selectedSet.remove(otherItem);
                                otherItem.checked = false;
                                // Each item that is unchecked is notified on its own, so only
                                // those rows are redrawn.
                                observable.notifyItemChanged(j);
                            }
                        }
                        actions.getClass();
                        AlarmViewModel vm = actions.viewModel.getValue();
                        ArrayList newList = new ArrayList(selectedSet);
                        AlarmDraft draft = vm.draft;
                        draft.getClass();
                        draft.recurrences = newList;
                        MutableLiveData mutableData = vm.state;
                        Intrinsics.checkNotNullParameter(mutableData, "<this>");
                        mutableData.setValue(draft);
                    }
                } else {
                    Object o2 = list.get(0);
                    Intrinsics.checkNotNullExpressionValue(o2, "get(...)");
                    RecurrenceItem itemAt0 = (RecurrenceItem) o2;

                    // When an item is unselected and it was the last one, item 0 is checked again
                    // so the set never becomes empty.
                    if (selected) {
                        // Fall back to the first item when nothing else stays selected.
                        selectedSet.remove(item);
                        if (selectedSet.isEmpty()) {
                            itemAt0.checked = true;
                            selectedSet.add(itemAt0);
                            observable.notifyItemChanged(0);
                        }
                    } else {
                        selectedSet.add(item);
                        if (itemAt0.checked) {
                            Object o3 = list.get(0);
                            Intrinsics.checkNotNullExpressionValue(o3, "get(...)");
                            itemAt0 = (RecurrenceItem) o3;

                            if (itemAt0.checked) {
                                selectedSet.remove(itemAt0);
                                itemAt0.checked = false;
                                observable.notifyItemChanged(0);
                            }
                        }
                    }
                    // The toggle mirrors the item's new state: it is on when the item was just
                    // selected and off when it was unselected.
                    if (selected) {
                        b = false;
                    }
                    item.checked = b;

                    actions.getClass();
                    Intrinsics.checkNotNullParameter(selectedSet, "recurrences");
                    AlarmViewModel vm = actions.viewModel.getValue();
                    // The draft receives a copy of the set, so later changes to the adapter's set
                    // do not reach it until it is pushed again.
                    ArrayList newList = new ArrayList(selectedSet);
                    AlarmDraft draft = vm.draft;
                    draft.getClass();
                    draft.recurrences = newList;
                    MutableLiveData mutableData = vm.state;
                    Intrinsics.checkNotNullParameter(mutableData, "<this>");
                    mutableData.setValue(draft);
                }
                vh.toggle.setChecked(b);
                break;
            // Single-choice station picker. A selectedPosition of -1 means that no station is
            // selected.
            case 3:
                StationHolder vh3 = ((StationHolder) target);
                vh3.toggle.setChecked(true);
                int n2 = vh3.getBindingAdapterPosition();
                SelectableStationAdapter adapter3 = (SelectableStationAdapter) payload;
                int selectedPosition2 = adapter3.selectedPosition;
                ArrayList items2 = adapter3.items;
                StationPickerFragment stationPickerFragment = adapter3.fragment;
                if (n2 == selectedPosition2) {
                    // Tapping the selected station again clears the selection.
                    ((StationUi) items2.get(n2)).selected = false;
                    adapter3.notifyItemChanged(n2, Boolean.FALSE);
                    adapter3.selectedPosition = -1;
                    AlarmViewModel vm3 = stationPickerFragment.viewModel.getValue();
                    AlarmDraft draft3 = vm3.draft;
                    draft3.stationId = null;
                    draft3.label = null;
                    draft3.stationName = null;
                    MutableLiveData mutableData3 = vm3.state;
                    Intrinsics.checkNotNullParameter(mutableData3, "<this>");
                    mutableData3.setValue(draft3);
                } else {
                    // The previous selection is cleared and its row redrawn before the new
                    // position is recorded.
                    if (selectedPosition2 != -1) {
                        StationUi selectableStation = ((StationUi) items2.get(selectedPosition2));
                        selectableStation.selected = false;
                        adapter3.notifyItemChanged(adapter3.selectedPosition, Boolean.FALSE);
                    }
                    adapter3.selectedPosition = n2;
                    Object o4 = items2.get(n2);
                    Intrinsics.checkNotNullExpressionValue(o4, "get(...)");
                    final StationUi item4 = (StationUi) o4;
                    item4.selected = true;

                    AlarmViewModel vm3 = stationPickerFragment.viewModel.getValue();
                    vm3.getClass();
                    final AlarmDraft draft3 = vm3.draft;
                    draft3.stationId = item4.stationId;
                    draft3.label = item4.label;
                    draft3.stationName = item4.name;
                    MutableLiveData mutableData3 = vm3.state;
                    Intrinsics.checkNotNullParameter(mutableData3, "<this>");
                    mutableData3.setValue(draft3);
                }
                break;
            // A holder that has no bound station ignores the click.
            default:
                final StationViewHolder vh4 = ((StationViewHolder) target);
                final Station station = vh4.station;

                if (station != null) {
                    ((StationAdapter) payload).onStationClick.invoke(station);
                }
                break;
        }
    }
}
