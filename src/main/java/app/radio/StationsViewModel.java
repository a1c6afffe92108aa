/*
 * Exposes the store's favorite stations as LiveData. observeStations maps the favorites stream,
 * subscribes to it through StationsCallbacks and keeps one subscription at a time. The error
 * callback calls observeStations again, and onCleared disposes the current subscription.
 */
package app.radio;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.common.ConfigMapper;
import app.radio.stations.ConfigResponseMapper;
import app.radio.stations.MappingFunction;
import app.radio.stations.StationStore;
import app.timer.SubscriberAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class StationsViewModel extends BaseViewModel {
    public final StationStore dataInteractor;
    public final MutableLiveData stations;
    public Disposable subscription;

    public StationsViewModel(StationStore dataInteractor) {
        Intrinsics.checkNotNullParameter(dataInteractor, "dataInteractor");
        this.dataInteractor = dataInteractor;
        observeStations();
        this.stations = new MutableLiveData();
    }

    public final void observeStations() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            // Disposing the previous subscription first means a retry replaces the stream rather
            // than adding a second one.
            disposable.dispose();
        }
        Observable favoriteStations = this.dataInteractor.observeFavorites().map(new MappingFunction(2, new ConfigResponseMapper(3)));
        Intrinsics.checkNotNullExpressionValue(favoriteStations, "map(...)");
        this.subscription = ConfigMapper.asObservable(favoriteStations).subscribe(new SubscriberAdapter(9, new StationsCallbacks(this, 0)), new SubscriberAdapter(10, new StationsCallbacks(this, 1)));
    }

    @Override // app.base.BaseViewModel
    public final void onCleared() {
        super.onCleared();
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
