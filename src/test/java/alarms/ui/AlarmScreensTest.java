/*
 * Robolectric tests that drive MainActivity's alarm screens by tapping views. setUp loads the
 * stations, starts the activity and opens the alarm list. The helpers tap, go back and read rows,
 * idling the main looper after each action so that fragment transactions and clicks settle.
 * newAlarm and pickStation walk the editor and the station picker. save bypasses the UI to create
 * alarms directly, and scheduledIds reads the shadow AlarmManager without clearing it.
 */
package alarms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.alarm.db.AlarmDatabase;
import app.radio.stations.StationStore;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import mapper.StationUiMapper;
import recurrence.Recurrence;
import recurrence.RecurrenceItem;
import recurrence.RecurrenceOptions;
import recurrence.RecurrencesMapper;
import ua.eldavan.alarm.AlarmDraft;
import ua.eldavan.alarm.AlarmViewModel;
import ua.eldavan.ui.AnalyticsTracker;
import ua.eldavan.alarm.AlarmFragment;
import ua.eldavan.alarm.LoadedState;
import ua.eldavan.radioplayer.R;
import ua.eldavan.radioplayer.MainActivity;
import ua.eldavan.radioplayer.RadioTest;

@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest extends RadioTest {
    Context context = RuntimeEnvironment.getApplication();
    AlarmsRepository repository;
    MainActivity host;

    @Before
    public void setUp() throws Exception {
        // Static shadow state, so exact-alarm access is restored before each test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        repository = (AlarmsRepository) get(AlarmStorage.class);
        StationStore stations = get(StationStore.class);
        stations.reloadStations();
        // The alarm screens need station data, so setUp waits for the station list before building
        // the activity.
        await("the stations", stations.visibleStationsSubject::hasValue);
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.alarmItem.performClick();
        // Runs the fragment transaction started by the alarm item's click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View screen() {
        // Whichever fragment currently fills the viewPager container, so the result changes as
        // screens are pushed and popped.
        return host.getSupportFragmentManager().findFragmentById(R.id.viewPager).getView();
    }

    void tap(int id) {
        screen().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void back() {
        // popBackStack is asynchronous, so the looper is idled to apply it.
        host.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    View row(int listId, int position) {
        RecyclerView list = screen().findViewById(listId);
        try {
            // A row exists only once the list has laid it out, so this waits for its view holder.
            await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        } catch (InterruptedException e) {
            // Turns the interruption into an assertion failure, so callers need not declare
            // InterruptedException.
            throw new AssertionError(e);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    boolean checked(int position) {
        return ((CheckBox) row(R.id.recurrencesList, position).findViewById(R.id.recurrenceToggle)).isChecked();
    }

    /** The alarm screen, opened from the list, with the time typed into the picker and the stations loaded. */
    AlarmFragment newAlarm(int hour, int minute) throws InterruptedException {
        // On the alarm list, the top-right button opens a new alarm's editor.
        tap(R.id.btnTopRight);
        SingleDateAndTimePicker picker = screen().findViewById(R.id.alarm_time_picker);
        ((EditText) picker.getChildAt(0)).setText(String.valueOf(hour));
        ((EditText) picker.getChildAt(1)).setText(String.valueOf(minute));
        AlarmFragment fragment = (AlarmFragment) host.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        // Waits until the editor's view model has loaded its stations, so the station row can be
        // used.
        await("the stations", () -> fragment.getViewModel().stationsState.getValue() instanceof LoadedState);
        return fragment;
    }

    /** Taps the station picker's row of that name (or its last row), and goes back. */
    void pickStation(String name) throws InterruptedException {
        tap(R.id.alarm_station);
        RecyclerView list = screen().findViewById(R.id.stationsList);
        await("the station rows", () -> list.getAdapter().getItemCount() > 0);
        // Starts at the last row and walks upward until the name matches. With a null name, the
        // last row is taken.
        int position = list.getAdapter().getItemCount() - 1;
        while (name != null && !text(row(R.id.stationsList, position), R.id.stationName).equals(name)) position--;
        row(R.id.stationsList, position).performClick();
        // Returns to the editor once the station is chosen.
        back();
    }

    Alarm save(int hour, int minute, String stationId, Recurrence... recurrences) {
        AlarmDraft draft = new AlarmDraft();
        draft.hour = hour;
        draft.minute = minute;
        draft.stationId = stationId;
        draft.stationIconUrl = server.baseUrl() + "logo/" + stationId + ".png";
        draft.recurrences = RecurrencesMapper.map(Arrays.asList(recurrences));
        get(AlarmController.class).saveAlarm(draft);
        return repository.alarms.get(repository.alarms.size() - 1);
    }

    List<String> scheduledIds() {
        // Unlike takeScheduled in the scheduling test, this leaves the alarms in place, so it can
        // be read more than once.
        List<String> ids = new ArrayList<>();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            ids.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarm_id"));
        }
        return ids;
    }

    @Test
    public void anAlarmMadeWithTimeDaysAndStationIsListedAndSet() throws Exception {
        AlarmFragment editor = newAlarm(7, 45);
        // The observer count is taken before the days screen opens, for comparison after the
        // editor's view is rebuilt.
        int observed = observers(editor.getViewModel().recurrencesLive);
        tap(R.id.alarm_recurrence);
        row(R.id.recurrencesList, 1).performClick();
        row(R.id.recurrencesList, 5).performClick();
        back();
        // Rows 1 and 5 give these two days, with row 0 being NEVER.
        assertEquals("Monday, Friday", text(screen(), R.id.alarm_recurrence_value));
        assertEquals("the editor's new view observes once", observed, observers(editor.getViewModel().recurrencesLive));
        pickStation("City Pulse");
        assertEquals("City Pulse", text(screen(), R.id.alarm_station_value));
        // Saving returns to the alarm list, where the new alarm is row 0.
        tap(R.id.alarm_set);

        View alarmRow = row(R.id.rvAlarms, 0);
        assertEquals("07:45", text(alarmRow, R.id.alarmTimeText));
        assertEquals("Monday, Friday", text(alarmRow, R.id.alarmDescriptionText));
        await("the station logo", () -> ((ImageView) alarmRow.findViewById(R.id.stationIcon)).getDrawable() != null);
        // The logo was fetched from the test server.
        assertTrue(server.requests("/logo/3") > 0);
        Alarm alarm = repository.alarms.get(0);
        assertEquals("3", alarm.stationId);
        // Compared as sets, so the stored order of the days does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Recurrence.MONDAY, Recurrence.FRIDAY)), new HashSet<>(alarm.recurrences));
        assertEquals(Arrays.asList(alarm.id), scheduledIds());
        // Back on the list, the host closed the alarm's scope, so the next alarm starts afresh.
        assertNull(GlobalContext.INSTANCE.get().getScopeOrNull("alarm_creation"));
    }

    @Test
    public void anExistingAlarmOpensWithItsDays() throws Exception {
        Alarm alarm = save(7, 30, "3", Recurrence.MONDAY, Recurrence.FRIDAY);
        // A view model built with an existing alarm's id starts from that alarm's stored draft.
        AlarmViewModel editor = new AlarmViewModel(get(RecurrenceOptions.class), get(RecurrencesMapper.class), get(StationStore.class),
                get(StationUiMapper.class), get(AlarmController.class), repository, get(AlarmItemMapper.class), alarm.id, get(AnalyticsTracker.class));
        List<Recurrence> days = new ArrayList<>();
        for (RecurrenceItem item : editor.draft.recurrences) days.add(item.recurrence);
        assertEquals(Arrays.asList(Recurrence.MONDAY, Recurrence.FRIDAY), days);
        List<Recurrence> checked = new ArrayList<>();
        for (RecurrenceItem item : (List<RecurrenceItem>) editor.recurrenceOptions.getValue()) if (item.checked) checked.add(item.recurrence);
        // The day options shown as checked must match the draft's days, in the same order.
        assertEquals(days, checked);
    }

    @Test
    public void switchingOffCancelsAndSelectedAlarmsAreDeleted() throws Exception {
        Alarm six = save(6, 0, "1", Recurrence.NEVER);
        Alarm half = save(7, 30, "3", Recurrence.MONDAY);
        Alarm eight = save(8, 15, "2", Recurrence.SUNDAY);
        // Row 1 holds the 07:30 alarm, so its switch is the one turned off below.
        assertEquals("07:30", text(row(R.id.rvAlarms, 1), R.id.alarmTimeText));
        row(R.id.rvAlarms, 1).findViewById(R.id.alarmEnabledSwitch).performClick();
        assertFalse(repository.findAlarm(half.id).enabled);
        // Turning the switch off cancels only that alarm. The other two stay set.
        assertEquals(new HashSet<>(Arrays.asList(six.id, eight.id)), new HashSet<>(scheduledIds()));

        // The top-left button enters selection mode, and the top-right button becomes Delete.
        tap(R.id.btnTopLeft);
        assertEquals("Delete", text(screen(), R.id.btnTopRight));
        await("the check boxes", () -> row(R.id.rvAlarms, 0).findViewById(R.id.alarmDeleteCheckBox).getVisibility() == View.VISIBLE);
        row(R.id.rvAlarms, 0).findViewById(R.id.alarmDeleteCheckBox).performClick();
        // Rows 0 and 2 are the 06:00 and 08:15 alarms, leaving the disabled 07:30 one.
        row(R.id.rvAlarms, 2).findViewById(R.id.alarmDeleteCheckBox).performClick();
        tap(R.id.btnTopRight);
        RecyclerView list = screen().findViewById(R.id.rvAlarms);
        await("one row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("07:30", text(row(R.id.rvAlarms, 0), R.id.alarmTimeText));
        AlarmDatabase db = get(AlarmDatabase.class);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "alarms"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "recurrences_to_alarms"));
        // Nothing is set now, because the only remaining alarm was switched off.
        assertTrue(scheduledIds().isEmpty());
    }

    @Test
    public void aClashANoStationAndNoExactAlarmAccessStopTheSave() throws Exception {
        // An existing alarm at 07:45 makes the same time in the editor a clash.
        save(7, 45, "2", Recurrence.NEVER);
        newAlarm(7, 45);
        tap(R.id.alarm_set);
        assertEquals(context.getString(R.string.alarm_clash), ShadowToast.getTextOfLatestToast());

        // The picker chose the last station; tapping it again leaves none.
        pickStation(null);
        assertEquals("", text(screen(), R.id.alarm_station_value));
        ((EditText) ((SingleDateAndTimePicker) screen().findViewById(R.id.alarm_time_picker)).getChildAt(0)).setText("9");
        // The hour is moved to 9 so the clash no longer applies, and the missing station is what
        // stops the save.
        tap(R.id.alarm_set);
        assertEquals(context.getString(R.string.alarm_no_station), ShadowToast.getTextOfLatestToast());
        assertEquals(1, repository.alarms.size());

        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Picks the last station again, so that only exact-alarm access is missing.
        pickStation(null);
        tap(R.id.alarm_set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's allow button closes it and opens the system screen for this package's
        // exact-alarm access. No alarm is saved.
        dialog.findViewById(R.id.exact_alarm_allow).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.getAction());
        assertEquals("package:ua.eldavan.radioplayer", settings.getDataString());
        assertEquals(1, repository.alarms.size());
    }

    @Test
    public void neverExcludesTheWeekDaysAndTheDaysAreNeverEmpty() throws Exception {
        AlarmFragment fragment = newAlarm(6, 30);
        tap(R.id.alarm_recurrence);
        // A new alarm starts with NEVER, in row 0, checked.
        assertTrue(checked(0));
        row(R.id.recurrencesList, 1).performClick();
        row(R.id.recurrencesList, 2).performClick();
        // Checking any weekday unchecks NEVER.
        await("NEVER cleared", () -> !checked(0) && checked(1) && checked(2));
        row(R.id.recurrencesList, 0).performClick();
        // Checking NEVER clears every weekday.
        await("the days cleared", () -> checked(0) && !checked(1) && !checked(2));
        assertEquals(1, fragment.getViewModel().draft.recurrences.size());
        assertEquals(Recurrence.NEVER, fragment.getViewModel().draft.recurrences.get(0).recurrence);

        row(R.id.recurrencesList, 3).performClick();
        row(R.id.recurrencesList, 3).performClick();
        // Unchecking the only day left brings NEVER back, so the days are never empty.
        await("NEVER back", () -> checked(0) && !checked(3));
        assertEquals(Recurrence.NEVER, fragment.getViewModel().draft.recurrences.get(0).recurrence);
    }
}
