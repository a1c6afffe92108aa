/*
 * Shows the song history as a vertical list. onCreateView inflates the layout and builds the
 * binding around its RecyclerView. onViewCreated sets the host's title, hides its search button,
 * creates a StationListAdapter and attaches it to the list, and subscribes the adapter to the view
 * model's stationsLiveData through StateObserver kind 0. The view model is resolved lazily through
 * Koin with this fragment as its owner.
 */
package ua.eldavan.stations;

import app.device.Marker;

import app.radio.service.DefinitionDispatcher;

import app.radio.player.ViewHolderBinder;

import views.StationListBinding;

import app.view.ViewFinder;

import adapter.StationListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentSharedStateVMKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;

import ua.eldavan.radioplayer.R;

public final class StationListFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated. Reading it while it is null throws the
     * uninitialized-property error.
     */
    public StationListBinding binding;
    public final kotlin.Lazy viewModel;

    public StationListFragment() {
        // The fragment's own view model.
        this.viewModel = FragmentSharedStateVMKt.sharedStateViewModel(this, null, ScopeExtKt.emptyState(),
                () -> ViewModelOwner.Companion.from(this, this), Reflection.getOrCreateKotlinClass(StationsViewModel.class), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_song_history, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, R.id.songList);
        // A layout without the songList RecyclerView fails with a NullPointerException that names
        // the missing resource.
        if (recyclerView != null) {
            FrameLayout layout = (FrameLayout) rootView;
            this.binding = new StationListBinding(layout, recyclerView);
            return layout;
        }
        String resourceName = rootView.getResources().getResourceName(R.id.songList);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String title;
        Intrinsics.checkNotNullParameter(view, "view");
        // The activity is cast to Marker, so this fragment only works hosted by a Marker;
        // without an activity the title is skipped.
        Marker marker = (Marker) getActivity();
        if (marker != null) {
            Context context = getContext();
            // With no context, or a null string, the title falls back to "".
            if (context == null || (title = context.getString(R.string.song_history_title)) == null) {
                title = "";
            }
            marker.setTitleText(title);
        }
        Marker searchMarker = (Marker) getActivity();
        if (searchMarker != null) {
            searchMarker.hideSearchButton();
        }
        // A single binder instance serves as the adapter's click handler and is also handed to the
        // ViewHolderBinder.
        EqualizerItemBinder onclick = new EqualizerItemBinder(this);
        StationListAdapter stationsAdapter = new StationListAdapter(R.layout.item_song_history, onclick, new DefinitionDispatcher(9), new ViewHolderBinder(1, onclick), new DefinitionDispatcher(10), new DefinitionDispatcher(11), new DefinitionDispatcher(12), 8);
        ((StationsViewModel) this.viewModel.getValue()).stationsLiveData.observe(getViewLifecycleOwner(), new StateObserver(0, stationsAdapter));
        StationListBinding stationListBinding = this.binding;
        if (stationListBinding != null) {
            stationListBinding.recyclerView.setAdapter(stationsAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        StationListBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Vertical and not reversed, so the first item is at the top. With the newest-first lists
        // built in PlaybackFunction, the current song heads the list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutBinding.recyclerView.setLayoutManager(manager);
    }
}
