package app.radio.player;

import android.view.View;

import androidx.datastore.preferences.protobuf.p0;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.device.DrawerHost;
import app.device.FavoritesInteractor;
import app.device.PlayOrigin;
import app.device.PlayerHost;
import app.device.StateObserver;
import app.radio.playback.PlayerController;
import app.radio.stations.FavoriteToggle;
import app.radio.stations.StationStore;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;
import ua.eldavan.playerui.bottomsheet.BottomSheetBehavior;
import ua.eldavan.radioplayer.MainActivity;

/**
 * Click handler for the player fragment, with $r8$classId choosing the action. A host activity
 * that is null or detached makes most cases return silently.
 */
public final /* synthetic */ class ViewClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PlayerFragment owner;

    public /* synthetic */ ViewClickListener(PlayerFragment playerFragment, int i) {
        this.$r8$classId = i;
        this.owner = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerHost playerHost;
        switch (this.$r8$classId) {
            case 0:
                DrawerHost drawerHost = (DrawerHost) this.owner.getActivity();
                if (drawerHost != null) {
                    // The host is cast to MainActivity, so any other DrawerHost implementation
                    // fails here.
                    DrawerLayout drawerLayout = ((MainActivity) drawerHost).drawerLayout;
                    if (drawerLayout != null) {
                        drawerLayout.o();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                return;
            case 1:
                StateObserver stateObserver = (StateObserver) this.owner.getActivity();
                if (stateObserver != null) {
                    p0.l(stateObserver, PlayOrigin.PLAYLIST);
                    return;
                }
                return;
            case 2:
                PlayerHost playerHost2 = (PlayerHost) this.owner.getActivity();
                if (playerHost2 != null) {
                    ((MainActivity) playerHost2).showPlayerSheet();
                    return;
                }
                return;
            case 3:
                PlayerViewModel viewModel = this.owner.getViewModel();
                Boolean bool = (Boolean) viewModel.favoriteSource.getValue();
                // A missing favoriteSource value counts as false, so the first toggle switches to
                // favorites.
                boolean z = !(bool != null ? bool.booleanValue() : false);
                ((PlayerController) viewModel.playerMarker).setFavoriteSource(z);
                return;
            case 4:
                FragmentActivity activity = this.owner.getActivity();
                // The instanceof check means a host that is not a PlayerHost is skipped. Case 2
                // casts directly and would throw instead.
                if (activity instanceof PlayerHost) {
                    playerHost = (PlayerHost) activity;
                } else {
                    playerHost = null;
                }
                if (playerHost != null) {
                    ((MainActivity) playerHost).showPlayerSheet();
                    return;
                }
                return;
            case 5:
                FragmentActivity activity2 = this.owner.getActivity();
                if (activity2 instanceof PlayerHost) {
                    playerHost = (PlayerHost) activity2;
                } else {
                    playerHost = null;
                }
                if (playerHost != null) {
                    ((MainActivity) playerHost).showPlayerSheet();
                    return;
                }
                return;
            case 6:
                PlayerViewModel viewModel2 = this.owner.getViewModel();
                MutableLiveData mutableLiveData = viewModel2.stationsState;
                Stations stations = (Stations) mutableLiveData.getValue();
                if (stations != null) {
                    boolean z2 = !stations.favoriteSource;
                    StationStore stationStore = (StationStore) viewModel2.favoritesInteractor;
                    // The loading subject is told first, then the LiveData gets a copy with the
                    // flipped source. Nothing happens while stationsState is unset.
                    stationStore.loadingSubject.onNext(Boolean.valueOf(z2));
                    mutableLiveData.setValue(Stations.withFavoriteSource(stations, z2));
                    return;
                }
                return;
            case 7:
                PlayerViewModel viewModel3 = this.owner.getViewModel();
                Station station = (Station) viewModel3.currentStation.getValue();
                if (station != null) {
                    Stations stations2 = (Stations) viewModel3.stationsState.getValue();
                    FavoritesInteractor favoritesInteractor = viewModel3.favoritesInteractor;
                    int i = station.id;
                    // When the current station is already a favorite, the toggle is posted with
                    // mode 1, otherwise mode 0. An unset stationsState counts as not favorite.
                    if (stations2 != null && stations2.isFavorite) {
                        StationStore stationStore2 = (StationStore) favoritesInteractor;
                        // Posted to the store's background handler, so the change applies after
                        // this click returns.
                        stationStore2.backgroundHandler.post(new FavoriteToggle(stationStore2, i, 1));
                        return;
                    } else {
                        StationStore stationStore3 = (StationStore) favoritesInteractor;
                        stationStore3.backgroundHandler.post(new FavoriteToggle(stationStore3, i, 0));
                        return;
                    }
                }
                return;
            case 8:
                StateObserver stateObserver2 = (StateObserver) this.owner.getActivity();
                if (stateObserver2 != null) {
                    p0.l(stateObserver2, PlayOrigin.TIMER);
                    return;
                }
                return;
            default:
                PlayerHost playerHost5 = (PlayerHost) this.owner.getActivity();
                if (playerHost5 != null) {
                    BottomSheetBehavior bottomSheetBehavior = ((MainActivity) playerHost5).bottomSheet;
                    if (bottomSheetBehavior != null) {
                        // Passes 4 to the bottom sheet behaviour; the shown code leaves its
                        // meaning open.
                        bottomSheetBehavior.x(4);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
                return;
        }
    }
}
