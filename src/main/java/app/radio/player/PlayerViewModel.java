package app.radio.player;

import app.network.ViewCommand;
import app.base.BaseViewModel;
import app.checks.NullChecks;
import app.device.FavoritesInteractor;
import app.device.PlaybackDetails;
import app.device.PlayerMarker;
import app.device.RadioLambdaDispatcher;
import app.device.SleepTimer;
import app.functions.FunctionWrapper;
import app.radio.service.ConsumerDispatcher;
import app.radio.service.DefinitionDispatcher;
import app.radio.service.PlaybackContext;
import app.radio.stations.StationStore;
import app.radioplayer.ext.DispatchFunction;
import app.radioplayer.ext.FavoritesStore;
import app.reactive.ConfigMapper;
import app.state.StateHolder;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

/**
 * ViewModel that turns player, favorites, connection, buffering and sleep-timer streams into
 * LiveData. Every subscription is added to the inherited disposables, so onCleared ends them along
 * with its own shutdown steps.
 */
public final class PlayerViewModel extends BaseViewModel {

    public final MutableLiveData currentStation = new MutableLiveData();
    public final FavoritesInteractor favorites;
    public final MutableLiveData isFavorite = new MutableLiveData();
    public final MutableLiveData playbackState = new MutableLiveData();
    public final MutableLiveData metadata = new MutableLiveData();
    public final MutableLiveData sleepTimerState = new MutableLiveData();
    public final MutableLiveData connectionState = new MutableLiveData();
    public final MutableLiveData timerRemaining = new MutableLiveData();
    public final StateHolder stateHolder = new StateHolder();
    public final MutableLiveData sleepTimerActive = new MutableLiveData();
    // Keeps observeFavorites() from subscribing more than once.
    public boolean observing;
    public final PlaybackDetails playbackDetails;
    public final PlayerMarker player;
    public Disposable debouncedSubscription;
    public final SleepTimer timer;

    /**
     * All four arguments must be non-null. They are checked before being stored because each
     * observe call below casts and reads these fields.
     */
    public PlayerViewModel(PlayerMarker player, PlaybackDetails playbackDetails, SleepTimer timer, FavoritesInteractor favoritesInteractor) {
        super();
        NullChecks.checkParameter(player, "player");
        NullChecks.checkParameter(playbackDetails, "playbackDetails");
        NullChecks.checkParameter(timer, "timer");
        NullChecks.checkParameter(favoritesInteractor, "favoritesInteractor");
        this.player = player;
        this.playbackDetails = playbackDetails;
        this.timer = timer;
        this.favorites = favoritesInteractor;
        // These calls must stay after the field assignments. The favorites stream is not
        // subscribed here; it waits for observeFavorites().
        observeStation();
        observeErrors();
        observeNowPlaying();
        observeSleepTimer();
        observeConnection();
        observeBuffering();
    }

    /**
     * Subscribes at most once per instance. The flag is never reset, so later calls do nothing,
     * even after the subscription has been disposed.
     */
    public final void observeFavorites() {
        if (this.observing) {
            return;
        }
        this.observing = true;
        // Casting means the interactor must be a StationStore; any other implementation throws
        // ClassCastException here.
        Observable allStations = ((StationStore) this.favorites).allStationsSubject;
        DefinitionDispatcher kindDispatcher = new DefinitionDispatcher(8);
        Observable distinctStations = allStations.distinctUntilChanged(new FunctionWrapper(14, kindDispatcher));
        RadioLambdaDispatcher radioDispatcher = new RadioLambdaDispatcher(14);
        Observable filteredStations = distinctStations.filter(new FunctionWrapper(16, radioDispatcher));
        NullChecks.checkValue(filteredStations, "filter(...)");
        Observable scheduledStations = ConfigMapper.applySchedulers(filteredStations);
        ValueCallback action = new ValueCallback(this, 11);
        ConsumerDispatcher onNext = new ConsumerDispatcher(22, action);
        RadioLambdaDispatcher errorDispatcher = new RadioLambdaDispatcher(18);
        Disposable disposable = scheduledStations.subscribe(onNext, new ConsumerDispatcher(23, errorDispatcher));
        NullChecks.checkValue(disposable, "subscribe(...)");
        Disposable snapshot = disposable;
        this.disposables.add(snapshot);
    }

    /**
     * Safe to call again: it disposes the previous combined subscription first, so only one
     * debounced stream delivers updates at a time.
     */
    public final void observeNowPlaying() {
        Disposable previous = this.debouncedSubscription;
        if (previous != null) {
            previous.dispose();
        }
        StationStore stationStore = (StationStore) this.favorites;
        Observable allStations = stationStore.allStationsSubject;
        RadioLambdaDispatcher radioDispatcher = new RadioLambdaDispatcher(15);
        // Each source is made distinct before combining, so a repeated value from one stream does
        // not trigger a recombination.
        Observable stationIds = allStations.map(new DispatchFunction(17, radioDispatcher)).distinctUntilChanged();
        Observable favoriteStations = stationStore.observeFavorites().distinctUntilChanged();
        Observable stationStream = ((FavoritesStore) this.player).stationStream.distinctUntilChanged();
        NullChecks.checkValue(stationStream, "distinctUntilChanged(...)");
        RadioLambdaDispatcher filterDispatcher = new RadioLambdaDispatcher(16);
        Observable filteredStation = stationStream.filter(new FunctionWrapper(15, filterDispatcher));
        RadioLambdaDispatcher mapDispatcher = new RadioLambdaDispatcher(17);
        Observable mappedStation = filteredStation.map(new DispatchFunction(18, mapDispatcher)).distinctUntilChanged();
        Observable bufferingStream = ((FavoritesStore) this.playbackDetails).bufferingStream.distinctUntilChanged();
        StationStateCombiner combiner = new StationStateCombiner(this);
        // combineLatest emits nothing until all four sources have emitted at least once. After
        // that, any change recombines, equal results are dropped, and the debounce passes a value
        // only after 200 ms with no newer one. For example, three changes 50 ms apart produce one
        // emission, 200 ms after the last change.
        Observable debounced = Observable.combineLatest(stationIds, favoriteStations, mappedStation, bufferingStream, new FunctionWrapper(13, combiner))
                .distinctUntilChanged()
                .debounce(200L, TimeUnit.MILLISECONDS);
        NullChecks.checkValue(debounced, "debounce(...)");
        Observable scheduled = ConfigMapper.applySchedulers(debounced);
        ValueCallback action = new ValueCallback(this, 3);
        ConsumerDispatcher onNext = new ConsumerDispatcher(14, action);
        ValueCallback errorAction = new ValueCallback(this, 4);
        Disposable disposable = scheduled.subscribe(onNext, new ConsumerDispatcher(15, errorAction));
        // Kept so that the next call to this method can dispose it.
        this.debouncedSubscription = disposable;
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    public final void observeErrors() {
        Observable observable = ((FavoritesStore) this.player).errorStream.distinctUntilChanged();
        NullChecks.checkValue(observable, "distinctUntilChanged(...)");
        Observable scheduled = ConfigMapper.applySchedulers(observable);
        ValueCallback action = new ValueCallback(this, 9);
        ConsumerDispatcher onNext = new ConsumerDispatcher(20, action);
        ValueCallback errorAction = new ValueCallback(this, 10);
        Disposable disposable = scheduled.subscribe(onNext, new ConsumerDispatcher(21, errorAction));
        NullChecks.checkValue(disposable, "subscribe(...)");
        Disposable snapshot = disposable;
        this.disposables.add(snapshot);
    }

    public final void observeBuffering() {
        // No distinctUntilChanged here, unlike the buffering input to observeNowPlaying, so
        // repeated buffering values all reach the callback.
        Observable observable = ConfigMapper.applySchedulers(((FavoritesStore) this.playbackDetails).bufferingStream);
        ValueCallback action = new ValueCallback(this, 5);
        ConsumerDispatcher onNext = new ConsumerDispatcher(16, action);
        ValueCallback errorAction = new ValueCallback(this, 6);
        Disposable disposable = observable.subscribe(onNext, new ConsumerDispatcher(17, errorAction));

        NullChecks.checkValue(disposable, "subscribe(...)");
        Disposable snapshot = disposable;
        this.disposables.add(snapshot);
    }

    public final void observeConnection() {
        // Connection values are passed on as they arrive, with no deduplication.
        Observable observable = ConfigMapper.applySchedulers(((FavoritesStore) this.playbackDetails).connectionStream);
        ValueCallback action = new ValueCallback(this, 7);
        ConsumerDispatcher onNext = new ConsumerDispatcher(18, action);
        ValueCallback errorAction = new ValueCallback(this, 8);
        Disposable disposable = observable.subscribe(onNext, new ConsumerDispatcher(19, errorAction));

        NullChecks.checkValue(disposable, "subscribe(...)");
        Disposable snapshot = disposable;
        this.disposables.add(snapshot);
    }

    public final void observeStation() {
        // Repeated equal stations are dropped before reaching the callback.
        Observable observable = ((FavoritesStore) this.player).stationStream.distinctUntilChanged();
        NullChecks.checkValue(observable, "distinctUntilChanged(...)");
        Observable scheduled = ConfigMapper.applySchedulers(observable);
        ValueCallback action = new ValueCallback(this, 1);
        ConsumerDispatcher onNext = new ConsumerDispatcher(12, action);
        ValueCallback errorAction = new ValueCallback(this, 2);
        Disposable disposable = scheduled.subscribe(onNext, new ConsumerDispatcher(13, errorAction));

        NullChecks.checkValue(disposable, "subscribe(...)");
        Disposable snapshot = disposable;
        this.disposables.add(snapshot);
    }

    public final void observeSleepTimer() {
        // Every timer emission is delivered, including repeats.
        Observable observable = ConfigMapper.applySchedulers(((FavoritesStore) this.timer).sleepTimerStream);
        ValueCallback action = new ValueCallback(this, 12);
        ConsumerDispatcher onNext = new ConsumerDispatcher(24, action);
        ValueCallback errorAction = new ValueCallback(this, 0);
        Disposable disposable = observable.subscribe(onNext, new ConsumerDispatcher(11, errorAction));
        NullChecks.checkValue(disposable, "subscribe(...)");
        Disposable snapshot = disposable;
        this.disposables.add(snapshot);
    }

    /**
     * Runs after the base cleanup. If a station is selected, it is passed to playStation, and then
     * RadioService is stopped through the playback context's Context.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        FavoritesStore best = (FavoritesStore) this.player;
        Station station = best.stationSelection.station;
        if (station != null) {
            best.playStation(station);
        }
        PlaybackContext playbackContext = best.playbackContext;
        // Throws NullPointerException if there is no playback context, before any service call is
        // made.
        playbackContext.getClass();
        Context context = playbackContext.context;
        Intent intent = new Intent(context, RadioService.class);
        context.stopService(intent);
    }
}
