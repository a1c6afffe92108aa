/*
 * Adapts a Kotlin Function1 into an RxJava Consumer so it can be passed to subscribe calls. The
 * type code fixed at construction decides which function class the stored value is cast to before
 * it is invoked, and whatever the function returns is dropped. Type and function must be chosen
 * together: a mismatched pair fails with a ClassCastException, but only when the first item
 * arrives.
 */
package app.radio.service;

import app.device.RadioLambdaDispatcher;

import app.timer.TimerStateHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import app.radio.player.ItemAction;
import ua.eldavan.stations.PlaybackFunction;

public final class ConsumerDispatcher implements Consumer {
    /**
     * Selects the cast in accept: codes 0, 1, 4 to 7 and 10 expect ServiceCallbackFunction, 2 and
     * 3 ResultCallbackFunction, 8 StationSearchFunction, 11 to 22 and 24 ItemAction, 23
     * RadioLambdaDispatcher, 25 to 28 PlaybackFunction.
     */
    public final int type;
    public final Function1 value;

    public ConsumerDispatcher(int type, Function1 function) {
        this.type = type;
        this.value = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.value;
        switch (this.type) {
            case 0:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 1:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 2:
                ((ResultCallbackFunction) function).invoke(obj);
                return;
            case 3:
                ((ResultCallbackFunction) function).invoke(obj);
                return;
            case 4:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 5:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 6:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 7:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 8:
                ((StationSearchFunction) function).invoke(obj);
                return;
            case 10:
                ((ServiceCallbackFunction) function).invoke(obj);
                return;
            case 11:
                ((ItemAction) function).invoke(obj);
                return;
            case 12:
                ((ItemAction) function).invoke(obj);
                return;
            case 13:
                ((ItemAction) function).invoke(obj);
                return;
            case 14:
                ((ItemAction) function).invoke(obj);
                return;
            case 15:
                ((ItemAction) function).invoke(obj);
                return;
            case 16:
                ((ItemAction) function).invoke(obj);
                return;
            case 17:
                ((ItemAction) function).invoke(obj);
                return;
            case 18:
                ((ItemAction) function).invoke(obj);
                return;
            case 19:
                ((ItemAction) function).invoke(obj);
                return;
            case 20:
                ((ItemAction) function).invoke(obj);
                return;
            case 21:
                ((ItemAction) function).invoke(obj);
                return;
            case 22:
                ((ItemAction) function).invoke(obj);
                return;
            case 23:
                ((RadioLambdaDispatcher) function).invoke(obj);
                return;
            case 24:
                ((ItemAction) function).invoke(obj);
                return;
            case 25:
                ((PlaybackFunction) function).invoke(obj);
                return;
            case 26:
                ((PlaybackFunction) function).invoke(obj);
                return;
            case 27:
                ((PlaybackFunction) function).invoke(obj);
                return;
            case 28:
                ((PlaybackFunction) function).invoke(obj);
                return;
            // No case handles 9 or any code above 28, so those codes land here and need a
            // TimerStateHandler; for example, type 9 paired with a ServiceCallbackFunction would
            // throw.
            default:
                ((TimerStateHandler) function).invoke(obj);
                return;
        }
    }
}
