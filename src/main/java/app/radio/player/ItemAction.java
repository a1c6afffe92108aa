package app.radio.player;

import androidx.datastore.preferences.protobuf.p0;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.device.PlaybackDetail;
import app.device.PlaybackState;
import app.device.TimeLeft;
import app.radioplayer.ext.FavoritesStore;
import app.radio.stations.StationStore;
import ua.eldavan.core.models.Station;

/**
 * A callback dispatching on kind; even kinds up to 10 log a throwable and report the matching
 * error, others apply a result to the view model.
 */
public final class ItemAction implements l5.l_2 {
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
                m5.g_2.c(it);
                p0.j(it);
                playerViewModel.onStationError();
                return Z4.i_2.a;
            case 1:
                PlaybackState it2 = (PlaybackState) obj;
                playerViewModel.highDefinition.setValue(it2.highDefinition);
                MutableLiveData<Station> mutableLiveData = playerViewModel.station;
                // Station is reassigned only when it differs, so observers are not re-triggered by
                // an equal value.
                if (!m5.g_2.a(it2.station, mutableLiveData.getValue())) {
                    mutableLiveData.setValue(it2.station);
                }
                playerViewModel.playbackState.setValue(it2);
                // Stopped playback forces the play flag off; a playing state leaves it as it was.
                if (!it2.playing) {
                    playerViewModel.play.setValue(Boolean.FALSE);
                }
                return Z4.i_2.a;
            case 2:
                Throwable it3 = (Throwable) obj;
                m5.g_2.c(it3);
                p0.j(it3);
                playerViewModel.onPlaybackError();
                return Z4.i_2.a;
            case 3:
                Stations it4 = (Stations) obj;
                // An empty selectable list is ignored, keeping the previous stations on screen.
                if (!it4.selectableItems.isEmpty()) {
                    boolean favoritesMode = it4.favoritesMode;
                    // Favorites mode holds only while the current value agrees; a current value
                    // not in favorites mode turns it off.
                    if (favoritesMode) {
                        Stations stationsValue = (Stations) playerViewModel.stations.getValue();
                        if (stationsValue != null) {
                            favoritesMode = stationsValue.favoritesMode;
                        }
                    }
                    StationStore stationStore = (StationStore) playerViewModel.stationStore;
                    stationStore.loadingSubject.onNext(Boolean.valueOf(favoritesMode));
                    playerViewModel.stations.setValue(Stations.withFavoritesMode(it4, favoritesMode));
                    MutableLiveData<PlaybackState> playbackState = playerViewModel.playbackState;
                    // With no stations at all, the stored playback state is published through
                    // copy$default with null and false values; otherwise it is published as
                    // stored.
                    playbackState.setValue(it4.allStations.isEmpty() ? PlaybackState.copy$default(((FavoritesStore) playerViewModel.marker).playbackState, null, false, false, 6) : ((FavoritesStore) playerViewModel.marker).playbackState);
                }
                return Z4.i_2.a;
            case 4:
                Throwable it5 = (Throwable) obj;
                m5.g_2.c(it5);
                p0.j(it5);
                playerViewModel.onStationsError();
                return Z4.i_2.a;
            case 5:
                PlaybackDetail it6 = (PlaybackDetail) obj;
                // Details with an empty title or subtitle are dropped, as are ones equal to the
                // current value.
                if (!m5.g_2.a(it6, playerViewModel.playbackDetail.getValue()) && !m5.g_2.a(it6.title, "") && !m5.g_2.a(it6.subtitle, "")) {
                    playerViewModel.playbackDetail.setValue(it6);
                }
                return Z4.i_2.a;
            case 6:
                Throwable it7 = (Throwable) obj;
                m5.g_2.c(it7);
                p0.j(it7);
                playerViewModel.onDetailError();
                return Z4.i_2.a;
            case 7:
                List it8 = (List) obj;
                // Fewer than two entries, including none, count as a single station.
                playerViewModel.singleStation.setValue(Boolean.valueOf(it8.size() < 2));
                return Z4.i_2.a;
            case 8:
                Throwable it9 = (Throwable) obj;
                m5.g_2.c(it9);
                p0.j(it9);
                playerViewModel.onListError();
                return Z4.i_2.a;
            case 9:
                Boolean bool = (Boolean) obj;
                playerViewModel.getClass();
                playerViewModel.play.setValue(bool);
                return Z4.i_2.a;
            case 10:
                Throwable it10 = (Throwable) obj;
                m5.g_2.c(it10);
                p0.j(it10);
                playerViewModel.onTimeLeftError();
                return Z4.i_2.a;
            case 11:
                List it11 = (List) obj;
                FavoritesStore favoritesStore = (FavoritesStore) playerViewModel.marker;
                Station station = favoritesStore.playbackState.station;
                if (station != null) {
                    // With no current station nothing is favorited and no confirmation is raised.
                    favoritesStore.setFavorite(station, false);
                    playerViewModel.favoriteAdded.setValue(Boolean.TRUE);
                }
                return Z4.i_2.a;
            default:
                TimeLeft it12 = (TimeLeft) obj;
                // Any non-zero remaining time counts as having time left.
                playerViewModel.hasTimeLeft.setValue(Boolean.valueOf(it12.timeLeft != 0L));
                return Z4.i_2.a;
        }
    }
}
