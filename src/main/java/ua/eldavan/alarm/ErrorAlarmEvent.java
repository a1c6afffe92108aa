/*
 * Event posted by saveAlarm when the draft clashes with an alarm.
 */
package ua.eldavan.alarm;

public final class ErrorAlarmEvent extends AlarmEvent {
}
