package alarms;

import alarms.ui.AlarmScreen;

/** The host that opens the alarm screens (MainActivity): ALARMS_LIST goes back, the others open on the back stack. */
public interface AlarmClickListener {
    void navigateToDirection(AlarmScreen direction);
}
