package ua.eldavan.alarm;

import java.util.Calendar;

/**
 * Pairs a calendar with the fragment that uses it; holds no logic.
 */
public final class CalendarHolder {
    public final Calendar calendar;
    public final AlarmFragment fragment;

    public CalendarHolder(Calendar calendar, AlarmFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }
}
