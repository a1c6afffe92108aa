/*
 * Robolectric tests of alarm scheduling. Alarms are saved through AlarmController, and the test
 * then checks what ShadowAlarmManager holds, the rows in AlarmDatabase, and what a fired alarm
 * starts. save returns the newest alarm in the repository's list. takeScheduled drains the
 * shadow's alarms, so each later check sees only the alarms set after it. Other cases re-run the
 * app's start with restartApp, fire alarms through the shadow, and idle the main looper so
 * broadcasts and posted work finish before asserting.
 */
package alarms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import app.radioplayer.ext.FavoritesStore;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import ua.eldavan.alarms.DefaultAlarmActivity;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.radioplayer.Phone;
import app.alarm.db.AlarmDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import recurrence.Recurrence;
import recurrence.RecurrencesMapper;
import ua.eldavan.alarm.AlarmDraft;
import ua.eldavan.radioplayer.RadioTest;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulingTest extends RadioTest {
    Context context = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarmManager;
    AlarmController controller;
    AlarmsRepository repository;

    @Before
    public void setUp() {
        // This flag is static shadow state, so it is reset before every test. One test then turns
        // it off.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        controller = get(AlarmController.class);
        // The cast gives direct access to the repository's alarms list, which the helpers read.
        repository = (AlarmsRepository) get(AlarmStorage.class);
    }

    Alarm save(int hour, int minute, String stationId, Recurrence... recurrences) {
        AlarmDraft draft = new AlarmDraft();
        draft.hour = hour;
        draft.minute = minute;
        draft.stationId = stationId;
        draft.stationIconUrl = "logo-" + stationId;
        draft.recurrences = RecurrencesMapper.map(Arrays.asList(recurrences));
        controller.saveAlarm(draft);
        // Relies on the newly saved alarm being the last element of the list.
        return repository.alarms.get(repository.alarms.size() - 1);
    }

    /** The alarm ids of the alarms set in AlarmManager, and clears them. */
    List<String> takeScheduled() {
        List<String> ids = new ArrayList<>();
        for (ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            // Each alarm is identified by the "alarm_id" extra of the intent inside its
            // PendingIntent.
            ids.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarm_id"));
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }
        return ids;
    }

    /**
     * Works on a clone, so the caller's calendar is unchanged. Seconds and milliseconds are zeroed
     * so that computed times compare exactly.
     */
    static Calendar at(Calendar day, int hour, int minute) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Test
    public void savingAnAlarmSetsItAtItsNextTime() {
        Calendar now = Calendar.getInstance();
        // Two hours ahead, wrapping past midnight. At 23:10 hour is 1, at(now, 1, 15) falls before
        // now, and the next line moves it to tomorrow at 01:15.
        int hour = (now.get(Calendar.HOUR_OF_DAY) + 2) % 24;
        Calendar expected = at(now, hour, 15);
        if (expected.before(now)) expected.add(Calendar.DAY_OF_YEAR, 1);
        Alarm oneShot = save(hour, 15, "3", Recurrence.NEVER);
        ScheduledAlarm next = alarmManager.peekNextScheduledAlarm();
        // Allows one second of drift between the computed and the scheduled trigger time.
        assertEquals(expected.getTimeInMillis(), next.getTriggerAtMs(), 1000);
        // An exact alarm is set as an alarm clock whose trigger time equals the alarm's own.
        assertEquals(next.getTriggerAtMs(), next.getAlarmClockInfo().getTriggerTime());
        assertEquals(oneShot.id, shadowOf(next.operation).getSavedIntent().getStringExtra("alarm_id"));
        assertEquals(Arrays.asList(oneShot.id), takeScheduled());

        // Repeating today and tomorrow at the minute that is now: today's has passed, so tomorrow.
        Recurrence today = Recurrence.values()[(now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1];
        // today maps Calendar's Monday (2) to index 1 and Sunday (1) to index 7. tomorrow wraps,
        // so index 7 % 7 + 1 gives 1, which is Monday.
        Recurrence tomorrow = Recurrence.values()[today.ordinal() % 7 + 1];
        save(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "2", today, tomorrow);
        expected = at(now, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        expected.add(Calendar.DAY_OF_YEAR, 1);
        // No tolerance here: at() fixes the seconds to zero.
        assertEquals(expected.getTimeInMillis(), alarmManager.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void withoutExactAlarmAccessTheAlarmIsSetInexact() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        save(7, 30, "3", Recurrence.NEVER);
        ScheduledAlarm next = alarmManager.peekNextScheduledAlarm();
        // Without exact-alarm access there is no alarm-clock info, only a plain RTC_WAKEUP alarm.
        assertNull(next.getAlarmClockInfo());
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
    }

    @Test
    public void fireTimeIsTheNextStrictlyLaterOne() {
        // A fixed Wednesday at 10:00 in a fixed zone, so the results depend neither on the
        // machine's clock nor on its zone.
        Calendar wednesday = Calendar.getInstance(TimeZone.getTimeZone("Europe/Kyiv"));
        // clear() zeroes every field, milliseconds included, before the date is set.
        wednesday.clear();
        wednesday.set(2024, Calendar.MAY, 15, 10, 0, 0);
        // A later time on the same weekday fires today.
        assertEquals(at(wednesday, 11, 0).getTimeInMillis(), Recurrence.WEDNESDAY.getFireTime(11, 0, wednesday));
        Calendar nextWeek = at(wednesday, 10, 0);
        nextWeek.add(Calendar.DAY_OF_YEAR, 7);
        // The exact current time is not strictly later, so the fire time moves a full week ahead.
        assertEquals(nextWeek.getTimeInMillis(), Recurrence.WEDNESDAY.getFireTime(10, 0, wednesday));
        Calendar monday = at(wednesday, 9, 0);
        monday.add(Calendar.DAY_OF_YEAR, 5);
        // From Wednesday, the next Monday is five days on.
        assertEquals(monday.getTimeInMillis(), Recurrence.MONDAY.getFireTime(9, 0, wednesday));
        Calendar tomorrow = at(wednesday, 9, 0);
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // NEVER at a time already past fires the next day.
        assertEquals(tomorrow.getTimeInMillis(), Recurrence.NEVER.getFireTime(9, 0, wednesday));
        // getFireTime leaves the calendar it is given unchanged.
        assertEquals(10, wednesday.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void deletingAnAlarmRemovesItsRowsFromBothTables() {
        Alarm kept = save(6, 0, "1", Recurrence.NEVER);
        Alarm alarm = save(7, 30, "3", Recurrence.MONDAY, Recurrence.FRIDAY);
        assertEquals(Arrays.asList(Recurrence.MONDAY, Recurrence.FRIDAY), alarm.recurrences);
        AlarmDatabase db = get(AlarmDatabase.class);
        // Three rows: one for the NEVER alarm and one for each of the two weekdays, so every
        // recurrence, NEVER included, gets its own row.
        assertEquals(3, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "recurrences_to_alarms"));
        repository.removeAlarm(alarm.id);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "alarms"));
        // Only the kept alarm's single recurrence row survives the removal.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "recurrences_to_alarms"));
        assertEquals(kept.id, repository.alarms.get(0).id);
        assertEquals(1, repository.alarms.size());
    }

    /** The next start of the app (Koin, then the update check of ScheduledAlarmMigration). */
    static void restartApp() {
        // Koin is stopped first, so that the application's onCreate starts it again from an empty
        // context.
        DefaultContextExtKt.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void afterBootAndAfterAnUpdateTheEnabledAlarmsAreSetAgain() {
        Alarm enabled = save(7, 30, "3", Recurrence.MONDAY);
        Alarm disabled = save(8, 0, "2", Recurrence.NEVER);
        controller.setAlarmEnabled(disabled.id, false);
        // Clears what the two saves scheduled, so the checks below see only what the reboot sets
        // again.
        takeScheduled();

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the boot broadcast to its receiver before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(enabled.id), takeScheduled());

        // An older stored version makes the next start treat itself as an update. That start
        // reschedules the alarms and writes 254 in place of 253.
        context.getSharedPreferences("versions", 0).edit().putInt("version_code", 253).commit();
        restartApp();
        assertEquals(Arrays.asList(enabled.id), takeScheduled());
        assertEquals(254, context.getSharedPreferences("versions", 0).getInt("version_code", 0));
        // Once the version is stored, a start does nothing.
        restartApp();
        assertTrue(takeScheduled().isEmpty());
    }

    @Test
    public void aFiredAlarmStartsTheRadioAndIsSetAgainOrTurnedOff() {
        // A one-shot alarm that fires is switched off and is not set again.
        Alarm oneShot = save(7, 30, "3", Recurrence.NEVER);
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.findAlarm(oneShot.id).enabled);
        assertTrue(takeScheduled().isEmpty());
        // The alarm starts RadioService with the ALARM_AUDIO action. Its alarm_id extra carries
        // the station id "3" that was passed to save.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("ALARM_AUDIO", service.getAction());
        assertEquals("ua.eldavan.player.service.RadioService", service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("is_alarm", false));
        assertEquals("3", service.getStringExtra("alarm_id"));

        // A repeating alarm that fires stays enabled and is scheduled again for its next Tuesday.
        Alarm repeating = save(6, 45, "2", Recurrence.TUESDAY);
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository.findAlarm(repeating.id).enabled);
        assertEquals(Arrays.asList(repeating.id), takeScheduled());
        assertEquals("2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("alarm_id"));
    }

    @Test
    public void aFiredAlarmPlaysItsStationFromTheServer() throws Exception {
        Phone.setUp();
        save(7, 30, "3", Recurrence.NEVER);
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the started intent through a real service instance, so that playback can be
        // observed.
        RadioService service = Robolectric.buildService(RadioService.class, intent).create().startCommand(0, 1).get();
        // Waits until the player streams the test server's URL for station 3.
        await("the alarm's station playing", () -> service.getPlayer().isPlaying()
                && service.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().equals(server.baseUrl() + "stream/3"));
        assertEquals(3, get(FavoritesStore.class).playbackState.station.id);
    }

    @Test
    public void withoutNetworkTheDefaultAlarmSoundsLouderEachSecond() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the alarm opens DefaultAlarmActivity and no service is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        save(7, 30, "3", Recurrence.NEVER);
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DefaultAlarmActivity.class.getName(), intent.getComponent().getClassName());

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // Registers a 60000 ms clip with no preparation delay for the default alarm sound, so
        // ShadowMediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Starting the music volume at 1 lets the rising volume be observed as it climbs to 3 or
        // more.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // A locked keyguard checks that the activity shows itself over the lock screen.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        DefaultAlarmActivity activity = Robolectric.buildActivity(DefaultAlarmActivity.class, intent).setup().get();
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(activity.player.isPlaying());
        await("a louder sound", () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) >= 3);
    }
}
