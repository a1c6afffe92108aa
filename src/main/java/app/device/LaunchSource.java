package app.device;

/**
 * Each constant carries the same intent extra keys; the keys do not vary per constant.
 */
public enum LaunchSource {
    MAIN,
    ALARM,
    ALARM_DEFAULT,
    WIDGET;

    private static final f5.a_2 ENTRIES = M5.d_2.m(values());
    private final String EXTRA_IS_ALARM = "is_alarm";
    private final String EXTRA_ALARM_ID = "alarm_id";
    private final String EXTRA_PLAY_DEFAULT = "alarm_play_default";

    public static f5.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getEXTRA_ALARM_ID() {
        return this.EXTRA_ALARM_ID;
    }

    public final String getEXTRA_IS_ALARM() {
        return this.EXTRA_IS_ALARM;
    }

    public final String getEXTRA_PLAY_DEFAULT() {
        return this.EXTRA_PLAY_DEFAULT;
    }
}
