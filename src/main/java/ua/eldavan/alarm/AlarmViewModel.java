/*
 * Holds the state of the alarm edit screen and saves the result. The constructor builds one
 * AlarmDraft, fills it from storage when alarmId names an existing alarm, starts loading stations,
 * publishes the recurrence choices with the matching rows checked, and subscribes to stored alarms
 * so that alarms mirrors them. selectedStation, stationNameLive and recurrencesLive are derived
 * from state, which the constructor sets to that same draft object, so views see draft edits once
 * state is set again. saveAlarm reads the draft and the alarms cache and reports its outcome only
 * through navigationEvents.
 */
package ua.eldavan.alarm;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import alarms.ui.Alarm;
import alarms.ui.AlarmController;
import alarms.ui.AlarmItem;
import alarms.ui.AlarmItemMapper;
import alarms.ui.AlarmStorage;
import alarms.ui.AlarmsRepository;
import alarms.ui.ReferenceFunction;

import ua.eldavan.ui.AnalyticsTracker;

import app.base.BaseViewModel;
import app.common.ConfigMapper;

import app.device.RadioLambdaDispatcher;

import app.radioplayer.ext.DispatchFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleEvent;

import mapper.StationUiMapper;

import recurrence.Recurrence;
import recurrence.RecurrenceItem;
import recurrence.RecurrenceOptions;
import recurrence.RecurrencesMapper;

import app.radio.service.ValueActionFunction;

import app.radio.stations.StationStore;

import app.timer.SubscriberAdapter;

public final class AlarmViewModel extends BaseViewModel {
    public final StationUiMapper stationMapper;
    public final StationStore stationsRepository;
    public final AlarmController alarmController;
    public final AlarmsRepository alarmsStorage;
    public final AlarmItemMapper alarmsMapper;
    /**
     * "-1" and null both mean a new alarm; any other value must name a stored alarm.
     */
    public final String alarmId;
    public final AnalyticsTracker analytics;
    /**
     * Carries the draft; each setValue recomputes selectedStation, stationNameLive and
     * recurrencesLive.
     */
    public final MutableLiveData state;
    public final LiveData selectedStation;
    public final LiveData stationNameLive;
    public final MediatorLiveData recurrencesLive;
    /**
     * Set to LoadingState by loadStations; ViewStateMapper looks for a LoadedState here.
     */
    public final MutableLiveData stationsState;
    public final MutableLiveData recurrenceOptions;
    /**
     * Carries AlarmEvent values: ErrorAlarmEvent, showError or openAlarmsList.
     */
    public final SingleEvent navigationEvents;
    /**
     * The one draft edited in place, including by the time picker listener, and read by saveAlarm.
     */
    public final AlarmDraft draft;
    /**
     * Cache of all stored alarms as UI items, refilled in place by ViewStateMapper kind 1;
     * saveAlarm checks clashes against it, so it sees only alarms delivered so far.
     */
    public final ArrayList alarms;

    /**
     * Must run on the main thread, because it calls setValue on LiveData. Order matters: the draft
     * is filled from storage before the NEVER step inspects its recurrences.
     */
    public AlarmViewModel(RecurrenceOptions recurrencesProvider, RecurrencesMapper recurrencesMapper, StationStore stationStore, StationUiMapper stationUiMapper, AlarmController alarmController, AlarmsRepository alarmsRepository, AlarmItemMapper alarmItemMapper, String alarmId, AnalyticsTracker analyticsTracker) {

        Intrinsics.checkNotNullParameter(recurrencesProvider, "recurrencesProvider");
        Intrinsics.checkNotNullParameter(recurrencesMapper, "recurrencesMapper");
        Intrinsics.checkNotNullParameter(stationUiMapper, "stationMapper");
        Intrinsics.checkNotNullParameter(alarmController, "alarmController");
        Intrinsics.checkNotNullParameter(alarmsRepository, "alarmsStorage");
        Intrinsics.checkNotNullParameter(alarmItemMapper, "alarmsMapper");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        this.stationsRepository = stationStore;
        this.stationMapper = stationUiMapper;
        this.alarmController = alarmController;
        this.alarmsStorage = alarmsRepository;
        this.alarmsMapper = alarmItemMapper;
        this.alarmId = alarmId;
        this.analytics = analyticsTracker;
        this.state = new MutableLiveData();
        // Maps each draft to the matching station from the loaded list, or null.
        this.selectedStation = Transformations.map(this.state, new ViewStateMapper(this, 0)::invoke);
        this.stationNameLive = Transformations.map(this.state, new RadioLambdaDispatcher(27)::invoke);
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // recurrencesLive is recomputed on each state change through the wrapped function, which
        // also receives the mediator itself.
        mediatorLiveData.addSource(this.state, new SwitchingObserver(2, new ValueActionFunction(2, mediatorLiveData, new RadioLambdaDispatcher(28))));
        this.recurrencesLive = mediatorLiveData;
        this.stationsState = new MutableLiveData();
        this.recurrenceOptions = new MutableLiveData();
        this.navigationEvents = new SingleEvent();
        AlarmDraft alarmDraft = new AlarmDraft();
        // An empty list means no recurrence chosen yet; the NEVER step below replaces it.
        alarmDraft.recurrences = CollectionsKt.emptyList();
        Calendar calendar = Calendar.getInstance();
        // A new alarm defaults to the current hour and minute.
        alarmDraft.hour = calendar.get(Calendar.HOUR_OF_DAY);
        alarmDraft.minute = calendar.get(Calendar.MINUTE);
        this.draft = alarmDraft;
        this.alarms = new ArrayList();
        // stationName is not copied from storage, so it stays null here.
        if (!Intrinsics.areEqual(alarmId, "-1") && alarmId != null) {
            Alarm alarm = alarmsRepository.findAlarm(alarmId);
            // A real id with no stored alarm fails here with a NullPointerException.
            Intrinsics.checkNotNull(alarm);
            AlarmDraft alarmDraft2 = this.draft;
            alarmDraft2.alarmId = alarmId;
            alarmDraft2.stationId = alarm.stationId;
            alarmDraft2.stationIconUrl = alarm.stationIconUrl;
            alarmDraft2.hour = alarm.hour;
            alarmDraft2.minute = alarm.minute;
            alarmDraft2.recurrences = RecurrencesMapper.map(alarm.recurrences);
            this.state.setValue(this.draft);
        }
        // Runs before the alarms subscription below, so station loading starts first.
        loadStations();
        // Builds one selectable item per recurrence type; NEVER is the default of a new alarm.
        ArrayList items = RecurrencesMapper.map(ArraysKt.toList(Recurrence.values()));
        this.recurrenceOptions.setValue(items);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            RecurrenceItem item = (RecurrenceItem) it.next();
            // A new alarm gets NEVER; an existing one keeps the recurrences just loaded, and
            // their rows are checked.
            if (item.recurrence == Recurrence.NEVER) {
                AlarmDraft alarmDraft3 = this.draft;
                // Empty recurrences, for a new alarm or a stored one with none, make NEVER the
                // only selection with its row checked.
                if (alarmDraft3.recurrences.isEmpty()) {
                    item.checked = true;
                    List selectedItems = ConfigMapper.singletonList(item);
                    alarmDraft3.recurrences = selectedItems;
                } else {
                    // Checks every option whose type equals a loaded recurrence; a draft with two
                    // recurrences checks both matching rows, and the draft's own list is left as
                    // loaded.
                    for (Object option : items) {
                        for (Object loaded : alarmDraft3.recurrences) {
                            if (((RecurrenceItem) loaded).recurrence == ((RecurrenceItem) option).recurrence) {
                                ((RecurrenceItem) option).checked = true;
                            }
                        }
                    }
                }
                MutableLiveData stateLive = this.state;
                Intrinsics.checkNotNullParameter(stateLive, "<this>");
                // Published again so observers see the draft with its final recurrences.
                stateLive.setValue(alarmDraft3);
                // Maps stored alarms to UI items on an IO thread and delivers them on the main
                // thread, where ViewStateMapper kind 1 copies them into alarms.
                Disposable alarmsSubscription = this.alarmsStorage.alarmsSubject.hide().map(new DispatchFunction(25, new ReferenceFunction(1, this.alarmsMapper, AlarmItemMapper.class, "toUi", "toUi(Ljava/util/List;)Ljava/util/List;", 0, 3))).map(new DispatchFunction(26, new RadioLambdaDispatcher(29))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberAdapter(3, (Function1) new ViewStateMapper(this, 1)));
                Intrinsics.checkNotNullExpressionValue(alarmsSubscription, "subscribe(...)");
                this.disposables.add(alarmsSubscription);
                // Returning at the first NEVER item means the state update and the subscription
                // happen once.
                return;
            }
        }
        // Reached only if Recurrence has no NEVER value.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Checks run in order and each can stop the save: a clash with a cached alarm at the same hour
     * and minute, then a missing station. Example: a 07:30 draft with NEVER selected and a cached
     * 07:30 alarm whose recurrences include NEVER posts ErrorAlarmEvent and writes nothing; a
     * cached 07:31 alarm is never compared.
     */
    public final void saveAlarm() {
        AlarmDraft currentDraft = this.draft;
        int hour = currentDraft.hour;
        int minute = currentDraft.minute;
        List list = currentDraft.recurrences;
        Collection matches = new ArrayList();
        ArrayList allAlarms = this.alarms;
        // Only alarms with exactly the same hour and minute can clash; recurrences are compared
        // next.
        Collection sameTime = new ArrayList<>();
        for (Object obj : allAlarms) {
            AlarmItem alarm = (AlarmItem) obj;
            if (alarm.hour == hour && alarm.minute == minute) {
                sameTime.add(obj);
            }
        }

        // Collect the selected recurrences that clash with an existing alarm at the same time
        Iterator it = sameTime.iterator();
        Pair pair = null;
        Object alarm = null;
        while (it.hasNext()) {
            alarm = it.next();

            ArrayList<RecurrenceItem> items = ((AlarmItem) alarm).recurrences;
            // Recurrence types of one same-time alarm; matches from all such alarms accumulate, so
            // one draft item can be added more than once.
            Collection alarmTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (RecurrenceItem item : items) {
                alarmTypes.add(item.recurrence);
            }

            List<RecurrenceItem> recurrences = list;
            Iterator it2 = recurrences.iterator();
            while (it2.hasNext()) {
                RecurrenceItem recurrence = (RecurrenceItem) it2.next();
                if (alarmTypes.contains(recurrence.recurrence)) {
                    matches.add(recurrence);
                }
            }
        }
        // A non-empty match list is what turns into ErrorAlarmEvent below.
        if (!matches.isEmpty()) {
            Intrinsics.checkNotNull(alarm);
            pair = new Pair(alarm, matches);
        }
        SingleEvent navigationEvents = this.navigationEvents;
        if (pair != null) {
            AlarmItem alarm2 = (AlarmItem) pair.getFirst();
            ArrayList crossRecurrences = (ArrayList) pair.getSecond();
            Intrinsics.checkNotNullParameter(alarm2, "alarm");
            Intrinsics.checkNotNullParameter(crossRecurrences, "crossRecurrences");
            navigationEvents.setValue(new ErrorAlarmEvent());
            return;
        }
        String stationId = currentDraft.stationId;
        // A draft without a station is not saved; showError lets the fragment report it.
        if (stationId == null) {
            navigationEvents.setValue(SimpleAlarmEvent.showError);
            return;
        }
        String alarmId = this.alarmId;
        // The constructor argument, not the draft, picks create or edit.
        if (Intrinsics.areEqual(alarmId, "-1") || alarmId == null) {
            this.alarmController.saveAlarm(currentDraft);
            String stationName = currentDraft.stationName;
            if (stationName == null) {
                stationName = "";
            }
            // Analytics gets an empty string rather than null when the station name is unknown.
            this.analytics.logEvent("alarm_create", "station_name", stationName);
        } else {
            AlarmController alarmController = this.alarmController;
            alarmController.getClass();
            String draftAlarmId = currentDraft.alarmId;
            // In edit mode the constructor copied alarmId into the draft, so it is non-null here.
            Intrinsics.checkNotNull(draftAlarmId);
            AlarmStorage storage = alarmController.getStorage();
            Alarm findAlarm = ((AlarmsRepository) storage).findAlarm(draftAlarmId);
            // The scheduled broadcast is cancelled before the entry is removed, because the lookup
            // needs it still stored; an id with no stored alarm skips the cancel but is still
            // removed and saved again.
            if (findAlarm != null) {
                Intent createIntent = alarmController.createAlarmIntent(findAlarm);
                // The request code must match the one used when scheduling, so it is the id hash.
                PendingIntent broadcast = PendingIntent.getBroadcast(alarmController.getContext().getApplicationContext(), findAlarm.id.hashCode(), createIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
                alarmController.getAlarmManager().cancel(broadcast);
            }
            ((AlarmsRepository) storage).removeAlarm(draftAlarmId);
            alarmController.saveAlarm(currentDraft);
        }
        // Posted only after a create or edit; the earlier returns post their own event instead.
        navigationEvents.setValue(SimpleAlarmEvent.openAlarmsList);
    }

    /**
     * Publishes LoadingState, then takes only the first visible-stations list, maps it to UI items
     * and hands it to onStationsLoaded; errors, including the TimeoutException when no list
     * arrives within 7 seconds, go to onErrorLoadingStations.
     */
    public final void loadStations() {
        this.stationsState.setValue(LoadingState.instance);
        Observable mapConfig = ConfigMapper.asObservable(this.stationsRepository.visibleStationsSubject.hide().take(1L).timeout(7L, TimeUnit.SECONDS).map(new DispatchFunction(24, new ReferenceFunction(1, this.stationMapper, StationUiMapper.class, "toUi", "toUi(Ljava/util/List;)Ljava/util/List;", 0, 4))));
        Disposable disposable = mapConfig.subscribe(new SubscriberAdapter(4, (Function1) new ReferenceFunction(1, this, AlarmViewModel.class, "onStationsLoaded", "onStationsLoaded(Ljava/util/List;)V", 0, 5)), new SubscriberAdapter(5, (Function1) new ReferenceFunction(1, this, AlarmViewModel.class, "onErrorLoadingStations", "onErrorLoadingStations(Ljava/lang/Throwable;)V", 0, 6)));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // Kept with the other subscriptions in the inherited disposables.
        this.disposables.add(disposable);
    }
}
