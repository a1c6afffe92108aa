/*
 * Reacts for AlarmFragment to two kinds of LiveData values, chosen by kind. Kind 0 takes
 * AlarmEvent values: openAlarmsList asks the fragment's listener to show the alarms list, while
 * ErrorAlarmEvent and showError show long toasts with the clash or missing-station text. Any other
 * kind takes an hour and minute Pair and moves the fragment's time picker to that time today. Null
 * values are ignored in both roles.
 */
package ua.eldavan.alarm;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import alarms.AlarmClickListener;
import alarms.ui.AlarmScreen;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import kotlin.Pair;

import java.util.Calendar;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.radioplayer.R;

public final class AlarmEventObserver implements Observer {
    public final int kind;
    public final AlarmFragment fragment;

    public AlarmEventObserver(AlarmFragment alarmFragment, int kind) {
        this.kind = kind;
        this.fragment = alarmFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    AlarmEvent alarmEvent = (AlarmEvent) obj;
                    boolean equals = alarmEvent.equals(SimpleAlarmEvent.openAlarmsList);
                    AlarmFragment alarmFragment = this.fragment;
                    if (equals) {
                        AlarmClickListener alarmListener = alarmFragment.listener;
                        // With no listener attached, the navigation request is dropped.
                        if (alarmListener != null) {
                            alarmListener.navigateToDirection(AlarmScreen.ALARMS_LIST);
                            return;
                        }
                        return;
                    }
                    if (alarmEvent instanceof ErrorAlarmEvent) {
                        // A detached fragment has no context, so the toast is skipped rather than
                        // failing.
                        Context context = alarmFragment.getContext();
                        if (context != null) {
                            String message = alarmFragment.getString(R.string.alarm_clash);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        return;
                    }
                    if (alarmEvent.equals(SimpleAlarmEvent.showError)) {
                        Context context2 = alarmFragment.getContext();
                        if (context2 != null) {
                            Toast.makeText(context2, context2.getString(R.string.alarm_no_station), Toast.LENGTH_LONG).show();
                            return;
                        }
                        return;
                    }
                    // Any other AlarmEvent value reaches here and throws, so each new event type
                    // needs its own branch above.
                    throw new NoWhenBranchMatchedException();
                }
                return;
            default:
                if (obj != null) {
                    Pair pair = (Pair) obj;
                    // First is the hour and second the minute; both are read through Number, so
                    // any boxed numeric type works.
                    int hour = ((Number) pair.getFirst()).intValue();
                    int minute = ((Number) pair.getSecond()).intValue();
                    Calendar calendar = Calendar.getInstance();
                    // The hour is on a 24-hour scale; the date stays today.
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    // Example: the pair (7, 30) gives today at 07:30, with seconds and
                    // milliseconds left at their current values.
                    Date time = calendar.getTime();
                    SingleDateAndTimePicker singleDateAndTimePicker = this.fragment.timePicker;
                    // timePicker must be set before a pair arrives; otherwise the
                    // uninitialized-property exception is thrown.
                    if (singleDateAndTimePicker != null) {
                        singleDateAndTimePicker.setDefaultDate(time);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                        throw null;
                    }
                }
                return;
        }
    }
}
