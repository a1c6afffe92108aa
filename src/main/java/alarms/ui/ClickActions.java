/*
 * Shows a vertical list of repeat options for the alarm being edited. onCreateView inflates the
 * layout, attaches a new RecurrenceAdapter to the list, and then watches the shared view model's
 * recurrence options for as long as the view lives.
 */
package alarms.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import recurrences.RecurrenceAdapter;

import ua.eldavan.alarm.AlarmCreationScope;
import ua.eldavan.alarm.AlarmViewModel;
import ua.eldavan.radioplayer.R;
import ua.eldavan.stations.StateObserver;

/**
 * The repeat-days picker (RecurrenceSelectionFragment): NEVER or week days for the alarm being
 * edited. MainActivity opens it as ClickActions(1); the kind is not read.
 */
public final class ClickActions extends Fragment {
    public final int kind;
    /**
     * Kotlin's Lazy resolves the view model on the first getValue(), which happens in
     * onCreateView.
     */
    public final Lazy<AlarmViewModel> viewModel = AlarmCreationScope.viewModel(null);
    /**
     * Null until onCreateView runs; each new view gets a new adapter.
     */
    public RecurrenceAdapter recurrencesAdapter;

    public ClickActions(int kind) {
        this.kind = kind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recurrences, container, false);
        this.recurrencesAdapter = new RecurrenceAdapter(this);
        RecyclerView list = view.findViewById(R.id.recurrencesList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(this.recurrencesAdapter);
        // Using the view's lifecycle owner ends observation when the view is destroyed, so a
        // recreated view does not stack observers.
        this.viewModel.getValue().recurrenceOptions.observe(getViewLifecycleOwner(), new StateObserver(2, this));
        return view;
    }
}
