/*
 * View model for the timer screen: it loads the saved minute choice into selectedMinutes and
 * subscribes to the timer's sleep-timer stream. Each TimeLeft from that stream flows through
 * TimerStateHandler into the state LiveData, and an error triggers a fresh subscription.
 */
package app.timer;

import app.base.BaseViewModel;

import ua.eldavan.core.Timer;

import app.common.ConfigMapper;

import app.radioplayer.ext.FavoritesStore;

import app.radio.service.ConsumerDispatcher;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class TimerViewModel extends BaseViewModel {

    public final Timer timer;
    public final TimerStorage timerRepository;
    public final MutableLiveData state;
    public final MutableLiveData selectedMinutes;

    public TimerViewModel(Timer timerService, TimerStorage timerRepository) {
        super();
        Intrinsics.checkNotNullParameter(timerService, "timer");
        Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timer = timerService;
        this.timerRepository = timerRepository;
        this.state = new MutableLiveData();
        this.selectedMinutes = new MutableLiveData();

        // Falls back to 10 minutes when nothing has been saved yet.
        int savedMinutes = timerRepository.preferences.getInt("TIME_KEY", 10);
        this.selectedMinutes.setValue(savedMinutes);
        // Runs last, after both LiveData fields exist, because the value handler writes into
        // state.
        subscribeToTimer();
    }

    public final void subscribeToTimer() {
        Observable observable = ConfigMapper.asObservable(((FavoritesStore) this.timer).sleepTimerStream);
        // Values go to TimerStateHandler kind 0 and errors to kind 1, which calls this method
        // again. Each call adds one more Disposable to the set.
        Disposable subscribe = observable.subscribe(new ConsumerDispatcher(29, new TimerStateHandler(this, 0)), new SubscriberAdapter(0, new TimerStateHandler(this, 1)));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        this.disposables.add(subscribe);
    }
}
