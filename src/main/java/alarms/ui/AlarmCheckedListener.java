/*
 * Handles a checked change on an alarm row: kind 0 serves the enable switch and any other kind
 * serves the delete checkbox. Both branches find the row's AlarmItem in the adapter by binding
 * position, update it, and pass the change on through the fragment's view model. Both do nothing
 * while the holder's selectable flag is true.
 */
package alarms.ui;

import android.widget.CompoundButton;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmViewHolder holder;
    public final AlarmsAdapter adapter;
    public final int kind;

    public AlarmCheckedListener(AlarmViewHolder holder, AlarmsAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                if (!this.holder.selectable) {
                    AlarmsAdapter alarmsAdapter = this.adapter;
                    Object object = alarmsAdapter.alarms.get(this.holder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                    AlarmItem alarmItem = (AlarmItem) object;
                    // The stored flag is flipped rather than set, while the controller below
                    // receives isChecked itself.
                    alarmItem.enabled = !alarmItem.enabled;
                    AlarmsFragment alarmsFragment = alarmsAdapter.toggleListener;
                    alarmsFragment.getClass();
                    AlarmsViewModel2 alarmsViewModel = alarmsFragment.getViewModel();
                    alarmsViewModel.getClass();
                    alarmsViewModel.alarmController.setAlarmEnabled(alarmItem.id, isChecked);
                }
                break;
            default:
                if (!this.holder.selectable) {
                    AlarmsAdapter alarmsAdapter = this.adapter;
                    Object object = alarmsAdapter.alarms.get(this.holder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                    AlarmItem alarmItem = (AlarmItem) object;
                    // The adapter's set collects the checked items; as with any set, adding an
                    // item twice or removing one that is absent leaves it unchanged.
                    ArraySet alarmsToDelete = alarmsAdapter.alarmsToDelete;
                    if (isChecked) {
                        alarmsToDelete.add(alarmItem);
                    } else {
                        alarmsToDelete.remove(alarmItem);
                    }
                    alarmItem.selected = isChecked;
                    AlarmsFragment alarmsFragment = alarmsAdapter.selectionListener;
                    alarmsFragment.getClass();
                    Intrinsics.checkNotNullParameter(alarmsToDelete, "alarmsToDelete");
                    AlarmsViewModel2 alarmsViewModel = alarmsFragment.getViewModel();
                    alarmsViewModel.getClass();
                    // The view model's selection is cleared and refilled from the adapter's set on
                    // each change, so after every change both hold the same items.
                    ArraySet selectedAlarms = alarmsViewModel.selectedAlarms;
                    selectedAlarms.clear();
                    selectedAlarms.addAll(alarmsToDelete);
                }
                break;
        }
    }
}
