/*
 * Feeds a player screen's LiveData fields from reactive streams held by the injected player,
 * playback-details, timer and favorites objects, which are cast to FavoritesStore or StationStore
 * to reach their subjects. The constructor starts six subscriptions at once in a fixed order,
 * while observeFavorites is called separately and subscribes at most once per instance. Each
 * pipeline passes through ConfigMapper.asObservable before subscribing, with value and error
 * callbacks wrapped in ConsumerDispatcher. observeNowPlaying combines four streams, debounces the
 * result and may be rerun, replacing its own earlier subscription.
 */
package app.radio.player;

import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.FavoritesInteractor;
import app.device.PlaybackDetails;
import app.device.PlayerMarker;
import app.device.RadioLambdaDispatcher;
import app.radio.service.ConsumerDispatcher;
import app.radio.service.DefinitionDispatcher;
import app.device.OptionalValue;
import app.radio.service.PlaybackContext;
import app.radio.stations.StationStore;
import app.radioplayer.ext.DispatchFunction;
import app.radioplayer.ext.FavoritesStore;
import app.common.ConfigMapper;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import ua.eldavan.core.Timer;

import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

/**
 * ViewModel that turns player, favorites, playlist, song detail, buffering and sleep-timer
 * streams into LiveData. Every subscription is added to the inherited disposables, so onCleared
 * ends them along with its own shutdown steps.
 */
public final class PlayerViewModel extends BaseViewModel {

    public final MutableLiveData currentStation = new MutableLiveData();
    public final FavoritesInteractor favorites;
    public final MutableLiveData highDefinition = new MutableLiveData();
    public final MutableLiveData playbackState = new MutableLiveData();
    public final MutableLiveData playbackDetail = new MutableLiveData();
    public final MutableLiveData hasTimeLeft = new MutableLiveData();
    public final MutableLiveData singleStation = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData stations = new MutableLiveData();
    public final MutableLiveData favoriteAdded = new MutableLiveData();
    // Keeps observeFavorites() from subscribing more than once.
    public boolean observing;
    /**
     * Cast to FavoritesStore wherever it is read, to reach its detail and playlist subjects.
     */
    public final PlaybackDetails playbackDetails;
    /**
     * Cast to FavoritesStore in observeStation, observeBuffering, observeNowPlaying and onCleared.
     */
    public final PlayerMarker player;
    /**
     * Latest subscription made by observeNowPlaying, kept so that a later call can dispose of it
     * first.
     */
    public Disposable debouncedSubscription;
    public final Timer timer;

    /**
     * The null checks run before any field is set, so a null argument fails before any
     * subscription exists. The observers are then called in the listed order, each one subscribing
     * immediately.
     */
    public PlayerViewModel(PlayerMarker player, PlaybackDetails playbackDetails, Timer timer, FavoritesInteractor favoritesInteractor) {
        super();
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(playbackDetails, "playbackDetails");
        Intrinsics.checkNotNullParameter(timer, "timer");
        Intrinsics.checkNotNullParameter(favoritesInteractor, "favoritesInteractor");
        this.player = player;
        this.playbackDetails = playbackDetails;
        this.timer = timer;
        this.favorites = favoritesInteractor;
        observeStation();
        observeBuffering();
        observeNowPlaying();
        observeSleepTimer();
        observePlaylist();
        observeDetail();
    }

    /**
     * Subscribes to the full station list. Consecutive values that DefinitionDispatcher(8) judges
     * the same are dropped, the rest are filtered by RadioLambdaDispatcher(14), and values reach
     * the ItemAction built with 11. A second call returns early because observing stays true.
     */
    public final void observeFavorites() {
        if (this.observing) {
            return;
        }
        this.observing = true;
        // Requires the favorites interactor to be a StationStore; any other implementation throws
        // ClassCastException here.
        Observable allStations = ((StationStore) this.favorites).allStationsSubject;
        DefinitionDispatcher kindDispatcher = new DefinitionDispatcher(8);
        // The comparer's result is cast to Boolean. A true result drops next as a repeat of
        // previous.
        Observable distinctStations = allStations.distinctUntilChanged((previous, next) -> (Boolean) kindDispatcher.invoke(previous, next));
        RadioLambdaDispatcher radioDispatcher = new RadioLambdaDispatcher(14);
        Observable filteredStations = distinctStations.filter(value -> (Boolean) radioDispatcher.invoke(value));
        Intrinsics.checkNotNullExpressionValue(filteredStations, "filter(...)");
        Observable scheduledStations = ConfigMapper.asObservable(filteredStations);
        ItemAction action = new ItemAction(this, 11);
        ConsumerDispatcher onNext = new ConsumerDispatcher(22, action);
        RadioLambdaDispatcher errorDispatcher = new RadioLambdaDispatcher(18);
        // Errors here go to a RadioLambdaDispatcher rather than an ItemAction, unlike every other
        // observer in this class.
        Disposable disposable = scheduledStations.subscribe(onNext, new ConsumerDispatcher(23, errorDispatcher));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    /**
     * Can be called more than once. Disposing the earlier subscription first leaves at most one
     * live subscription from this method.
     */
    public final void observeNowPlaying() {
        Disposable previous = this.debouncedSubscription;
        if (previous != null) {
            previous.dispose();
        }
        StationStore stationStore = (StationStore) this.favorites;
        Observable allStations = stationStore.allStationsSubject;
        RadioLambdaDispatcher radioDispatcher = new RadioLambdaDispatcher(15);
        // The station list is mapped through DispatchFunction 17, so only changes in the mapped
        // value reach the combiner.
        Observable stationIds = allStations.map(new DispatchFunction(17, radioDispatcher)).distinctUntilChanged();
        Observable favoriteStations = stationStore.observeFavorites().distinctUntilChanged();
        // Each playback state is reduced to an OptionalValue around its station and deduplicated
        // by OptionalValue equality, so state changes that keep an equal wrapper emit nothing
        // further.
        Observable stationStream = ((FavoritesStore) this.player).playbackStateSubject.map(state -> new OptionalValue(state.station)).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(stationStream, "distinctUntilChanged(...)");
        RadioLambdaDispatcher filterDispatcher = new RadioLambdaDispatcher(16);
        // The filter result is cast to Boolean; values it rejects never reach the map below.
        Observable filteredStation = stationStream.filter(value -> (Boolean) filterDispatcher.invoke(value));
        RadioLambdaDispatcher mapDispatcher = new RadioLambdaDispatcher(17);
        Observable mappedStation = filteredStation.map(new DispatchFunction(18, mapDispatcher)).distinctUntilChanged();
        Observable detailStream = ((FavoritesStore) this.playbackDetails).detailSubject.distinctUntilChanged();
        StationStateCombiner combiner = new StationStateCombiner(this);
        // combineLatest waits until all four streams have emitted at least once, then calls the
        // combiner with the latest value of each whenever any of them emits. Equal consecutive
        // results are dropped, and a value passes only after 200 ms with no newer one. For
        // example, three updates 50 ms apart yield only the last, 200 ms after it arrives.
        Observable debounced = Observable.combineLatest(stationIds, favoriteStations, mappedStation, detailStream, combiner::invoke)
                .distinctUntilChanged()
                .debounce(200L, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(debounced, "debounce(...)");
        Observable scheduled = ConfigMapper.asObservable(debounced);
        ItemAction action = new ItemAction(this, 3);
        ConsumerDispatcher onNext = new ConsumerDispatcher(14, action);
        ItemAction errorAction = new ItemAction(this, 4);
        Disposable disposable = scheduled.subscribe(onNext, new ConsumerDispatcher(15, errorAction));
        // Stored before being added so that the next call can dispose of it. Unlike the other
        // observers, a null result is skipped here instead of failing a check.
        this.debouncedSubscription = disposable;
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    /**
     * Buffering values are deduplicated before scheduling, so only changes reach the ItemAction
     * built with 9; errors go to the one built with 10.
     */
    public final void observeBuffering() {
        Observable observable = ((FavoritesStore) this.player).bufferingSubject.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(observable, "distinctUntilChanged(...)");
        Observable scheduled = ConfigMapper.asObservable(observable);
        ItemAction action = new ItemAction(this, 9);
        ConsumerDispatcher onNext = new ConsumerDispatcher(20, action);
        ItemAction errorAction = new ItemAction(this, 10);
        Disposable disposable = scheduled.subscribe(onNext, new ConsumerDispatcher(21, errorAction));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    public final void observeDetail() {
        // No distinctUntilChanged here, unlike the detail input to observeNowPlaying, so
        // repeated details all reach the callback.
        Observable observable = ConfigMapper.asObservable(((FavoritesStore) this.playbackDetails).detailSubject);
        ItemAction action = new ItemAction(this, 5);
        ConsumerDispatcher onNext = new ConsumerDispatcher(16, action);
        ItemAction errorAction = new ItemAction(this, 6);
        Disposable disposable = observable.subscribe(onNext, new ConsumerDispatcher(17, errorAction));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    public final void observePlaylist() {
        // Playlist values are passed on as they arrive, with no deduplication.
        Observable observable = ConfigMapper.asObservable(((FavoritesStore) this.playbackDetails).playlistSubject);
        ItemAction action = new ItemAction(this, 7);
        ConsumerDispatcher onNext = new ConsumerDispatcher(18, action);
        ItemAction errorAction = new ItemAction(this, 8);
        Disposable disposable = observable.subscribe(onNext, new ConsumerDispatcher(19, errorAction));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    /**
     * Subscribes to whole playback states, deduplicated by the state's own equality. This runs
     * apart from the station-only stream that observeNowPlaying derives from the same subject.
     */
    public final void observeStation() {
        Observable observable = ((FavoritesStore) this.player).playbackStateSubject.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(observable, "distinctUntilChanged(...)");
        Observable scheduled = ConfigMapper.asObservable(observable);
        ItemAction action = new ItemAction(this, 1);
        ConsumerDispatcher onNext = new ConsumerDispatcher(12, action);
        ItemAction errorAction = new ItemAction(this, 2);
        Disposable disposable = scheduled.subscribe(onNext, new ConsumerDispatcher(13, errorAction));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    /**
     * The sleep-timer stream is not deduplicated, so every value it emits reaches the ItemAction
     * built with 12; errors go to the one built with 0.
     */
    public final void observeSleepTimer() {
        Observable observable = ConfigMapper.asObservable(((FavoritesStore) this.timer).sleepTimerStream);
        ItemAction action = new ItemAction(this, 12);
        ConsumerDispatcher onNext = new ConsumerDispatcher(24, action);
        ItemAction errorAction = new ItemAction(this, 0);
        Disposable disposable = observable.subscribe(onNext, new ConsumerDispatcher(11, errorAction));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    /**
     * Runs after the base cleanup. If a station is selected, it is passed to rememberStation, and then
     * RadioService is stopped through the playback context's Context.
     */
    @Override
    public final void onCleared() {
        // The base cleanup runs before the station is read and the service is stopped.
        super.onCleared();
        FavoritesStore store = (FavoritesStore) this.player;
        // The station is taken from the player's current playbackState field rather than from any
        // stream.
        Station station = store.playbackState.station;
        if (station != null) {
            store.rememberStation(station);
        }
        PlaybackContext playbackContext = store.playbackContext;
        // The getClass() call acts only as a null check: a null playbackContext throws
        // NullPointerException before its context is read.
        playbackContext.getClass();
        Context context = playbackContext.context;
        Intent intent = new Intent(context, RadioService.class);
        // stopService is sent on every clear, including when no station was remembered.
        context.stopService(intent);
    }
}
