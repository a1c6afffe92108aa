/*
 * Maps song history and player state into station list items and handles the outcomes of the Rx
 * streams in StationsViewModel, with the branch chosen by index. Index 0 and the default branch
 * turn a PlaybackDetail list into EqualizerState items, newest first, flagging only the first item
 * and only while the player is playing. Index 1 and 3 push such a list into the owner's
 * stationsLiveData. Index 2 and 4 record an error and restart the failed stream. Index 5 swaps a
 * playback state for the current playlist. Both owner.player and owner.playbackDetails are cast to
 * FavoritesStore, so a view model built with other implementations fails here with a
 * ClassCastException.
 */
package ua.eldavan.stations;

import app.device.PlaybackDetail;
import app.device.PlaybackState;

import app.radioplayer.ext.FavoritesStore;

import kotlin.collections.CollectionsKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackFunction implements Function1 {
    /**
     * Fixed at construction; it picks the branch of invoke for every call on this instance.
     */
    public final int index;
    public final StationsViewModel owner;

    public PlaybackFunction(StationsViewModel stationsViewModel, int index) {
        this.index = index;
        this.owner = stationsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        StationsViewModel stationsViewModel = this.owner;
        // StationsViewModel uses index 0 to map the playlist, 5 in the flatMap and 6 in the map
        // after it, 1 and 2 to subscribe to the player state, and 3 and 4 to subscribe to the
        // stations. Any index outside 0–5 falls to the default branch.
        switch (this.index) {
            case 0: {
                List<PlaybackDetail> details = (List) value;
                Intrinsics.checkNotNullParameter(details, "it");
                // Capacity is the size of the incoming list, since exactly one item is built per
                // detail.
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                int position = 0;
                for (Object element : CollectionsKt.reversed(details)) {
                    int nextPosition = position + 1;
                    // position can only go negative after an int overflow, past Integer.MAX_VALUE
                    // elements; throwIndexOverflow throws, so the throw null after it is never
                    // reached.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PlaybackDetail playbackDetail = (PlaybackDetail) element;
                    // The songs come oldest first and are listed newest first. Only the first, the
                    // current song, is flagged, and only while playing: true, false, false.
                    items.add(new EqualizerState(playbackDetail.title, playbackDetail.subtitle, playbackDetail.logo, playbackDetail.time, playbackDetail.retreatUrl, ((FavoritesStore) stationsViewModel.player).playbackState.play && position == 0));
                    position = nextPosition;
                }
                return items;
            }
            case 1: {
                List<EqualizerState> songs = (List) value;
                stationsViewModel.stationsLiveData.setValue(songs);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = (Throwable) value;
                // A null error throws here, before anything is recorded or restarted.
                Intrinsics.checkNotNull(error);
                FirebaseCrashlytics.getInstance().recordException(error);
                // An Rx error ends that subscription, so the player-state chain is subscribed
                // afresh and the new Disposable is added to the owner's disposables.
                stationsViewModel.subscribeToPlayerState();
                return Unit.INSTANCE;
            }
            case 3: {
                List<EqualizerState> songs = (List) value;
                stationsViewModel.stationsLiveData.setValue(songs);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNull(error);
                FirebaseCrashlytics.getInstance().recordException(error);
                // Restarts the playlist chain the same way case 2 restarts the player-state chain.
                stationsViewModel.subscribeToStations();
                return Unit.INSTANCE;
            }
            case 5:
                Intrinsics.checkNotNullParameter((PlaybackState) value, "it");
                // Every distinct playback state is replaced by the current song history, so a
                // state change rebuilds the station items.
                return Observable.just(((FavoritesStore) stationsViewModel.playbackDetails).playlist);
            // Reached with index 6, the map that follows case 5's flatMap; it builds the same
            // items as case 0 from the playlist that case 5 emits.
            default: {
                List<PlaybackDetail> details = (List) value;
                Intrinsics.checkNotNullParameter(details, "it");
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                int position = 0;
                for (Object element : CollectionsKt.reversed(details)) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PlaybackDetail playbackDetail = (PlaybackDetail) element;
                    // The play flag is read when the map runs, so a change from playing to paused
                    // re-emits the playlist through case 5 and rebuilds the list with the first
                    // item now false.
                    items.add(new EqualizerState(playbackDetail.title, playbackDetail.subtitle, playbackDetail.logo, playbackDetail.time, playbackDetail.retreatUrl, ((FavoritesStore) stationsViewModel.player).playbackState.play && position == 0));
                    position = nextPosition;
                }
                return items;
            }
        }
    }
}
