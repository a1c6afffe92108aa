package ua.eldavan.stations;

import app.device.PlaybackDetail;
import app.device.PlaybackState;

import app.radioplayer.ext.FavoritesStore;

import collections.ListUtils;
import collections.CollectionUtils;

import androidx.datastore.preferences.protobuf.p0;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import util.Invokable;

/**
 * One invokable for several stream steps of StationsViewModel; index selects the mapping, the
 * consumer or the error handler.
 */
public final class PlaybackFunction implements Invokable {
    public final int index;
    public final StationsViewModel owner;

    public PlaybackFunction(StationsViewModel stationsViewModel, int index) {
        this.index = index;
        this.owner = stationsViewModel;
    }

    @Override // util.Invokable
    public final Object invoke(Object value) {
        StationsViewModel stationsViewModel = this.owner;
        switch (this.index) {
            case 0: {
                List<PlaybackDetail> details = (List) value;
                m5.g_2.f(details, "it");
                // The capacity comes from the input list so the mapped list does not grow while
                // filling.
                ArrayList items = new ArrayList(ListUtils.sizeOrDefault(details));
                int position = 0;
                for (Object element : details) {
                    int nextPosition = position + 1;
                    // The position check guards against int overflow on lists longer than
                    // Integer.MAX_VALUE.
                    if (position < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    PlaybackDetail playbackDetail = (PlaybackDetail) element;
                    // Only the first station is flagged, and only when the enabled setting is on;
                    // for three details with the setting on, the flags are true, false, false.
                    items.add(new StationItem(playbackDetail.title, playbackDetail.subtitle, playbackDetail.logo, playbackDetail.time, playbackDetail.retreatUrl, ((FavoritesStore) stationsViewModel.player).settings.enabled && position == 0));
                    position = nextPosition;
                }
                return items;
            }
            case 1: {
                List<StationItem> stations = (List) value;
                stationsViewModel.stationsLiveData.setValue(stations);
                return Z4.i_2.a;
            }
            case 2: {
                Throwable error = (Throwable) value;
                m5.g_2.c(error);
                p0.j(error);
                // After an error the player-state subscription is created again, so the stream
                // keeps delivering after a failure.
                stationsViewModel.subscribeToPlayerState();
                return Z4.i_2.a;
            }
            case 3: {
                List<StationItem> stations = (List) value;
                stationsViewModel.stationsLiveData.setValue(stations);
                return Z4.i_2.a;
            }
            case 4: {
                Throwable error = (Throwable) value;
                m5.g_2.c(error);
                p0.j(error);
                // Errors in the stations stream resubscribe in the same way.
                stationsViewModel.subscribeToStations();
                return Z4.i_2.a;
            }
            case 5:
                m5.g_2.f((PlaybackState) value, "it");
                // Every distinct playback state is replaced by the current favorites list, so a
                // state change rebuilds the station items.
                return Observable.just(((FavoritesStore) stationsViewModel.playbackDetails).favorites);
            default: {
                List<PlaybackDetail> details = (List) value;
                m5.g_2.f(details, "it");
                ArrayList items = new ArrayList(ListUtils.sizeOrDefault(details));
                int position = 0;
                for (Object element : details) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    PlaybackDetail playbackDetail = (PlaybackDetail) element;
                    items.add(new StationItem(playbackDetail.title, playbackDetail.subtitle, playbackDetail.logo, playbackDetail.time, playbackDetail.retreatUrl, ((FavoritesStore) stationsViewModel.player).settings.enabled && position == 0));
                    position = nextPosition;
                }
                return items;
            }
        }
    }
}
