/*
 * Turns song history and player state into a single LiveData list of EqualizerState items. Two Rx
 * subscriptions write to stationsLiveData. One maps every playlist emission. The other re-reads
 * the playlist on each distinct playback state, so the item flagged as playing follows the player.
 * Both start in the constructor and are restarted by PlaybackFunction's error branches. Their
 * Disposables are collected in the base class's disposables.
 */
package ua.eldavan.stations;

import app.device.PlaybackDetails;
import app.device.PlayerMarker;

import app.radioplayer.ext.DispatchFunction;
import app.radioplayer.ext.FavoritesStore;

import androidx.lifecycle.MutableLiveData;

import app.radio.service.ConsumerDispatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.common.ConfigMapper;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StationsViewModel extends BaseViewModel {
    public final PlaybackDetails playbackDetails;
    public final PlayerMarker player;
    /**
     * Holds the latest item list. Both streams write to it, so whichever emits last is what
     * observers see.
     */
    public final MutableLiveData stationsLiveData;

    public StationsViewModel(PlaybackDetails playbackDetails, PlayerMarker player) {
        Intrinsics.checkNotNullParameter(playbackDetails, "playbackDetails");
        Intrinsics.checkNotNullParameter(player, "player");
        this.playbackDetails = playbackDetails;
        this.player = player;
        this.stationsLiveData = new MutableLiveData();
        // The playlist stream starts first, then the player-state stream.
        subscribeToStations();
        subscribeToPlayerState();
    }

    public final void subscribeToPlayerState() {
        // Consecutive equal states are dropped, so only a real change triggers a rebuild.
        Observable playbackStates = ((FavoritesStore) this.player).playbackStateSubject.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(playbackStates, "distinctUntilChanged(...)");
        // Index 5 replaces each state with Observable.just of the current playlist. Index 6 then
        // maps that playlist into items.
        Observable observableStream = playbackStates.flatMap(new DispatchFunction(20, new PlaybackFunction(this, 5))).map(new DispatchFunction(21, new PlaybackFunction(this, 6)));
        Intrinsics.checkNotNullExpressionValue(observableStream, "map(...)");
        // Results go to index 1, which sets the LiveData, and errors go to index 2, which logs and
        // calls this method again.
        Disposable subscription = ConfigMapper.asObservable(observableStream).subscribe(new ConsumerDispatcher(25, new PlaybackFunction(this, 1)), new ConsumerDispatcher(26, new PlaybackFunction(this, 2)));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        this.disposables.add(subscription);
    }

    public final void subscribeToStations() {
        // Index 0 maps every playlist emission into items.
        Observable observableStream = ((FavoritesStore) this.playbackDetails).playlistSubject.map(new DispatchFunction(19, new PlaybackFunction(this, 0)));
        Intrinsics.checkNotNullExpressionValue(observableStream, "map(...)");
        // Index 3 sets the LiveData. Index 4 logs an error and calls this method again, adding a
        // fresh subscription.
        Disposable subscription = ConfigMapper.asObservable(observableStream).subscribe(new ConsumerDispatcher(27, new PlaybackFunction(this, 3)), new ConsumerDispatcher(28, new PlaybackFunction(this, 4)));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        this.disposables.add(subscription);
    }
}
