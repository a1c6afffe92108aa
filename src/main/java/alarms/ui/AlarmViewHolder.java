/*
 * Holds the views of one alarm row and wires its two listeners. The constructor looks up five
 * views by id and starts with selectable set to true. It then attaches an AlarmCheckedListener of
 * kind 0 to the enable switch and one of kind 1 to the delete checkbox; both listeners read
 * selectable from this holder before acting.
 */
package alarms.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.radioplayer.R;

public final class AlarmViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeText;
    public final TextView descriptionText;
    public final ImageView stationIcon;
    public final SwitchCompat enabledSwitch;
    public final CheckBox deleteCheckBox;
    public final AlarmsAdapter adapter;
    public boolean selectable;

    public AlarmViewHolder(AlarmsAdapter alarmsAdapter, View view) {
        super(view);
        this.adapter = alarmsAdapter;
        View findViewById = view.findViewById(R.id.alarmTimeText);
        // Each lookup throws if the layout lacks that id, so the row layout must contain all five
        // views.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.timeText = (TextView)findViewById;
        View findViewById2 = view.findViewById(R.id.alarmDescriptionText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.descriptionText = (TextView)findViewById2;
        View findViewById3 = view.findViewById(R.id.stationIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.stationIcon = (ImageView)findViewById3;
        View findViewById4 = view.findViewById(R.id.alarmEnabledSwitch);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.enabledSwitch = (SwitchCompat)findViewById4;
        View findViewById5 = view.findViewById(R.id.alarmDeleteCheckBox);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.deleteCheckBox = (CheckBox)findViewById5;
        // This is set before the listeners are attached; while it stays true, those listeners
        // ignore checked changes on either control.
        this.selectable = true;
        this.enabledSwitch.setOnCheckedChangeListener(new AlarmCheckedListener(this, alarmsAdapter, 0));
        this.deleteCheckBox.setOnCheckedChangeListener(new AlarmCheckedListener(this, alarmsAdapter, 1));
    }
}
