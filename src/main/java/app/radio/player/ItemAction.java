/*
 * Routes one value from a stream into PlayerViewModel state, with the branch picked by the kind
 * fixed at construction. Kinds 1, 3, 5, 7, 9 and 11, and any kind above 11, cast the value to a
 * specific type and update the view model's LiveData fields. Some also touch the player store or
 * the StationStore loading subject. Kinds 0, 2, 4, 6, 8 and 10 record the value with Crashlytics.
 * Every branch returns Unit.INSTANCE, so the object can serve as a Kotlin one-argument function.
 */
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
    /**
     * Selects the branch in invoke; any value with no case of its own, such as 12, falls to
     * default and is cast to TimeLeft.
     */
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
                Throwable timerError = (Throwable) obj;
                // checkNotNull throws a NullPointerException on null, so a null error is never
                // recorded and escapes to the caller.
                Intrinsics.checkNotNull(timerError);
                FirebaseCrashlytics.getInstance().recordException(timerError);
                return Unit.INSTANCE;
            case 1:
                PlaybackState state = (PlaybackState) obj;
                playerViewModel.highDefinition.setValue(state.highDefinition);
                MutableLiveData<Station> mutableLiveData = playerViewModel.currentStation;
                // areEqual uses equals and accepts nulls; since setValue always notifies
                // observers, this check stops a redundant currentStation update when the same
                // station arrives again.
                if (!Intrinsics.areEqual(state.station, mutableLiveData.getValue())) {
                    mutableLiveData.setValue(state.station);
                }
                // Published after currentStation, so observers of playbackState see the station
                // already updated.
                playerViewModel.playbackState.setValue(state);
                // Stopped playback forces the loading flag off; a playing state leaves it as it was.
                if (!state.play) {
                    playerViewModel.loading.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable stateError = (Throwable) obj;
                Intrinsics.checkNotNull(stateError);
                FirebaseCrashlytics.getInstance().recordException(stateError);
                return Unit.INSTANCE;
            case 3:
                Stations stations = (Stations) obj;
                // An empty station list is ignored: no LiveData is written and the loading subject
                // receives nothing.
                if (!stations.stations.isEmpty()) {
                    // An incoming true survives only if the stations value already held is null or
                    // also has favoriteSource true; an incoming false stays false. With incoming
                    // true and current false, false is used.
                    boolean favoritesMode = stations.favoriteSource;
                    if (favoritesMode) {
                        Stations stationsValue = (Stations) playerViewModel.stations.getValue();
                        if (stationsValue != null) {
                            favoritesMode = stationsValue.favoriteSource;
                        }
                    }
                    StationStore stationStore = (StationStore) playerViewModel.favorites;
                    // The chosen mode is pushed to the StationStore's loadingSubject before the
                    // stations are published.
                    stationStore.loadingSubject.onNext(Boolean.valueOf(favoritesMode));
                    playerViewModel.stations.setValue(Stations.withFavoriteSource(stations, favoritesMode));
                    MutableLiveData<PlaybackState> playbackState = playerViewModel.playbackState;
                    // If stationsAll is empty, this publishes a copy of the player store's
                    // playbackState built with null as its first argument; otherwise it publishes
                    // that state unchanged.
                    playbackState.setValue(stations.stationsAll.isEmpty() ? PlaybackState.copy$default(((FavoritesStore) playerViewModel.player).playbackState, null, false, false, 6) : ((FavoritesStore) playerViewModel.player).playbackState);
                }
                return Unit.INSTANCE;
            case 4:
                Throwable stationsError = (Throwable) obj;
                Intrinsics.checkNotNull(stationsError);
                FirebaseCrashlytics.getInstance().recordException(stationsError);
                return Unit.INSTANCE;
            case 5:
                PlaybackDetail detail = (PlaybackDetail) obj;
                // A detail is published only if it differs from the current one and has both a
                // non-empty title and a non-empty subtitle; anything else leaves the old detail
                // visible.
                if (!Intrinsics.areEqual(detail, playerViewModel.playbackDetail.getValue()) && !Intrinsics.areEqual(detail.title, "") && !Intrinsics.areEqual(detail.subtitle, "")) {
                    playerViewModel.playbackDetail.setValue(detail);
                }
                return Unit.INSTANCE;
            case 6:
                Throwable detailError = (Throwable) obj;
                Intrinsics.checkNotNull(detailError);
                FirebaseCrashlytics.getInstance().recordException(detailError);
                return Unit.INSTANCE;
            case 7:
                List playlist = (List) obj;
                // Sizes 0 and 1 give true and 2 or more give false, so an empty playlist also
                // counts as a single station.
                playerViewModel.singleStation.setValue(Boolean.valueOf(playlist.size() < 2));
                return Unit.INSTANCE;
            case 8:
                Throwable playlistError = (Throwable) obj;
                Intrinsics.checkNotNull(playlistError);
                FirebaseCrashlytics.getInstance().recordException(playlistError);
                return Unit.INSTANCE;
            case 9:
                Boolean loading = (Boolean) obj;
                playerViewModel.getClass();
                // The boxed value is set as is, so a null Boolean reaches observers as null.
                playerViewModel.loading.setValue(loading);
                return Unit.INSTANCE;
            case 10:
                Throwable bufferingError = (Throwable) obj;
                Intrinsics.checkNotNull(bufferingError);
                FirebaseCrashlytics.getInstance().recordException(bufferingError);
                return Unit.INSTANCE;
            case 11:
                List allStations = (List) obj;
                FavoritesStore favoritesStore = (FavoritesStore) playerViewModel.player;
                Station station = favoritesStore.playbackState.station;
                if (station != null) {
                    // With no current station nothing is played and no confirmation is raised.
                    favoritesStore.play(station, false);
                    playerViewModel.favoriteAdded.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                TimeLeft timeLeft = (TimeLeft) obj;
                // Any nonzero value counts, negative ones included; only exactly 0 clears
                // hasTimeLeft.
                playerViewModel.hasTimeLeft.setValue(Boolean.valueOf(timeLeft.timeLeft != 0L));
                return Unit.INSTANCE;
        }
    }
}
