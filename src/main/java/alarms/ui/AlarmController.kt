/*
 * Turns an alarm draft into a stored, scheduled system alarm, and switches stored alarms on or
 * off. saveAlarm builds an Alarm and schedules it through scheduleAlarm. It then writes the alarm
 * to the alarms and recurrences_to_alarms tables with hand-built SQL through the repository's
 * dbHelper, and copies the change into the helper's dao list before calling dao.refresh().
 * scheduleAlarm works out the next trigger time and registers a broadcast PendingIntent with
 * request code alarm.id.hashCode(). setAlarmEnabled, and cancelling elsewhere, rebuild that same
 * intent and request code so AlarmManager matches the scheduled entry. storage must be an
 * AlarmsRepository, or the casts throw ClassCastException.
 */
package alarms.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import recurrence.Recurrence
import recurrence.RecurrencesMapper
import ua.eldavan.alarm.AlarmDraft
import ua.eldavan.alarms.AlarmReceiver
import app.device.LaunchSource
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AlarmController (
    context: Context,
    val storage: AlarmStorage,
    val recurrencesMapper: RecurrencesMapper
) {
    /**
     * The application context is kept, so the controller never holds on to an Activity passed in
     * by a caller.
     */
    val context: Context = context.applicationContext
    val alarmManager: AlarmManager = this.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private fun escapeSql(value: Any?): String = value.toString().replace("'", "''")

    /**
     * Every saved alarm is created enabled. It is scheduled before any database write, so it stays
     * scheduled even if the writes below fail.
     */
    fun saveAlarm(alarmConfig: AlarmDraft) {
        val hour = alarmConfig.hour
        val minute = alarmConfig.minute
        val stationId = alarmConfig.stationId
        val stationIconUrl = alarmConfig.stationIconUrl
        val draftRecurrences = alarmConfig.recurrences
        // Presizes to the recurrence count when they form a Collection, else to 10.
        val recurrences = ArrayList<Recurrence>(if (draftRecurrences is Collection<*>) draftRecurrences.size else 10)
        // Each draft entry is unwrapped to its Recurrence, keeping the draft's order.
        val iterator = draftRecurrences.iterator()
        while (iterator.hasNext()) {
            recurrences.add(iterator.next().recurrence)
        }
        val newAlarm = Alarm(
            hour,
            minute,
            stationId,
            stationIconUrl,
            true,
            recurrences
        )
        this.scheduleAlarm(newAlarm)
        val repository = this.storage as AlarmsRepository
        val helper = repository.dbHelper
        // Only the row count matters here: a nonzero count sends the save down the update path
        // instead of the insert path.
        val cursor = helper.getWritableDatabase().rawQuery("SELECT * FROM alarms WHERE alarm_id = '" + escapeSql(newAlarm.id) + "' LIMIT 1", null)
        val already = cursor.getCount() > 0
        cursor.close()
        // On update, the recurrence links are not compared: all of them are deleted and the
        // current list is inserted again.
        if (already) {
            val enabledInt = if (newAlarm.enabled) 1 else 0
            val updateQuery = "UPDATE alarms SET hour = " + hour + ", minute = " + minute + ", is_enabled = " + enabledInt + ", station_id = '" + escapeSql(stationId) + "', station_icon_url = '" + escapeSql(stationIconUrl) + "' WHERE alarm_id = '" + escapeSql(newAlarm.id) + "'"
            val deleteRecurrencesQuery = "DELETE FROM recurrences_to_alarms WHERE alarm_id = '" + escapeSql(newAlarm.id) + "'"
            // All three statements run, even if an earlier one fails
            val updated = helper.executeQueries(updateQuery)
            val deletedRec = helper.executeQueries(deleteRecurrencesQuery)
            // The cached list is changed only when all three writes report success. If any fails,
            // dao.alarms is left as it was.
            if (updated and deletedRec and helper.insertRecurrences(newAlarm.id, recurrences)) {
                val dao = helper.dao
                if (dao != null) {
                    val alarms = dao.alarms
                    // The cached entry with the same id is replaced. If there is none, nothing is
                    // added and refresh is not called.
                    val existing = alarms.firstOrNull { it.id == newAlarm.id }
                    if (existing != null) {
                        alarms.remove(existing)
                        alarms.add(newAlarm)
                        dao.refresh()
                    }
                    return
                }
            }
            return
        }
        // is_enabled is always 1 here, because newAlarm was built with enabled = true.
        val insertQuery = "INSERT INTO alarms (alarm_id, hour, minute, is_enabled, station_id, station_icon_url) VALUES ('" + escapeSql(newAlarm.id) + "', " + hour + ", " + minute + ", " + (if (newAlarm.enabled) 1 else 0) + ", '" + escapeSql(stationId) + "', '" + escapeSql(stationIconUrl) + "')"
        val ok = helper.executeQueries(insertQuery)
        // With the infix and, insertRecurrences runs even when the insert failed. The cache is
        // updated only if both succeed.
        if (ok and helper.insertRecurrences(newAlarm.id, recurrences)) {
            val dao = helper.dao
            if (dao != null) {
                dao.alarms.add(newAlarm)
                dao.refresh()
            }
        }
    }

    fun createAlarmIntent(alarm: Alarm): Intent {
        val appCtx = context.applicationContext
        val intent = Intent(appCtx.applicationContext, AlarmReceiver::class.java)
        intent.putExtra(LaunchSource.ALARM.EXTRA_ALARM_ID, alarm.id)
        return intent
    }

    /**
     * Computes the next trigger time in epoch milliseconds, then hands the alarm to AlarmManager.
     * An empty recurrence list makes first() throw NoSuchElementException.
     */
    fun scheduleAlarm(alarm: Alarm) {
        var triggerTime: Long

        // NEVER as the first recurrence means a one-shot alarm at the next occurrence of
        // hour:minute. For example, at 08:30 an alarm for 07:15 lands on today 07:15, which is not
        // after now, so it moves to tomorrow 07:15.
        if (alarm.recurrences.first() == Recurrence.NEVER) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, alarm.hour)
            calendar.set(Calendar.MINUTE, alarm.minute)
            calendar.set(Calendar.SECOND, 0)
            
            // With <=, a time equal to the current moment is also pushed to the next day.
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            triggerTime = calendar.timeInMillis
        } else {
            val alarmSetTime = Calendar.getInstance()
            var nearestRecurrence = alarm.recurrences.first()
            
            var week = alarmSetTime.get(Calendar.WEEK_OF_YEAR)
            var dayOfWeek = alarmSetTime.get(Calendar.DAY_OF_WEEK)
            var hour = alarmSetTime.get(Calendar.HOUR_OF_DAY)
            var minute = alarmSetTime.get(Calendar.MINUTE)
            
            // The first recurrence is the starting candidate. Later ones replace it only if they
            // fire strictly earlier.
            var calculatedTime = nearestRecurrence.getFireTime(alarm.hour, alarm.minute, alarmSetTime)
            
            // Pick the recurrence that fires first, restoring the calendar before each probe
            for (i in 1 until alarm.recurrences.size) {
                alarmSetTime.set(Calendar.WEEK_OF_YEAR, week)
                alarmSetTime.set(Calendar.DAY_OF_WEEK, dayOfWeek)
                alarmSetTime.set(Calendar.HOUR_OF_DAY, hour)
                alarmSetTime.set(Calendar.MINUTE, minute)
                
                val recurrence = alarm.recurrences[i]
                val fireTime = recurrence.getFireTime(alarm.hour, alarm.minute, alarmSetTime)
                
                // Because the test is strict, a tie keeps the recurrence that comes earlier in the
                // list.
                if (fireTime < calculatedTime) {
                    nearestRecurrence = recurrence
                    calculatedTime = fireTime
                }
            }
            
            // The winner's time is computed again on a fresh calendar, which reads the clock anew,
            // rather than reusing calculatedTime.
            val nearestCalendar = Calendar.getInstance()
            triggerTime = nearestRecurrence.getFireTime(alarm.hour, alarm.minute, nearestCalendar)
        }

        val intent = this.createAlarmIntent(alarm)
        val applicationContext = context.applicationContext
        // FLAG_UPDATE_CURRENT with the same request code reuses the existing PendingIntent, so
        // scheduling an alarm again replaces its earlier entry. FLAG_IMMUTABLE is required for
        // apps targeting API 31+.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            alarm.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The broadcast intent also serves as the alarm clock's show intent.
        val alarmClockInfo = AlarmManager.AlarmClockInfo(triggerTime, pendingIntent)
        val sdkInt = Build.VERSION.SDK_INT
        val alarmManager = this.alarmManager
        // Without exact-alarm access (API 31+) setAlarmClock throws SecurityException, so the
        // alarm is set inexact instead.
        if (sdkInt >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        } else {
            alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
        }

        TimeUnit.MILLISECONDS.toSeconds(triggerTime - System.currentTimeMillis())
    }

    /**
     * findAlarm!! throws before any database change if the id is unknown. The Alarm read here is
     * what gets scheduled or cancelled.
     */
    fun setAlarmEnabled(alarmId: String, enabled: Boolean) {
        val alarm = (this.storage as AlarmsRepository).findAlarm(alarmId)!!
        val repository = this.storage as AlarmsRepository
        
        // The cached alarm is flipped only if the UPDATE reports success.
        if (repository.dbHelper.executeQueries("UPDATE alarms SET is_enabled = " + (if (enabled) 1 else 0) + " WHERE alarm_id = '" + escapeSql(alarmId) + "'")) {
            val dao = repository.dbHelper.dao
            if (dao != null) {
                val matchingAlarm = dao.alarms.firstOrNull { it.id == alarmId }
                if (matchingAlarm != null) {
                    matchingAlarm.enabled = enabled
                    dao.refresh()
                }
            }
        }


        // Scheduling or cancelling happens whether or not the database update succeeded.
        if (enabled) {
            this.scheduleAlarm(alarm)
        } else {
            val alarmIntent = this.createAlarmIntent(alarm)
            val applicationContext = this.context.applicationContext
            // The same intent and request code as scheduleAlarm, so cancel removes exactly that
            // alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                alarm.id.hashCode(),
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = this.alarmManager
            alarmManager.cancel(pendingIntent)
        }
    }
}
