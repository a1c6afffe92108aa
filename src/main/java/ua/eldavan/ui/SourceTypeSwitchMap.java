package ua.eldavan.ui;

import app.device.LaunchSource;

/**
 * Lookup from LaunchSource ordinal to switch case index; an unmapped entry stays 0.
 */
public abstract class SourceTypeSwitchMap {

    // Maps each SourceType constant to its case index in switch statements.
    public static final int[] $SwitchMap$app$device$SourceType;

    static {
        int[] map = new int[LaunchSource.values().length];
        // Each assignment is guarded so that a missing enum constant leaves its slot at 0 instead
        // of failing class initialization.
        try {
            map[LaunchSource.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LaunchSource.ALARM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LaunchSource.ALARM_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LaunchSource.WIDGET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$device$SourceType = map;
    }

}
