/*
 * Mutable fields of the alarm being edited, filled by AlarmViewModel and updated from the time
 * picker.
 */
package ua.eldavan.alarm;

import java.util.List;

import recurrence.RecurrenceItem;

public final class AlarmDraft {
    public String alarmId;
    public String stationId;
    public String stationIconUrl;
    public String stationName;
    public int hour;
    public int minute;
    public List<RecurrenceItem> recurrences;
}
