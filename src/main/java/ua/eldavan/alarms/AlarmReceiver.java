package ua.eldavan.alarms;

import alarms.ui.Alarm;
import alarms.ui.AlarmController;
import alarms.ui.AlarmStorage;
import alarms.ui.AlarmsRepository;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.device.LaunchSource;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import recurrence.Recurrence;

/**
 * An alarm going off: sets a repeating alarm again or turns a one-shot off, then starts the radio
 * service on the alarm's station.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    public final Lazy<AlarmStorage> alarmStore = KoinJavaComponent.inject(AlarmStorage.class);
    public final Lazy<AlarmController> alarmScheduler = KoinJavaComponent.inject(AlarmController.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmId = intent.getStringExtra(LaunchSource.ALARM.EXTRA_ALARM_ID);
        Alarm alarm = alarmId == null ? null : ((AlarmsRepository) alarmStore.getValue()).findAlarm(alarmId);
        if (alarm == null) {
            return;
        }
        AlarmController controller = alarmScheduler.getValue();
        if (alarm.recurrences.get(0) == Recurrence.NEVER) {
            controller.setAlarmEnabled(alarm.id, false);
        } else {
            controller.scheduleAlarm(alarm);
        }
        startRadio(context, alarm.stationId);
    }

    /** The service plays the station with the id in EXTRA_ALARM_ID. */
    private static void startRadio(Context context, String stationId) {
        Intent service = new Intent("ALARM_AUDIO")
                .setComponent(new ComponentName(context, "ua.eldavan.player.service.RadioService"))
                .putExtra(LaunchSource.ALARM.EXTRA_IS_ALARM, true)
                .putExtra(LaunchSource.ALARM.EXTRA_ALARM_ID, stationId);
        ContextCompat.startForegroundService(context, service);
    }
}
