package alarms.ui;

/** The alarm list's normal mode: switches shown, the right button adds an alarm. */
public final class AlarmsUiState extends SelectionState {
    /**
     * Holds no fields, so this one instance serves for every use.
     */
    public static final AlarmsUiState instance = new AlarmsUiState();
}
