/*
 * Dispatches one of several FavoritesStore reactions, chosen by the action code given at
 * construction, so one Function1 type can serve as every subscriber callback. Actions 0 and 5
 * adopt a reported station. Actions 1 and 6 save or wipe the stored station. Actions 2 and 4
 * report errors to Crashlytics, then deactivate the store or reschedule updates. Action 3 starts a
 * current-song lookup whose result returns through a Callback with action 7, which publishes the
 * playlist, and also notification and detail while playing.
 */
package app.radioplayer.ext;

import app.device.OptionalValue;
import app.device.PlaybackDetail;
import app.device.PlaybackDetailNotify;
import app.device.PlaybackState;
import app.device.RadioLambdaDispatcher;
import app.device.TaskDispatcher;

import android.content.SharedPreferences;

import app.util2.NotificationStyle;
import detail.PlayerStorage;
import detail.PlaylistDetail;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

public final class Callback implements Function1 {
    /**
     * Selects the branch in invoke; codes other than 0 to 7 fall through to the default branch,
     * which behaves exactly like 7.
     */
    public final int action;
    public final FavoritesStore viewModel;

    public Callback(FavoritesStore viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        switch(action) {
            case 0: {
                // An absent optional carries a null value here, so nothing changes and Unit is
                // still returned.
                Object value = ((OptionalValue) p1).value;
                if(value != null) {
                    FavoritesStore store = viewModel;
                    // The field is assigned before setStationActive and scheduleUpdates run, so
                    // both see the new station, and only then is the state emitted and
                    // playbackContext notified.
                    store.playbackState = PlaybackState.copy$default(store.playbackState, (Station)value, true, false, 4);
                    store.setStationActive(true);
                    store.scheduleUpdates();
                    store.playbackStateSubject.onNext(store.playbackState);

                    store.playbackContext.onChanged();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                OptionalValue optional = (OptionalValue) p1;
                // hasValue separates an emitted null station, which clears storage.prefs, from no
                // emission at all, which leaves preferences untouched.
                if (optional.hasValue) {
                    PlayerStorage storage = viewModel.storage;
                    StationFull station = (StationFull) optional.value;
                    SharedPreferences preferences = storage.prefs;
                    if (station != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // Stored at slot 0 via NotificationStyle.saveStation; apply persists the
                        // edit in the background without blocking the caller.
                        NotificationStyle.saveStation(editor, 0, station);
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = preferences.edit();
                        // clear removes every key in this preferences file, not only the station
                        // entries.
                        editor.clear();
                        editor.apply();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = (Throwable) p1;
                Intrinsics.checkNotNull(error);
                // Reports the failure and marks the store inactive; unlike action 4, no update is
                // rescheduled.
                FirebaseCrashlytics.getInstance().recordException(error);
                viewModel.setActive(false);
                return Unit.INSTANCE;
            }
            case 3: {
                FavoritesStore store = viewModel;
                // Disposing the earlier subscription first keeps at most one current-song request
                // in flight, so a slow old reply cannot overwrite newer details.
                Disposable previous = store.detailsDisposable;
                if (previous != null) {
                    previous.dispose();
                }
                Station station = store.playbackState.station;
                // With no station in the playback state no request is made, and detailsDisposable
                // keeps the already disposed subscription.
                if (station != null) {
                    Single single = store.repository.loadCurrentSong(station);
                    StationRequestAction mapper = new StationRequestAction(store, station, 1);
                    // The loaded song is mapped by a StationRequestAction bound to this station,
                    // and an empty Maybe completes without calling the success handler.
                    Maybe maybe = single.flatMapMaybe(new DispatchFunction(4, mapper));
                    // Loading runs on the io scheduler while results arrive on the Android main
                    // thread, where the store's subjects are fed.
                    Maybe observed = maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Callback onDetails = new Callback(store, 7);
                    TaskDispatcher onSuccess = new TaskDispatcher(17, onDetails);
                    RadioLambdaDispatcher onFailure = new RadioLambdaDispatcher(5);
                    // The disposable is kept so the next action 3 call can cancel this request;
                    // successes go to action 7 and failures to RadioLambdaDispatcher(5), each
                    // wrapped in a TaskDispatcher.
                    store.detailsDisposable = observed.subscribe(onSuccess, new TaskDispatcher(18, onFailure));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) p1;
                Intrinsics.checkNotNull(error);
                FirebaseCrashlytics.getInstance().recordException(error);
                // After reporting, scheduleUpdates is called again, so a failed update leads to
                // another scheduled attempt rather than deactivation.
                viewModel.scheduleUpdates();
                return Unit.INSTANCE;
            }
            case 5: {
                OptionalValue optional = (OptionalValue) p1;
                Object value = optional.value;
                if (value != null) {
                    FavoritesStore store = viewModel;
                    // Only a different station replaces the current one, and unlike action 0
                    // nothing is emitted, no context is notified and no updates are scheduled.
                    if (!value.equals(store.playbackState.station)) {
                        store.playbackState = PlaybackState.copy$default(store.playbackState, (Station) optional.value, false, false, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                OptionalValue optional = (OptionalValue) p1;
                // Same persistence as action 1: a present null clears prefs, and a station is
                // saved at slot 0.
                if (optional.hasValue) {
                    PlayerStorage storage = viewModel.storage;
                    StationFull station = (StationFull) optional.value;
                    SharedPreferences preferences = storage.prefs;
                    if (station != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        NotificationStyle.saveStation(editor, 0, station);
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.apply();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                PlaylistDetail playlistDetail = (PlaylistDetail) p1;
                FavoritesStore store = viewModel;
                if (Intrinsics.areEqual((Object) null, (Object) null)) {
                    Intrinsics.checkNotNull(playlistDetail);
                    boolean selected = store.playbackState.play;
                    Object playlist = playlistDetail.playlist;
                    BehaviorSubject playlistSubject = store.playlistSubject;
                    // The playlist is always published. Notification and detail are published only
                    // while the current station plays.
                    if (selected) {
                        // Each store field is set before its subject emits, so a subscriber
                        // reading the store back during emission sees the same value.
                        PlaybackDetailNotify notification = store.notification = playlistDetail.notification;
                        store.notificationSubject.onNext(notification);
                        PlaybackDetail detail = store.detail = playlistDetail.detail;
                        store.detailSubject.onNext(detail);
                        store.playlist = (List) playlist;
                        playlistSubject.onNext(playlist);
                    } else {
                        store.playlist = (List) playlist;
                        playlistSubject.onNext(playlist);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Identical to action 7; reached by any code not matched above.
                PlaylistDetail playlistDetail = (PlaylistDetail) p1;
                FavoritesStore store = viewModel;
                if (Intrinsics.areEqual((Object) null, (Object) null)) {
                    Intrinsics.checkNotNull(playlistDetail);
                    boolean selected = store.playbackState.play;
                    Object playlist = playlistDetail.playlist;
                    BehaviorSubject playlistSubject = store.playlistSubject;
                    if (selected) {
                        PlaybackDetailNotify notification = store.notification = playlistDetail.notification;
                        store.notificationSubject.onNext(notification);
                        PlaybackDetail detail = store.detail = playlistDetail.detail;
                        store.detailSubject.onNext(detail);
                        store.playlist = (List) playlist;
                        playlistSubject.onNext(playlist);
                    } else {
                        store.playlist = (List) playlist;
                        playlistSubject.onNext(playlist);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
