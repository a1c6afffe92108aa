/*
 * Lists four screen constants for the alarm flow, in declaration order.
 */
package alarms.ui;

public enum AlarmScreen {
    ALARM_CREATION,
    RECURRENCE_SELECTION,
    STATION_SELECTION,
    ALARMS_LIST
}
