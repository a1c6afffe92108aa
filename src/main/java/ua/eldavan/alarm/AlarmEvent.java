package ua.eldavan.alarm;

/** What saving an alarm tells the alarm screen: SimpleAlarmEvent or ErrorAlarmEvent. */
public abstract class AlarmEvent {
}
