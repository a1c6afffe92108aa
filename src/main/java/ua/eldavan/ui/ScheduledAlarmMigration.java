/*
 * On application start, detects a stored version code other than the current one, records the new
 * version and reschedules every enabled alarm through AlarmController.
 */
package ua.eldavan.ui;

import android.app.Application;
import android.content.SharedPreferences;

import alarms.ui.Alarm;
import alarms.ui.AlarmController;
import alarms.ui.AlarmsRepository;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.radioplayer.App;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ScheduledAlarmMigration extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        final SharedPreferences sharedPreferences = getSharedPreferences(
                "versions", MODE_PRIVATE
        );

        // After an app update, store the new version and schedule the enabled alarms again.
        if (sharedPreferences.getInt("version_code", 253) != 254) {

            Intrinsics.checkNotNull(sharedPreferences.getString("version_name", ""));

            // The version is saved before rescheduling, so if scheduling throws, the next start
            // will not retry it.
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("version_name", "2.4.6");
            edit.putInt("version_code", 254);
            edit.apply();

            // Works only when the concrete application class is App; any other subclass fails here
            // with ClassCastException.
            final App app = ((App) this);
            final ArrayList<Alarm> alarms = ((AlarmsRepository) app.alarmStorage.getValue()).alarms;

            final ArrayList enabledAlarms = new ArrayList();
            for (Alarm alarm : alarms) {
                if (alarm.enabled) {
                    enabledAlarms.add(alarm);
                }
            }

            final Iterator iterator = enabledAlarms.iterator();
            while (iterator.hasNext()) {
                ((AlarmController) app.alarmController.getValue()).scheduleAlarm((Alarm) iterator.next());
            }

        }

    }

}
