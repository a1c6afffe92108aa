package app.radio.player;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.device.PlaybackDetail;
import app.device.PlaybackState;
import app.device.TimeLeft;
import app.radioplayer.ext.FavoritesStore;
import app.radio.stations.StationStore;
import ua.eldavan.core.models.Station;

/**
 * A callback dispatching on kind; even kinds up to 10 log a throwable, others apply a result to the
 * view model.
 */
public final class ItemAction implements Function1 {
    public final int kind;
    public final PlayerViewModel viewModel;

    public ItemAction(PlayerViewModel playerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerViewModel playerViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNull(it);
                FirebaseCrashlytics.getInstance().recordException(it);
                return Unit.INSTANCE;
            case 1:
                PlaybackState it2 = (PlaybackState) obj;
                playerViewModel.highDefinition.setValue(it2.highDefinition);
                MutableLiveData<Station> mutableLiveData = playerViewModel.currentStation;
                // Station is reassigned only when it differs, so observers are not re-triggered by
                // an equal value.
                if (!Intrinsics.areEqual(it2.station, mutableLiveData.getValue())) {
                    mutableLiveData.setValue(it2.station);
                }
                playerViewModel.playbackState.setValue(it2);
                // Stopped playback forces the play flag off; a playing state leaves it as it was.
                if (!it2.play) {
                    playerViewModel.loading.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNull(it3);
                FirebaseCrashlytics.getInstance().recordException(it3);
                return Unit.INSTANCE;
            case 3:
                Stations it4 = (Stations) obj;
                // An empty selectable list is ignored, keeping the previous stations on screen.
                if (!it4.stations.isEmpty()) {
                    boolean favoritesMode = it4.favoriteSource;
                    // Favorites mode holds only while the current value agrees; a current value
                    // not in favorites mode turns it off.
                    if (favoritesMode) {
                        Stations stationsValue = (Stations) playerViewModel.stations.getValue();
                        if (stationsValue != null) {
                            favoritesMode = stationsValue.favoriteSource;
                        }
                    }
                    StationStore stationStore = (StationStore) playerViewModel.favorites;
                    stationStore.loadingSubject.onNext(Boolean.valueOf(favoritesMode));
                    playerViewModel.stations.setValue(Stations.withFavoriteSource(it4, favoritesMode));
                    MutableLiveData<PlaybackState> playbackState = playerViewModel.playbackState;
                    // With no stations at all, the stored playback state is published through
                    // copy$default with null and false values; otherwise it is published as
                    // stored.
                    playbackState.setValue(it4.stationsAll.isEmpty() ? PlaybackState.copy$default(((FavoritesStore) playerViewModel.player).playbackState, null, false, false, 6) : ((FavoritesStore) playerViewModel.player).playbackState);
                }
                return Unit.INSTANCE;
            case 4:
                Throwable it5 = (Throwable) obj;
                Intrinsics.checkNotNull(it5);
                FirebaseCrashlytics.getInstance().recordException(it5);
                return Unit.INSTANCE;
            case 5:
                PlaybackDetail it6 = (PlaybackDetail) obj;
                // Details with an empty title or subtitle are dropped, as are ones equal to the
                // current value.
                if (!Intrinsics.areEqual(it6, playerViewModel.playbackDetail.getValue()) && !Intrinsics.areEqual(it6.title, "") && !Intrinsics.areEqual(it6.subtitle, "")) {
                    playerViewModel.playbackDetail.setValue(it6);
                }
                return Unit.INSTANCE;
            case 6:
                Throwable it7 = (Throwable) obj;
                Intrinsics.checkNotNull(it7);
                FirebaseCrashlytics.getInstance().recordException(it7);
                return Unit.INSTANCE;
            case 7:
                List it8 = (List) obj;
                // Fewer than two entries, including none, count as a single station.
                playerViewModel.singleStation.setValue(Boolean.valueOf(it8.size() < 2));
                return Unit.INSTANCE;
            case 8:
                Throwable it9 = (Throwable) obj;
                Intrinsics.checkNotNull(it9);
                FirebaseCrashlytics.getInstance().recordException(it9);
                return Unit.INSTANCE;
            case 9:
                Boolean bool = (Boolean) obj;
                playerViewModel.getClass();
                playerViewModel.loading.setValue(bool);
                return Unit.INSTANCE;
            case 10:
                Throwable it10 = (Throwable) obj;
                Intrinsics.checkNotNull(it10);
                FirebaseCrashlytics.getInstance().recordException(it10);
                return Unit.INSTANCE;
            case 11:
                List it11 = (List) obj;
                FavoritesStore favoritesStore = (FavoritesStore) playerViewModel.player;
                Station station = favoritesStore.playbackState.station;
                if (station != null) {
                    // With no current station nothing is played and no confirmation is raised.
                    favoritesStore.play(station, false);
                    playerViewModel.favoriteAdded.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                TimeLeft it12 = (TimeLeft) obj;
                // Any non-zero remaining time counts as having time left.
                playerViewModel.hasTimeLeft.setValue(Boolean.valueOf(it12.timeLeft != 0L));
                return Unit.INSTANCE;
        }
    }
}
