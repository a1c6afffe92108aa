/*
 * Builds the station picker screen. It finds the three layout groups, sets up the list with a
 * SelectableStationAdapter and observes the shared view model's stationsState for the view's
 * lifetime. Each state goes to a StateObserver that holds this fragment, through which it reaches
 * the groups and stationsAdapter. The retry button only asks the view model to load the stations
 * again.
 */
package stationpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import ua.eldavan.alarm.AlarmCreationScope;
import ua.eldavan.alarm.AlarmViewModel;
import ua.eldavan.radioplayer.R;
import ua.eldavan.stations.StateObserver;

/** The alarm's station picker: loading, an error with retry, or the stations to choose one of. */
public final class StationPickerFragment extends Fragment {
    /**
     * With null parameters the view model is resolved from the alarm_creation scope on the first
     * getValue(). It is the same instance the other screens of that scope use.
     */
    public final Lazy<AlarmViewModel> viewModel = AlarmCreationScope.viewModel(null);
    public Group errorLayout;
    public Group contentLayout;
    public Group loadingLayout;
    public SelectableStationAdapter stationsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_picker, container, false);
        this.errorLayout = view.findViewById(R.id.errorLayout);
        this.contentLayout = view.findViewById(R.id.contentLayout);
        this.loadingLayout = view.findViewById(R.id.loadingLayout);
        // The adapter is made before the observer is registered, so any state the observer
        // receives finds stationsAdapter already set.
        this.stationsAdapter = new SelectableStationAdapter(this);
        RecyclerView list = view.findViewById(R.id.stationsList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(this.stationsAdapter);
        view.findViewById(R.id.retryButton).setOnClickListener(v -> this.viewModel.getValue().loadStations());
        // Tying the observer to getViewLifecycleOwner() stops updates when the view is destroyed,
        // so a state never reaches views from an earlier onCreateView.
        this.viewModel.getValue().stationsState.observe(getViewLifecycleOwner(), new StateObserver(3, this));
        return view;
    }
}
