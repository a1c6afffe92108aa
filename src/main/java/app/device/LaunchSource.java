/*
 * Names the four ways the app can be launched. Every constant carries the same three intent-extra
 * key strings, which the getters expose.
 */
package app.device;

public enum LaunchSource {
    MAIN,
    ALARM,
    ALARM_DEFAULT,
    WIDGET;

    /**
     * These are instance fields, so each constant holds its own copy of identical values.
     */
    public final String EXTRA_IS_ALARM = "is_alarm";
    public final String EXTRA_ALARM_ID = "alarm_id";
    public final String EXTRA_PLAY_DEFAULT = "alarm_play_default";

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
