package alarms.ui;

/** Where alarms are kept; AlarmsRepository is the one implementation and callers cast to it. */
public interface AlarmStorage {
}
