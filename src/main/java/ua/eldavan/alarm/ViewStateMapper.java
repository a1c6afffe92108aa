/*
 * Serves AlarmViewModel in two roles picked by kind. Kind 0 maps a draft to the StationUi whose
 * stationId equals the draft's, scanning the list of a LoadedState in stationsState; it returns
 * null when the draft has no station, the stations are not loaded, or nothing matches. Any other
 * kind replaces the contents of the view model's alarms list.
 */
package ua.eldavan.alarm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import stationpicker.StationUi;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ViewStateMapper implements Function1 {
    public final int kind;
    public final AlarmViewModel viewModel;

    public ViewStateMapper(AlarmViewModel alarmViewModel, int kind) {
        this.kind = kind;
        this.viewModel = alarmViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AlarmDraft draft = (AlarmDraft) obj;
                Intrinsics.checkNotNull(draft);
                String stationId = draft.stationId;
                AlarmViewModel alarmViewModel = this.viewModel;
                if (stationId == null) {
                    alarmViewModel.getClass();
                } else {
                    // Reads stationsState at the moment the draft changes, so a list loaded later
                    // affects the result only on the next draft update.
                    UiState uiState = (UiState) alarmViewModel.stationsState.getValue();
                    LoadedState loadedState = uiState instanceof LoadedState ? (LoadedState) uiState : null;
                    if (loadedState != null) {
                        Iterable<StationUi> iterable = loadedState.stations;
                        if (iterable != null) {
                            for (StationUi selectableStation : iterable) {
                                if (Intrinsics.areEqual(selectableStation.stationId, stationId)) {
                                    return selectableStation;
                                }
                            }
                        }
                    }
                }
                return null;
            default:
                List list = (List) obj;
                ArrayList arrayList = this.viewModel.alarms;
                Intrinsics.checkNotNull(list);
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                // Refills the same list object, so saveAlarm keeps reading current contents; Unit
                // is returned as a subscriber callback result.
                arrayList.clear();
                arrayList.ensureCapacity(list.size());
                arrayList.addAll(list);
                return Unit.INSTANCE;
        }
    }
}
