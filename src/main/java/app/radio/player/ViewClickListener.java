/*
 * Routes clicks on the player fragment to the host activity or the view model, with one action per
 * kind. The actions are opening the end-side drawer, navigating to the playlist or timer, showing
 * or collapsing the player bottom sheet, toggling HD mode, switching between all and favourite
 * stations, and toggling whether the current station is a favourite. Activity actions cast
 * getActivity() to a host interface. View model actions read LiveData values and push changes into
 * the player or the favourites store.
 */
package app.radio.player;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.device.DrawerHost;
import ua.eldavan.core.FavoritesInteractor;
import app.device.PlayOrigin;
import app.device.PlayerHost;
import app.device.StateObserver;
import app.radioplayer.ext.FavoritesStore;
import app.radio.stations.FavoriteToggle;
import app.radio.stations.StationStore;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click handler for the player fragment, with kind choosing the action. A host activity
 * that is null or detached makes most cases return silently.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick. Values above 8 and negative values take the default branch,
     * which collapses the bottom sheet.
     */
    public final int kind;
    /**
     * Supplies getActivity() for host callbacks and getViewModel() for state.
     */
    public final PlayerFragment owner;

    public ViewClickListener(PlayerFragment playerFragment, int kind) {
        this.kind = kind;
        this.owner = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerHost playerHost;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if an attached activity is not a DrawerHost.
                // A null activity casts to null and the click is ignored.
                DrawerHost drawerHost = (DrawerHost) this.owner.getActivity();
                if (drawerHost != null) {
                    DrawerLayout drawerLayout = drawerHost.getDrawerLayout();
                    if (drawerLayout != null) {
                        // GravityCompat.END opens the drawer on the end side, which is the right
                        // side in left-to-right layouts.
                        drawerLayout.openDrawer(GravityCompat.END);
                        return;
                    }
                    // A host that returns no drawer layout throws here instead of ignoring the
                    // click.
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                return;
            case 1:
                // Asks the host to show the playlist destination. The false flag is passed to
                // navigateTo unchanged.
                StateObserver stateObserver = (StateObserver) this.owner.getActivity();
                if (stateObserver != null) {
                    stateObserver.navigateTo(PlayOrigin.PLAYLIST, false);
                    return;
                }
                return;
            case 2:
                // A plain cast: unlike cases 4 and 5, an activity that is not a PlayerHost throws
                // here instead of being ignored.
                PlayerHost playerHost2 = (PlayerHost) this.owner.getActivity();
                if (playerHost2 != null) {
                    playerHost2.showPlayerSheet();
                    return;
                }
                return;
            case 3:
                PlayerViewModel viewModel = this.owner.getViewModel();
                Boolean highDefinition = (Boolean) viewModel.highDefinition.getValue();
                // A missing highDefinition value counts as false, so the first toggle switches HD
                // on.
                boolean hdMode = !(highDefinition != null ? highDefinition.booleanValue() : false);
                ((FavoritesStore) viewModel.player).setHdMode(hdMode);
                return;
            case 4:
                FragmentActivity activity = this.owner.getActivity();
                // instanceof also rejects null, so a missing activity or one that is not a
                // PlayerHost leaves the click with no effect.
                if (activity instanceof PlayerHost) {
                    playerHost = (PlayerHost) activity;
                } else {
                    playerHost = null;
                }
                if (playerHost != null) {
                    playerHost.showPlayerSheet();
                    return;
                }
                return;
            case 5:
                FragmentActivity activity2 = this.owner.getActivity();
                // Handled the same way as case 4. Both kinds show the player sheet.
                if (activity2 instanceof PlayerHost) {
                    playerHost = (PlayerHost) activity2;
                } else {
                    playerHost = null;
                }
                if (playerHost != null) {
                    playerHost.showPlayerSheet();
                    return;
                }
                return;
            case 6:
                PlayerViewModel viewModel2 = this.owner.getViewModel();
                // The LiveData itself is kept so that the flipped copy can be written back to it.
                MutableLiveData mutableLiveData = viewModel2.stations;
                Stations stations = (Stations) mutableLiveData.getValue();
                if (stations != null) {
                    boolean favoriteSource = !stations.favoriteSource;
                    // favorites is cast to StationStore to reach its loadingSubject. Any other
                    // implementation throws ClassCastException.
                    StationStore stationStore = (StationStore) viewModel2.favorites;
                    // The loading subject is told first, then the LiveData gets a copy with the
                    // flipped source. Nothing happens while stations is unset.
                    stationStore.loadingSubject.onNext(Boolean.valueOf(favoriteSource));
                    // setValue must run on the main thread, which holds for a click callback.
                    mutableLiveData.setValue(Stations.withFavoriteSource(stations, favoriteSource));
                    return;
                }
                return;
            case 7:
                PlayerViewModel viewModel3 = this.owner.getViewModel();
                Station station = (Station) viewModel3.currentStation.getValue();
                if (station != null) {
                    Stations stations2 = (Stations) viewModel3.stations.getValue();
                    FavoritesInteractor favoritesInteractor = viewModel3.favorites;
                    // Only the station id goes into the toggle task, which runs on the store's
                    // background handler, not on the click thread.
                    int stationId = station.id;
                    // When the current station is already a favorite, the toggle is posted with
                    // mode 1, otherwise mode 0. An unset stations counts as not favorite.
                    if (stations2 != null && stations2.isFavorite) {
                        StationStore stationStore2 = (StationStore) favoritesInteractor;
                        stationStore2.backgroundHandler.post(new FavoriteToggle(stationStore2, stationId, 1));
                        return;
                    } else {
                        StationStore stationStore3 = (StationStore) favoritesInteractor;
                        stationStore3.backgroundHandler.post(new FavoriteToggle(stationStore3, stationId, 0));
                        return;
                    }
                }
                return;
            case 8:
                StateObserver stateObserver2 = (StateObserver) this.owner.getActivity();
                if (stateObserver2 != null) {
                    // Navigates to the TIMER destination and is otherwise handled like case 1.
                    stateObserver2.navigateTo(PlayOrigin.TIMER, false);
                    return;
                }
                return;
            default:
                PlayerHost playerHost5 = (PlayerHost) this.owner.getActivity();
                if (playerHost5 != null) {
                    BottomSheetBehavior bottomSheetBehavior = playerHost5.getBottomSheet();
                    if (bottomSheetBehavior != null) {
                        // STATE_COLLAPSED returns the sheet to its peek height.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return;
                    }
                    // A host whose bottom sheet is null throws here instead of ignoring the click.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
                return;
        }
    }
}
