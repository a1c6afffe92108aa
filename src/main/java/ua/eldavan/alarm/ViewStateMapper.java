package ua.eldavan.alarm;

import core.VoidResult;

import stationui.SelectableStation;

import rx.Checks;

import util.Invokable;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 maps a draft to its selected station; any other kind copies the alarm list into the view
 * model.
 */
public final class ViewStateMapper implements Invokable {
    public final int kind;
    public final AlarmViewModel viewModel;

    public ViewStateMapper(AlarmViewModel alarmViewModel, int i) {
        this.kind = i;
        this.viewModel = alarmViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AlarmDraft draft = (AlarmDraft) obj;
                Checks.notNull(draft);
                String stationId = draft.stationId;
                AlarmViewModel alarmViewModel = this.viewModel;
                // Without a station id, or before stations are loaded, there is no selection, so
                // null is returned.
                if (stationId == null) {
                    alarmViewModel.getClass();
                } else {
                    UiState uiState = (UiState) alarmViewModel.stationsState.getValue();
                    LoadedState loadedState = uiState instanceof LoadedState ? (LoadedState) uiState : null;
                    if (loadedState != null) {
                        Iterable<SelectableStation> iterable = (Iterable) loadedState.stations;
                        if (iterable != null) {
                            for (SelectableStation selectableStation : iterable) {
                                // Returns the first station with a matching id; if none matches,
                                // the result is null.
                                if (Checks.areEqual(selectableStation.stationId, stationId)) {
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
                Checks.notNull(list);
                Checks.notNullParameter(arrayList, "<this>");
                // Replaces the contents in place, so code holding this list sees the update.
                arrayList.clear();
                arrayList.ensureCapacity(list.size());
                arrayList.addAll(list);
                return VoidResult.INSTANCE;
        }
    }
}
