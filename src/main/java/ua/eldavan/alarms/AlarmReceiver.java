/*
 * Handles an alarm broadcast by looking up the alarm-id extra in the alarm store; a missing id or
 * unknown alarm ends the work. A found alarm is either disabled or scheduled again through the
 * AlarmController before playback starts. startRadio then checks for a connected network. Online
 * it starts the radio as a foreground service; offline it opens the default alarm screen. The
 * store, controller and intent builder come from Koin lazily, on first getValue().
 */
package ua.eldavan.alarms;

import alarms.ui.Alarm;
import alarms.ui.AlarmController;
import alarms.ui.AlarmStorage;
import alarms.ui.AlarmsRepository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import app.device.LaunchSource;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import playback.LaunchIntents;

import recurrence.Recurrence;

/**
 * An alarm going off: sets a repeating alarm again or turns a one-shot off, then starts the radio
 * service on the alarm's station.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    public final Lazy<AlarmStorage> alarmStore = KoinJavaComponent.inject(AlarmStorage.class);
    public final Lazy<AlarmController> alarmScheduler = KoinJavaComponent.inject(AlarmController.class);
    public final Lazy<LaunchIntents> launchIntents = KoinJavaComponent.inject(LaunchIntents.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmId = intent.getStringExtra(LaunchSource.ALARM.EXTRA_ALARM_ID);
        // The store is cast to AlarmsRepository for findAlarm, so the AlarmStorage bound in Koin
        // must be of that type or this throws ClassCastException.
        Alarm alarm = alarmId == null ? null : ((AlarmsRepository) alarmStore.getValue()).findAlarm(alarmId);
        if (alarm == null) {
            return;
        }
        AlarmController controller = alarmScheduler.getValue();
        // Only the first recurrence is checked. A list starting with NEVER counts as one-shot and
        // is disabled; any other is rescheduled. An empty list throws IndexOutOfBoundsException
        // here.
        if (alarm.recurrences.get(0) == Recurrence.NEVER) {
            controller.setAlarmEnabled(alarm.id, false);
        } else {
            controller.scheduleAlarm(alarm);
        }
        // Rescheduling comes before playback, so the next occurrence is already set even if
        // starting the radio throws.
        startRadio(context, alarm.stationId);
    }

    /**
     * The service plays the station with the id in EXTRA_ALARM_ID; without network the default
     * alarm sounds instead.
     */
    private void startRadio(Context context, String stationId) {
        LaunchIntents launchIntents = this.launchIntents.getValue();
        // getActiveNetworkInfo() returns null when there is no default network, hence the null
        // check before isConnected().
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            context.startActivity(launchIntents.intentFor(LaunchSource.ALARM_DEFAULT));
            return;
        }
        Intent service = launchIntents.intentFor(LaunchSource.ALARM).putExtra(LaunchSource.ALARM.EXTRA_ALARM_ID, stationId);
        // startForegroundService lets a receiver start the service while the app is in the
        // background on newer Android versions. The service must then call startForeground within
        // a short time.
        ContextCompat.startForegroundService(context, service);
    }
}
