package ua.eldavan.alarm;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Pairs a calendar with the fragment that uses it; a time chosen in the picker goes into the
 * draft's hour and minute.
 */
public final class CalendarHolder implements SingleDateAndTimePicker.OnDateChangedListener {
    public final Calendar calendar;
    public final AlarmFragment fragment;

    public CalendarHolder(Calendar calendar, AlarmFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(String displayed, Date date) {
        Calendar calendar = this.calendar;
        calendar.setTime(date);
        AlarmDraft draft = this.fragment.getViewModel().draft;
        draft.hour = calendar.get(Calendar.HOUR_OF_DAY);
        draft.minute = calendar.get(Calendar.MINUTE);
    }
}
