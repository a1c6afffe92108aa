package ua.eldavan.stations;

import app.device.Marker;

import providers.ViewModelSupplier;

import app.radio.service.DefinitionDispatcher;

import app.radio.player.ViewHolderBinder;

import common.DiffCallbackFactory;

import views.StationListBinding;

import lookup.ViewFinder;

import adapters.StationListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ua.eldavan.radioplayer.MainActivity;

/**
 * Lists stations from StationsViewModel and updates the activity title and search button when its
 * view is created.
 */
public final class StationListFragment extends Fragment {
    public static final DiffCallbackFactory diffCallbackFactory = new DiffCallbackFactory(12);
    public StationListBinding binding;
    public final Z4.g_2 viewModel;

    public StationListFragment() {
        ViewModelSupplier viewModelSupplier = new ViewModelSupplier(3, this);
        this.viewModel = new Z4.g_2(viewModelSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m5.g_2.f(inflater, "inflater");
        // The root view must be a FrameLayout, and the RecyclerView with the given ID must exist,
        // or binding fails.
        View rootView = inflater.inflate(2131558476, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(rootView, 2131362256);
        if (recyclerView != null) {
            FrameLayout layout = (FrameLayout) rootView;
            this.binding = new StationListBinding(layout, recyclerView);
            return layout;
        }
        String resourceName = rootView.getResources().getResourceName(2131362256);
        // The exception names the missing view's resource so a layout mismatch shows which child
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void y(View view) {
        String stationsTitle;
        m5.g_2.f(view, "view");
        // The activity is cast to MainActivity, so this fragment only works hosted by that
        // activity; without an activity the title is skipped.
        Marker marker = (Marker) getActivity();
        if (marker != null) {
            Context context = getContext();
            // Falls back to an empty title when there is no context.
            if (context == null || (stationsTitle = context.getString(2131820780)) == null) {
                stationsTitle = "";
            }
            ((MainActivity) marker).setTitleText(stationsTitle);
        }
        Marker searchMarker = (Marker) getActivity();
        if (searchMarker != null) {
            ((MainActivity) searchMarker).hideSearchButton();
        }
        TouchListener onclick = new TouchListener(this, 0);
        StationListAdapter stationsAdapter = new StationListAdapter(2131558485, onclick, new DefinitionDispatcher(9), new ViewHolderBinder(1, onclick), new DefinitionDispatcher(10), new DefinitionDispatcher(11), new DefinitionDispatcher(12), 8);
        ((StationsViewModel) this.viewModel.a()).stationsLiveData.observe(this, new StateObserver(0, stationsAdapter));
        StationListBinding stationListBinding = this.binding;
        if (stationListBinding != null) {
            ((RecyclerView) stationListBinding.recyclerView).setAdapter(stationsAdapter);
        } else {
            m5.g_2.k("binding");
            throw null;
        }
        StationListBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            m5.g_2.k("binding");
            throw null;
        }
        // The argument 1 gives a vertical list.
        LinearLayoutManager manager = new LinearLayoutManager(1);
        ((RecyclerView) layoutBinding.recyclerView).setLayoutManager(manager);
    }
}
