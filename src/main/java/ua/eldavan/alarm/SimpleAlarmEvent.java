/*
 * Two shared events compared as instances: open the alarms list, or report a missing station.
 */
package ua.eldavan.alarm;

public final class SimpleAlarmEvent extends AlarmEvent {
    public static final SimpleAlarmEvent openAlarmsList = new SimpleAlarmEvent();
    public static final SimpleAlarmEvent showError = new SimpleAlarmEvent();
}
