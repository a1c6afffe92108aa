package alarms.ui;

/**
 * The screens of the alarms flow.
 */
public enum AlarmScreen {
    ALARM_CREATION,
    RECURRENCE_SELECTION,
    STATION_SELECTION,
    ALARMS_LIST;

    /**
     * Cached entries list built once from values().
     */
    private static final f5.a_2 $ENTRIES = M5.d_2.m(values());

    public static f5.a_2 getEntries() {
        return $ENTRIES;
    }
}
