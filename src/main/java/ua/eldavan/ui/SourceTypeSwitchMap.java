package ua.eldavan.ui;

import app.device.SourceType;

/**
 * Lookup from SourceType ordinal to switch case index; an unmapped entry stays 0.
 */
public abstract class SourceTypeSwitchMap {

    // Maps each SourceType constant to its case index in switch statements.
    public static final int[] $SwitchMap$app$device$SourceType;

    static {
        int[] map = new int[SourceType.values().length];
        // Each assignment is guarded so that a missing enum constant leaves its slot at 0 instead
        // of failing class initialization.
        try {
            map[SourceType.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceType.ALARM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceType.ALARM_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceType.WIDGET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$device$SourceType = map;
    }

}
