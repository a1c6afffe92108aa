package ua.eldavan.stations;

import app.view.ViewUtils;

import ua.eldavan.ui.ActivityProvider;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import binding.StationsBinding;

import alarms.ui.AlarmsDiffCallback;

import java.util.List;

import app.ui.stations.StationAdapter;

import app.radio.StationsState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves several screens; kind picks the branch and target is cast to the type
 * that branch expects, so a kind paired with the wrong target fails with ClassCastException.
 */
public final class StateObserver implements Observer {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                if (value != null) {
                    StationsState stationsState = (StationsState) value;
                    ActivityProvider stationsFragment = (ActivityProvider) target;
                    StationAdapter stationAdapter = stationsFragment.stationsAdapter;
                    if (stationAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stationsAdapter");
                        throw null;
                    }
                    List stations = stationsState.stations;
                    Intrinsics.checkNotNullParameter(stations, "stations");
                    // DiffUtil compares the adapter's current items against the new list before
                    // the items are swapped, so the diff must be calculated first; swapping first
                    // would diff the new list against itself and dispatch no changes.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AlarmsDiffCallback(stationAdapter.items, stations));
                    // Items are replaced before dispatching so the adapter already reports the new
                    // contents when the dispatched notifications make it rebind rows.
                    stationAdapter.items = stations;
                    diffResult.dispatchUpdatesTo(stationAdapter);
                    // The empty view shows only when there are no stations and there is a query;
                    // an empty list with an empty query keeps it hidden.
                    if (stationsState.stations.isEmpty() && stationsState.query.length() > 0) {
                        StationsBinding binding = stationsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show((TextView) binding.hint);
                    } else {
                        StationsBinding binding = stationsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.hide((TextView) binding.hint);
                    }
                    // An empty query dims the button to half opacity and makes it unclickable;
                    // any non-empty query restores full opacity and clicks.
                    if (stationsState.query.length() == 0) {
                        StationsBinding alphaBinding = stationsFragment.binding;
                        if (alphaBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) alphaBinding.clearButton).setAlpha(0.5f);
                        StationsBinding clickBinding = stationsFragment.binding;
                        if (clickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) clickBinding.clearButton).setClickable(false);
                        break;
                    } else {
                        StationsBinding alphaBinding = stationsFragment.binding;
                        if (alphaBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) alphaBinding.clearButton).setAlpha(1.0f);
                        StationsBinding clickBinding = stationsFragment.binding;
                        if (clickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) clickBinding.clearButton).setClickable(true);
                        break;
                    }
                } else {
                    return;
                }
        }
    }
}
