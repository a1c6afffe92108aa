package alarms.ui;

import M5.ViewUtils;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 reacts to a new alarm list; any other kind reacts to a selection-state change.
 */
public final class AlarmsObserver implements Observer {
    public final AlarmsFragment screen;
    public final int kind;

    public AlarmsObserver(AlarmsFragment alarmsFragment, int kind) {
        this.kind = kind;
        this.screen = alarmsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0:
                if (object != null) {
                    List list = (List)object;
                    AlarmsFragment alarmsFragment = this.screen;
                    if (list.isEmpty()) {
                        TextView textView = alarmsFragment.topLeftButton;
                        if (textView == null) {
                            m5.g_2.k("topLeftButton");
                            throw null;
                        }
                        // With no alarms the top-left button is hidden, and it is shown again once
                        // any exist.
                        ViewUtils.hide(textView);
                    } else {
                        TextView textView = alarmsFragment.topLeftButton;
                        if (textView == null) {
                            m5.g_2.k("topLeftButton");
                            throw null;
                        }
                        ViewUtils.show(textView);
                    }
                    AlarmsAdapter alarmsAdapter = alarmsFragment.alarmsAdapter;
                    if (alarmsAdapter == null) {
                        m5.g_2.k("alarmsAdapter");
                        throw null;
                    }
                    // The old list must be captured before the adapter gets a copy of the new one,
                    // so the diff sees both versions.
                    ArrayList oldAlarms = alarmsAdapter.alarms;
                    alarmsAdapter.alarms = new ArrayList<>(list);
                    androidx.recyclerview.widget.r_2.c(new AlarmsDiffCallback(oldAlarms, list)).a(alarmsAdapter);
                }
                return;
            default:
                if (object != null) {
                    AlarmsFragment alarmsFragment = this.screen;
                    // selectionMode is set true exactly when nothing is selected, so the flag
                    // reads inversely to its name.
                    boolean noneSelected = ((SelectionState)object).equals(NoneSelected.INSTANCE);
                    AlarmsAdapter alarmsAdapter = alarmsFragment.alarmsAdapter;
                    if (alarmsAdapter == null) {
                        m5.g_2.k("alarmsAdapter");
                        throw null;
                    }
                    alarmsAdapter.selectionMode = noneSelected;
                    // Forces every row to rebind with the new mode as payload.
                    androidx.recyclerview.widget.r_2.c(new AlarmSelectionDiffCallback(alarmsAdapter.alarms, noneSelected)).a(alarmsAdapter);
                    if (noneSelected) {
                        TextView textView = alarmsFragment.topRightButton;
                        if (textView == null) {
                            m5.g_2.k("topRightButton");
                            throw null;
                        }
                        // -65536 is opaque red and -1 is opaque white.
                        textView.setTextColor(-65536);
                        TextView textView2 = alarmsFragment.topRightButton;
                        if (textView2 == null) {
                            m5.g_2.k("topRightButton");
                            throw null;
                        }
                        textView2.setText(2131820583);
                        TextView textView3 = alarmsFragment.topLeftButton;
                        if (textView3 == null) {
                            m5.g_2.k("topLeftButton");
                            throw null;
                        }
                        textView3.setText(2131820579);
                    } else {
                        TextView textView = alarmsFragment.topRightButton;
                        if (textView == null) {
                            m5.g_2.k("topRightButton");
                            throw null;
                        }
                        textView.setTextColor(-1);
                        TextView textView2 = alarmsFragment.topRightButton;
                        if (textView2 == null) {
                            m5.g_2.k("topRightButton");
                            throw null;
                        }
                        textView2.setText(2131820578);
                        TextView textView3 = alarmsFragment.topLeftButton;
                        if (textView3 == null) {
                            m5.g_2.k("topLeftButton");
                            throw null;
                        }
                        textView3.setText(2131820580);
                    }
                }
                return;
        }
    }

}
