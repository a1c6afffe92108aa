package app.radioplayer.ext;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.device.LocationProvider;
import app.device.ObjectAction;
import app.device.OptionalValue;
import app.device.PlaybackDetail;
import app.device.PlaybackDetailNotify;
import app.device.PlaybackDetails;
import app.device.PlaybackState;
import app.device.PlayerMarker;
import app.device.RadioLambdaDispatcher;
import app.device.TaskDispatcher;
import app.device.TimeLeft;
import app.device.VolumeController;
import app.radio.service.PlaybackContext;
import app.radio.stations.StationStore;

import detail.DetailRepository;
import detail.PlayerStorage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import ua.eldavan.core.ConfigInteractor;
import ua.eldavan.core.Timer;
import ua.eldavan.core.models.Station;
import ua.eldavan.ui.AnalyticsTracker;

/**
 * The player store: what plays (station, play, HD) and what is playing on it (the current song,
 * the song history, the buffering flag), the last station, and the sleep timer. The service, the
 * screens, the media keys and the alarms all play and pause through it.
 */
public final class FavoritesStore implements PlayerMarker, PlaybackDetails, Timer {
    /** Seconds between two polls of the current song. */
    static final long UPDATE_PERIOD_S = 10L;
    /** How many times a failed station load is tried again. */
    static final int MAX_RETRIES = 3;
    /** How long a station must play before it counts as listened to. */
    static final long LISTEN_DELAY_MS = 60000L;

    public final PlaybackContext playbackContext;
    public final DetailRepository repository;
    public final StationStore stateSource;
    public final PlayerStorage storage;
    public final VolumeController volumeController;
    public final AnalyticsTracker analytics;
    public final LocationProvider locationProvider;

    public PlaybackState playbackState;
    public final BehaviorSubject<PlaybackState> playbackStateSubject;
    public final BehaviorSubject<Boolean> bufferingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    public PlaybackDetail detail;
    public final BehaviorSubject<PlaybackDetail> detailSubject;
    public PlaybackDetailNotify notification;
    public final BehaviorSubject<PlaybackDetailNotify> notificationSubject;
    public List playlist = Collections.emptyList();
    public final BehaviorSubject playlistSubject = BehaviorSubject.createDefault(this.playlist);
    public final BehaviorSubject<TimeLeft> sleepTimerStream = BehaviorSubject.createDefault(new TimeLeft());
    public Disposable detailsDisposable;
    public String pendingName;

    /**
     * The listen task runs on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Runnable listenTask;
    Disposable stationDisposable;
    Disposable stationFullDisposable;
    Disposable reloadDisposable;
    Disposable updatesDisposable;
    Disposable timerDisposable;
    /** The sleep timer's volume fade (VolumeFadeAction), ended with the timer. */
    public Disposable fadeDisposable;
    Ref.IntRef fadeStartVolume;

    public FavoritesStore(PlaybackContext playbackContext, DetailRepository repository, ConfigInteractor configInteractor,
                          PlayerStorage storage, VolumeController volumeController, AnalyticsTracker analytics,
                          LocationProvider locationProvider) {
        this.playbackContext = playbackContext;
        this.repository = repository;
        this.stateSource = (StationStore) configInteractor;
        this.storage = storage;
        this.volumeController = volumeController;
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        // The last station of the previous start, paused.
        Station last = storage.loadStation(0);
        this.playbackState = new PlaybackState(last, false, false);
        this.playbackStateSubject = BehaviorSubject.createDefault(this.playbackState);
        String name = last != null ? last.name : "";
        String tag = last != null ? last.tag : "";
        String logo = last != null ? last.logoUrl : "";
        // Until a song arrives, the detail shows the station itself.
        this.detail = new PlaybackDetail(last != null ? last.id : null, name, tag, logo, logo, "");
        this.detailSubject = BehaviorSubject.createDefault(this.detail);
        this.notification = new PlaybackDetailNotify(name, tag, null, null, true);
        this.notificationSubject = BehaviorSubject.createDefault(this.notification);
        if (last != null) {
            // The saved station follows the config (names, streams) without starting to play.
            this.stationDisposable = stateSource.observeStation(last.id)
                    .subscribe(new TaskDispatcher(15, new Callback(this, 5)), new TaskDispatcher(16, new RadioLambdaDispatcher(4)));
            this.stationFullDisposable = stateSource.observeStationFull(last.id)
                    .subscribe(new TaskDispatcher(6, new Callback(this, 6)), new TaskDispatcher(7, new RadioLambdaDispatcher(3)));
        }
        SharedPreferences prefs = storage.prefs;
        long total = prefs.getLong("TIME_KEY", 0L);
        long startedAt = prefs.getLong("START_TIME_KEY", 0L);
        // Resumes only a timer that has not run out. Example: 30 min started 10 min ago resumes
        // with 20 min left; a timer that ran out keeps its keys until the next start or cancel.
        if (total > 0L && System.currentTimeMillis() - startedAt < total) {
            start(total, startedAt);
        }
    }

    /** Plays the station (fromCarousel: chosen by swiping the player's covers). */
    public final void play(Station station, boolean fromCarousel) {
        Station current = this.playbackState.station;
        // Playing the current station again does not reload its details.
        boolean switched = current == null || current.id != station.id;
        // Ends the previous station's subscriptions, so that their results cannot replace the new
        // station.
        dispose(this.stationDisposable);
        dispose(this.stationFullDisposable);
        // The store's own copy of the station when the config has it, else the one given.
        this.stationDisposable = stateSource.observeStation(station.id)
                .map(value -> new OptionalValue(withLocation(((OptionalValue) value).hasValue ? (Station) ((OptionalValue) value).value : station)))
                .firstElement()
                .subscribe(new TaskDispatcher(13, new Callback(this, 0)), new TaskDispatcher(5, new RadioLambdaDispatcher(2)));
        // Keeps the station as the last one (slot 0 of the player storage).
        this.stationFullDisposable = stateSource.observeStationFull(station.id)
                .subscribe(new TaskDispatcher(4, new Callback(this, 1)), new TaskDispatcher(7, new RadioLambdaDispatcher(3)));
        if (switched) {
            // With the phone's position too, so a regional stream's song is asked for.
            loadDetails(withLocation(station), 0);
        }
    }

    /**
     * Keeps the HD choice and stops the song polls and the pending listen event.
     */
    public final void pause(Station station) {
        this.playbackState = new PlaybackState(station, false, this.playbackState.highDefinition);
        setStationActive(false);
        dispose(this.updatesDisposable);
        this.playbackStateSubject.onNext(this.playbackState);
    }

    public final void setHdMode(boolean highDefinition) {
        // Mask 3 keeps the station and the play flag; only HD changes.
        this.playbackState = PlaybackState.copy$default(this.playbackState, null, false, highDefinition, 3);
        this.playbackStateSubject.onNext(this.playbackState);
    }

    /** Keeps the station as the last one and puts it first in the recent list. */
    public final void rememberStation(Station station) {
        this.stateSource.addRecent(String.valueOf(station.id));
        // Null before the config has loaded; then only the recent list is updated.
        android.util.SparseArray stations = this.stateSource.stationsById;
        Object full = stations != null ? stations.get(station.id, null) : null;
        if (full != null) {
            new Callback(this, 1).invoke(new OptionalValue(full));
        }
    }

    /** An alarm plays its station. */
    public final void startAlarm(String stationId) {
        // Ids that are not numbers are ignored.
        Integer id = kotlin.text.StringsKt.toIntOrNull(stationId);
        if (id == null) {
            return;
        }
        dispose(this.stationDisposable);
        // Unlike play(), this waits until the config has the station and has no fallback station;
        // details are not loaded here.
        this.stationDisposable = stateSource.observeStation(id)
                .filter(value -> ((OptionalValue) value).hasValue)
                .map(value -> new OptionalValue(withLocation((Station) ((OptionalValue) value).value)))
                .firstElement()
                .subscribe(new TaskDispatcher(13, new Callback(this, 0)), new TaskDispatcher(5, new RadioLambdaDispatcher(2)));
    }

    /** The now-playing texts of a newly chosen station: the station at once, its song after. */
    final void loadDetails(Station station, int attempt) {
        dispose(this.reloadDisposable);
        // The playlist is handed over on the main thread before the follow-up request runs on an
        // io thread; errors go to ErrorHandler with this attempt.
        this.reloadDisposable = this.repository.fetchPlaylist(station)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new TaskDispatcher(8, new Listener(this, true)))
                .observeOn(Schedulers.io())
                .flatMap(new DispatchFunction(2, new StationRequestAction(this, station, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDispatcher(19, new Callback(this, 8)), new TaskDispatcher(14, new ErrorHandler(this, attempt)));
    }

    public final void retry(int attempt) {
        // Retries whatever station is current now, not necessarily the one whose load failed.
        Station station = this.playbackState.station;
        if (station == null) {
            return;
        }
        // Back-off of 2 << attempt seconds: 2 s, 4 s, 8 s for attempts 0 to 2; from 3 on, only the
        // regular polls go on.
        if (attempt < MAX_RETRIES) {
            dispose(this.reloadDisposable);
            this.reloadDisposable = Single.timer(2L << attempt, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> loadDetails(station, attempt + 1), Throwable::printStackTrace);
        } else {
            scheduleUpdates();
        }
    }

    /** (Re)starts the polls of the current song. */
    public final void scheduleUpdates() {
        dispose(this.updatesDisposable);
        // The first poll comes after 10 s, not at once.
        this.updatesDisposable = Observable.interval(UPDATE_PERIOD_S, UPDATE_PERIOD_S, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDispatcher(10, new Callback(this, 3)), new TaskDispatcher(11, new Callback(this, 4)));
    }

    /** The current station went live: recent list, listen event, a location fix for regional streams. */
    public final void setStationActive(boolean active) {
        if (this.listenTask != null) {
            // Cancels the previous listen event, so a station left within 60 s is not counted.
            this.handler.removeCallbacks(this.listenTask);
        }
        Station station = this.playbackState.station;
        if (active && station != null) {
            this.stateSource.addRecent(String.valueOf(station.id));
            this.pendingName = station.name;
            StationNameUpdater updater = new StationNameUpdater(this, station);
            this.listenTask = updater::invoke;
            this.handler.postDelayed(this.listenTask, LISTEN_DELAY_MS);
            this.locationProvider.requestLocationUpdates();
        } else {
            this.pendingName = null;
        }
    }

    /** Starts the sleep timer: durationMs from startedAt (null: now). */
    public final void start(long durationMs, Long startedAt) {
        // A new start replaces a running timer.
        dispose(this.timerDisposable);
        long now = System.currentTimeMillis();
        long start = startedAt != null ? startedAt : now;
        // Saved so that the constructor can resume the timer after a restart.
        this.storage.prefs.edit().putLong("TIME_KEY", durationMs).putLong("START_TIME_KEY", start).apply();
        // Example: 30 min started 10 min ago leaves 1,200,000 ms, that is 1,200 ticks; under 1,000
        // ms gives take(0), which completes at once.
        long remaining = durationMs - (now - start);
        // A new holder each start; setActive restores the volume from it only when it holds a
        // positive value.
        this.fadeStartVolume = new Ref.IntRef();
        this.timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(remaining / 1000L)
                .map(new DispatchFunction(0, new ProgressMapper(remaining, durationMs)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDispatcher(9, new VolumeFadeAction(this, new Ref.BooleanRef(), this.fadeStartVolume, 0)),
                        new TaskDispatcher(12, new Callback(this, 2)), new ObjectAction(1, this));
    }

    /** Stops the sleep timer (only false is ever passed: cancel), putting the volume back. */
    public final void setActive(boolean active) {
        if (active) {
            return;
        }
        dispose(this.timerDisposable);
        this.timerDisposable = null;
        // Zero keys stop the constructor from resuming the timer.
        this.storage.prefs.edit().putLong("TIME_KEY", 0L).putLong("START_TIME_KEY", 0L).apply();
        dispose(this.fadeDisposable);
        Ref.IntRef startVolume = this.fadeStartVolume;
        if (startVolume != null && startVolume.element > 0) {
            this.volumeController.setVolume(startVolume.element);
        }
        this.sleepTimerStream.onNext(new TimeLeft());
    }

    /** The sleep timer ran out: playback stops and the timer ends. */
    public final void finishFade(boolean restoreVolume) {
        // Does nothing once the timer has been cancelled, so a late call cannot pause playback.
        if (this.timerDisposable == null) {
            return;
        }
        Station station = this.playbackState.station;
        if (station != null && this.playbackState.play) {
            pause(station);
        }
        if (!restoreVolume) {
            // With the holder cleared, setActive leaves the volume as it is.
            this.fadeStartVolume = null;
        }
        setActive(false);
    }

    /** The station with the phone's position, so that a regional stream can be picked. */
    final Station withLocation(Station station) {
        // A copy with only the location changed; the station passed in is not modified.
        return new Station(station.id, station.name, station.enabled, station.sortingId, station.filteringTags, station.tag,
                station.logoUrl, station.streamRegular, station.streamHd, station.customStreams, station.favorite,
                station.currentSongUrl, station.playlistUrl, this.locationProvider.currentLocation());
    }

    /**
     * Accepts null for subscriptions that were never made.
     */
    static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
