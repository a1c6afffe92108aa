/*
 * A Kotlin function reference whose invoke picks its behaviour by caseIndex. It serves alarm list
 * mapping and the alarms view model's callbacks, station-to-UI mapping, and the alarm editor's
 * station callbacks. The receiver given to the superclass is cast to the type each case expects.
 * Each case null-checks its argument the way a Kotlin parameter check does before using it.
 */
package alarms.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.radio.stations.ConfigResponseMapper;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import mapper.StationUiMapper;
import stationpicker.StationUi;
import ua.eldavan.alarm.AlarmDraft;
import ua.eldavan.alarm.AlarmViewModel;
import ua.eldavan.alarm.IdleState;
import ua.eldavan.alarm.LoadedState;
import ua.eldavan.core.models.Station;

public final class ReferenceFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Chooses the branch in invoke. It must fit the receiver and argument types, or the casts
     * there throw ClassCastException.
     */
    public final int caseIndex;

    public ReferenceFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.caseIndex) {
            case 0: {
                final List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "p0");
                // Cases 0 and 3 behave identically: both map an alarm list through the receiver's
                // mapAlarms.
                return ((AlarmItemMapper) this.receiver).mapAlarms(list);
            }
            case 1: {
                final List list2 = (List) o;
                Intrinsics.checkNotNullParameter(list2, "p0");
                final AlarmsViewModel2 alarmsViewModel2 = (AlarmsViewModel2) this.receiver;
                final MutableLiveData alarms = alarmsViewModel2.alarms;
                Intrinsics.checkNotNullParameter(alarms, "<this>");
                alarms.setValue(list2);
                // A non-empty list leaves uiState as it was; only an empty one resets it to
                // AlarmsUiState.instance.
                if (list2.isEmpty()) {
                    alarmsViewModel2.uiState.setValue(AlarmsUiState.instance);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The error is checked for null and otherwise ignored.
                Intrinsics.checkNotNullParameter((Throwable) o, "p0");
                return Unit.INSTANCE;
            }
            case 3: {
                final List list3 = (List) o;
                Intrinsics.checkNotNullParameter(list3, "p0");
                return ((AlarmItemMapper) this.receiver).mapAlarms(list3);
            }
            case 4: {
                final List list4 = (List) o;
                Intrinsics.checkNotNullParameter(list4, "p0");
                final StationUiMapper stationUiMapper = (StationUiMapper) this.receiver;
                // Runs the stations through the first stage (which drops nulls), maps each to its UI model and collects the result
                final ConfigResponseMapper firstStage = new ConfigResponseMapper(2);
                // Case index 7 has no explicit branch and falls into the default Station to
                // StationUi conversion.
                final ReferenceFunction toUi = new ReferenceFunction(1, stationUiMapper, StationUiMapper.class, "toUi",
                        "toUi(Lua/eldavan/core/models/Station;)Lua/eldavan/alarms/creation/stationselection/StationUi;",
                        0, 7);
                final ArrayList uiStations = new ArrayList();
                for (final Object station : list4) {
                    // Only stations for which the first stage answers false are converted. The
                    // result keeps input order and never has more items than the input.
                    if (!(Boolean) firstStage.invoke(station)) {
                        uiStations.add(toUi.invoke(station));
                    }
                }
                return uiStations;
            }
            case 5: {
                final List list5 = (List) o;
                Intrinsics.checkNotNullParameter(list5, "p0");
                final AlarmViewModel alarmViewModel = (AlarmViewModel) this.receiver;
                // Calling getClass throws NullPointerException early if the receiver is null.
                alarmViewModel.getClass();
                alarmViewModel.stationsState.setValue(new LoadedState(list5));
                // The last station is the one selected. For a list [A, B], B gets selected = true,
                // and B's id, logo and name are copied into the draft. For an empty list, all
                // three draft fields become null and the draft is still emitted.
                final StationUi selectableStation = (StationUi) CollectionsKt.lastOrNull(list5);
                if (selectableStation != null) {
                    // This flag is set on the object inside the list already placed in
                    // LoadedState, so observers of stationsState see it through that shared
                    // object.
                    selectableStation.selected = true;
                }
                String stationId;
                if (selectableStation != null) {
                    stationId = selectableStation.stationId;
                }
                else {
                    stationId = null;
                }
                final AlarmDraft draft = alarmViewModel.draft;
                draft.stationId = stationId;
                String logoUrl;
                if (selectableStation != null) {
                    logoUrl = selectableStation.logoUrl;
                }
                else {
                    logoUrl = null;
                }
                draft.stationIconUrl = logoUrl;
                String name;
                if (selectableStation != null) {
                    name = selectableStation.name;
                }
                else {
                    name = null;
                }
                draft.stationName = name;
                final MutableLiveData state = alarmViewModel.state;
                Intrinsics.checkNotNullParameter(state, "<this>");
                // The same draft instance is set again, so observers are notified even though only
                // its fields changed.
                state.setValue(draft);
                return Unit.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Throwable) o, "p0");
                final AlarmViewModel alarmViewModel = (AlarmViewModel) this.receiver;
                // On a station loading error, only stationsState goes back to idle; the draft
                // keeps its earlier station fields.
                alarmViewModel.stationsState.setValue(IdleState.instance);
                return Unit.INSTANCE;
            }
            default: {
                // Every caseIndex outside 0 to 6 lands here and treats the argument as a Station.
                final Station station = (Station) o;
                Intrinsics.checkNotNullParameter(station, "p0");
                // The numeric id is turned into text because StationUi carries the id as a
                // String.
                final String stationId = String.valueOf(station.id);
                final String logoUrl = station.logoUrl;
                final String name = station.name;
                // Fields are passed in the order name, logo, id; a station with id 42 yields
                // stationId "42".
                return new StationUi(name, logoUrl, stationId);
            }
        }
    }
}
