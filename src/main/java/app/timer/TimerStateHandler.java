/*
 * Callback pair for the view model's timer subscription: kind 0 receives each TimeLeft and
 * publishes it to the state LiveData. Any other kind receives the stream's error, reports it to
 * Crashlytics and subscribes again.
 */
package app.timer;

import app.device.TimeLeft;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimerStateHandler implements Function1 {

    public final int kind;
    public final TimerViewModel viewModel;

    public TimerStateHandler(TimerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                TimeLeft info = (TimeLeft) obj;
                // setValue puts the new TimeLeft on the state LiveData, which the fragment's
                // TimerObserver turns into renderState calls.
                this.viewModel.state.setValue(info);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                // Throws if the error value is null, before anything is recorded.
                Intrinsics.checkNotNull(th);
                FirebaseCrashlytics.getInstance().recordException(th);
                // resubscribe after an error
                this.viewModel.subscribeToTimer();
                return Unit.INSTANCE;
            }
        }
    }
}
