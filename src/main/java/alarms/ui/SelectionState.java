package alarms.ui;

/** The alarm list's mode: AlarmsUiState (normal) or NoneSelected (choosing alarms to delete). */
public abstract class SelectionState {
}
