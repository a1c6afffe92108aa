/*
 * Static lookup tables from enum ordinal to a small case number, one for Screen and one for
 * AlarmScreen, filled once when the class loads.
 */
package ua.eldavan.ui;

import alarms.ui.AlarmScreen;

import app.device.Screen;

public abstract class ScreenSwitchMaps {

    // Map each enum constant to its case index in switch statements.
    public static final int[] $SwitchMap$app$device$Screen;
    public static final int[] $SwitchMap$alarms$ui$AlarmScreen;

    static {
        // Sized by the enum's current number of constants; any ordinal not assigned below stays 0,
        // which matches no listed case. Each NoSuchFieldError catch lets the table build even when
        // that constant is missing from the enum at run time.
        int[] screenMap = new int[Screen.values().length];
        try {
            screenMap[Screen.BRAND.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            screenMap[Screen.SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            screenMap[Screen.TIMER.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            screenMap[Screen.PLAYLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            screenMap[Screen.ALARM.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$device$Screen = screenMap;
        int[] alarmScreenMap = new int[AlarmScreen.values().length];
        try {
            alarmScreenMap[AlarmScreen.ALARM_CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            alarmScreenMap[AlarmScreen.STATION_SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            alarmScreenMap[AlarmScreen.RECURRENCE_SELECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$alarms$ui$AlarmScreen = alarmScreenMap;
    }

}
