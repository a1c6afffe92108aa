/*
 * Reports a selection-mode change to DiffUtil as a change to every row. Both list sizes come from
 * the same list, so nothing is inserted or removed. areContentsTheSame is always false, so each
 * row whose id matches is marked changed, with the selected flag as its payload.
 */
package alarms.ui;

import java.util.ArrayList;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmSelectionDiffCallback extends DiffUtil.Callback {
    public final ArrayList<AlarmItem> alarms;
    public final boolean selected;

    public AlarmSelectionDiffCallback(ArrayList<AlarmItem> alarms, boolean selected) {
        super();
        Intrinsics.checkNotNullParameter(alarms, "alarms");
        this.alarms = alarms;
        this.selected = selected;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return Intrinsics.areEqual(this.alarms.get(oldPosition).id, this.alarms.get(newPosition).id);
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        return this.selected;
    }

    @Override
    public final int getNewListSize() {
        return this.alarms.size();
    }

    @Override
    public final int getOldListSize() {
        return this.alarms.size();
    }
}
