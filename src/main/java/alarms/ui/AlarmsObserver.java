/*
 * Reacts to two observed values of the alarms screen, chosen by kind. Kind 0 receives the alarm
 * list: it shows or hides the top-left button, swaps the adapter's list and dispatches a diff. Any
 * other kind receives a SelectionState: it sets the adapter's selection mode, marks every row
 * changed and relabels both top buttons. Both paths touch the fragment's views and adapter, which
 * must already be set or the access throws. A null value does nothing.
 */
package alarms.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.radioplayer.R;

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
                    // An empty list hides the top-left button with INVISIBLE, so the button keeps
                    // its space in the layout.
                    if (list.isEmpty()) {
                        TextView textView = alarmsFragment.topLeftButton;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topLeftButton");
                            throw null;
                        }
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        TextView textView = alarmsFragment.topLeftButton;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topLeftButton");
                            throw null;
                        }
                        textView.setVisibility(View.VISIBLE);
                    }
                    AlarmsAdapter alarmsAdapter = alarmsFragment.alarmsAdapter;
                    if (alarmsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmsAdapter");
                        throw null;
                    }
                    // The old list is read before the swap so the diff can compare it with the new
                    // one. The adapter gets a copy, while the diff reads the received list, which
                    // holds the same items at this point.
                    ArrayList oldAlarms = alarmsAdapter.alarms;
                    alarmsAdapter.alarms = new ArrayList<>(list);
                    // The diff is computed on the calling thread, and dispatchUpdatesTo issues the
                    // item notifications that turn the old list into the new one.
                    DiffUtil.calculateDiff(new AlarmsDiffCallback(oldAlarms, list)).dispatchUpdatesTo(alarmsAdapter);
                }
                return;
            default:
                if (object != null) {
                    AlarmsFragment alarmsFragment = this.screen;
                    // Only the NoneSelected instance sets noneSelected; every other SelectionState
                    // counts as false.
                    boolean noneSelected = ((SelectionState)object).equals(NoneSelected.INSTANCE);
                    AlarmsAdapter alarmsAdapter = alarmsFragment.alarmsAdapter;
                    if (alarmsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmsAdapter");
                        throw null;
                    }
                    alarmsAdapter.selectionMode = noneSelected;
                    // The diff uses the current list as both old and new, so every row is redrawn
                    // with noneSelected as its payload.
                    DiffUtil.calculateDiff(new AlarmSelectionDiffCallback(alarmsAdapter.alarms, noneSelected)).dispatchUpdatesTo(alarmsAdapter);
                    // With noneSelected, the right button turns red and reads alarms_delete while
                    // the left reads alarms_done. Otherwise the buttons show white alarms_add and
                    // alarms_edit.
                    if (noneSelected) {
                        TextView textView = alarmsFragment.topRightButton;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topRightButton");
                            throw null;
                        }
                        textView.setTextColor(Color.RED);
                        TextView textView2 = alarmsFragment.topRightButton;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topRightButton");
                            throw null;
                        }
                        textView2.setText(R.string.alarms_delete);
                        TextView textView3 = alarmsFragment.topLeftButton;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topLeftButton");
                            throw null;
                        }
                        textView3.setText(R.string.alarms_done);
                    } else {
                        TextView textView = alarmsFragment.topRightButton;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topRightButton");
                            throw null;
                        }
                        textView.setTextColor(Color.WHITE);
                        TextView textView2 = alarmsFragment.topRightButton;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topRightButton");
                            throw null;
                        }
                        textView2.setText(R.string.alarms_add);
                        TextView textView3 = alarmsFragment.topLeftButton;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topLeftButton");
                            throw null;
                        }
                        textView3.setText(R.string.alarms_edit);
                    }
                }
                return;
        }
    }

}
