/*
 * One click listener class serves several screens: kind picks the branch, and target and payload
 * hold the objects that branch casts them to. Kind 1 opens the system exact-alarm permission
 * screen for this app, kind 2 toggles a recurrence option, kind 3 selects or clears a station in
 * the picker, and any other kind forwards a station row click. The recurrence and station branches
 * edit the shared AlarmDraft of the AlarmViewModel in place, then push it into the view model's
 * state LiveData so observers see the change.
 */
package ua.eldavan.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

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

public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Selects the branch; a kind whose casts don't match the given target and payload fails with
     * ClassCastException on click.
     */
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
        boolean toggleChecked = true;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (kind) {
            case 1:
                ((AppCompatDialog) target).dismiss();

                Fragment fragment = ((AlarmFragment) payload);
                fragment.getClass();
                final Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // With no attached context, the package part of the URI is null instead of this
                // app's package name.
                final Context context = fragment.getContext();
                String packageName;
                if (context != null) {
                    packageName = context.getPackageName();
                }
                else {
                    packageName = null;
                }
                intent.setData(Uri.fromParts("package", packageName, null));
                fragment.startActivity(intent);
                break;
            case 2:
                RecurrenceHolder vh = ((RecurrenceHolder) payload);
                // Position 0 acts as an exclusive option: selecting it unchecks all the others,
                // and selecting any other item unchecks it.
                int i = vh.getBindingAdapterPosition();
                RecurrenceAdapter recurrenceAdapter = ((RecurrenceAdapter) target);
                ArrayList list = recurrenceAdapter.items;
                Object obj = list.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                RecurrenceItem item = (RecurrenceItem) obj;
                boolean selected = item.checked;
                HashSet<RecurrenceItem> selectedSet = recurrenceAdapter.selectedItems;
                ClickActions actions = recurrenceAdapter.actions;
                // Tapping item 0 while it is already checked changes nothing, and the toggle is
                // set back to checked at the end, so item 0 can't be unchecked directly.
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
                                recurrenceAdapter.notifyItemChanged(j);
                            }
                        }
                        actions.getClass();
                        AlarmViewModel vm = actions.viewModel.getValue();
                        // A fresh list copied from the set becomes the draft's recurrences, so
                        // later changes to the set reach the draft only on the next click; HashSet
                        // gives no fixed order.
                        ArrayList newList = new ArrayList(selectedSet);
                        AlarmDraft draft = vm.draft;
                        draft.getClass();
                        draft.recurrences = newList;
                        MutableLiveData mutableData = vm.state;
                        Intrinsics.checkNotNullParameter(mutableData, "<this>");
                        // setValue on the same draft object still notifies observers, and this is
                        // what makes the in-place edits visible.
                        mutableData.setValue(draft);
                    }
                } else {
                    Object o2 = list.get(0);
                    Intrinsics.checkNotNullExpressionValue(o2, "get(...)");
                    RecurrenceItem itemAt0 = (RecurrenceItem) o2;

                    // Example: items 0, 1, 2 with only 0 checked. Tapping 1 adds it and unchecks
                    // 0, leaving {1}. Tapping 1 again removes it; the set is then empty, so 0 is
                    // checked again, leaving {0}.
                    if (selected) {
                        // Fall back to the first item when nothing else stays selected.
                        selectedSet.remove(item);
                        if (selectedSet.isEmpty()) {
                            itemAt0.checked = true;
                            selectedSet.add(itemAt0);
                            recurrenceAdapter.notifyItemChanged(0);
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
                                recurrenceAdapter.notifyItemChanged(0);
                            }
                        }
                    }
                    // The clicked item and its toggle end up as the opposite of their previous
                    // checked state.
                    if (selected) {
                        toggleChecked = false;
                    }
                    item.checked = toggleChecked;

                    actions.getClass();
                    Intrinsics.checkNotNullParameter(selectedSet, "recurrences");
                    AlarmViewModel vm = actions.viewModel.getValue();
                    ArrayList newList = new ArrayList(selectedSet);
                    AlarmDraft draft = vm.draft;
                    draft.getClass();
                    draft.recurrences = newList;
                    MutableLiveData mutableData = vm.state;
                    Intrinsics.checkNotNullParameter(mutableData, "<this>");
                    mutableData.setValue(draft);
                }
                // Set directly on the clicked holder, while other rows are refreshed through
                // notifyItemChanged.
                vh.toggle.setChecked(toggleChecked);
                break;
            case 3:
                StationHolder stationHolder = ((StationHolder) target);
                // The toggle is checked before the branch is chosen; on a repeated tap the row is
                // then refreshed with payload FALSE.
                stationHolder.toggle.setChecked(true);
                int clickedPosition = stationHolder.getBindingAdapterPosition();
                SelectableStationAdapter pickerAdapter = (SelectableStationAdapter) payload;
                // -1 means no station is selected.
                int previousPosition = pickerAdapter.selectedPosition;
                ArrayList stationItems = pickerAdapter.items;
                StationPickerFragment stationPickerFragment = pickerAdapter.fragment;
                // Example: with station 2 selected, tapping 5 unselects 2, refreshes row 2,
                // selects 5 and copies its id, logo URL and name into the draft. Tapping 5 again
                // clears all three draft fields and sets the position back to -1.
                if (clickedPosition == previousPosition) {
                    // Tapping the selected station again clears the selection.
                    ((StationUi) stationItems.get(clickedPosition)).selected = false;
                    pickerAdapter.notifyItemChanged(clickedPosition, Boolean.FALSE);
                    pickerAdapter.selectedPosition = -1;
                    AlarmViewModel vm = stationPickerFragment.viewModel.getValue();
                    AlarmDraft draft = vm.draft;
                    draft.stationId = null;
                    draft.stationIconUrl = null;
                    draft.stationName = null;
                    MutableLiveData mutableData = vm.state;
                    Intrinsics.checkNotNullParameter(mutableData, "<this>");
                    mutableData.setValue(draft);
                } else {
                    if (previousPosition != -1) {
                        StationUi selectableStation = ((StationUi) stationItems.get(previousPosition));
                        selectableStation.selected = false;
                        // selectedPosition still holds the old position here, because it is
                        // reassigned only on the next line.
                        pickerAdapter.notifyItemChanged(pickerAdapter.selectedPosition, Boolean.FALSE);
                    }
                    pickerAdapter.selectedPosition = clickedPosition;
                    Object o4 = stationItems.get(clickedPosition);
                    Intrinsics.checkNotNullExpressionValue(o4, "get(...)");
                    final StationUi clickedStation = (StationUi) o4;
                    clickedStation.selected = true;

                    AlarmViewModel vm = stationPickerFragment.viewModel.getValue();
                    vm.getClass();
                    final AlarmDraft draft = vm.draft;
                    draft.stationId = clickedStation.stationId;
                    draft.stationIconUrl = clickedStation.logoUrl;
                    draft.stationName = clickedStation.name;
                    MutableLiveData mutableData = vm.state;
                    Intrinsics.checkNotNullParameter(mutableData, "<this>");
                    mutableData.setValue(draft);
                }
                break;
            default:
                // Rows whose station is null ignore the click.
                final StationViewHolder stationViewHolder = ((StationViewHolder) target);
                final Station station = stationViewHolder.station;

                if (station != null) {
                    ((StationAdapter) payload).onStationClick.invoke(station);
                }
                break;
        }
    }
}
