/*
 * Wraps a Kotlin Function1 as an RxJava Consumer so it can be passed to subscribe. The kind chosen
 * at construction picks which concrete callback type the function is cast to before it is invoked.
 * The kind and the function must match, or accept throws ClassCastException on its first call.
 * TimerViewModel uses kind 0 with a TimerStateHandler as its error consumer.
 */
package app.timer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import alarms.ui.ReferenceFunction;
import ua.eldavan.alarm.ViewStateMapper;

import app.radio.RadioCallbacks;
import app.radio.StationsCallbacks;

import app.radio.stations.ConfigStep;

public final class SubscriberAdapter implements Consumer {

    /**
     * Selects the cast in accept: 0 TimerStateHandler, 1, 2, 4 and 5 ReferenceFunction, 3
     * ViewStateMapper, 6 to 8 ConfigStep, 9 and 10 StationsCallbacks, 11, 12 and any other value
     * RadioCallbacks.
     */
    public final int kind;
    public final Function1 callback;

    public SubscriberAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch invokes the callback once and discards the return value, which a Consumer
        // cannot pass on.
        switch (kind) {
            case 0: {
                ((TimerStateHandler) this.callback).invoke(obj);
                return;
            }
            case 1: {
                ((ReferenceFunction) this.callback).invoke(obj);
                return;
            }
            case 2: {
                ((ReferenceFunction) this.callback).invoke(obj);
                return;
            }
            case 3: {
                ((ViewStateMapper) this.callback).invoke(obj);
                return;
            }
            case 4: {
                ((ReferenceFunction) this.callback).invoke(obj);
                return;
            }
            case 5: {
                ((ReferenceFunction) this.callback).invoke(obj);
                return;
            }
            case 6: {
                ((ConfigStep) this.callback).invoke(obj);
                return;
            }
            case 7: {
                ((ConfigStep) this.callback).invoke(obj);
                return;
            }
            case 8: {
                ((ConfigStep) this.callback).invoke(obj);
                return;
            }
            case 9: {
                ((StationsCallbacks) this.callback).invoke(obj);
                return;
            }
            case 10: {
                ((StationsCallbacks) this.callback).invoke(obj);
                return;
            }
            case 11: {
                ((RadioCallbacks) this.callback).invoke(obj);
                return;
            }
            case 12: {
                ((RadioCallbacks) this.callback).invoke(obj);
                return;
            }

            // Reached for negative kinds and kinds above 12, and it handles them like 11 and 12.
            default: {
                ((RadioCallbacks) this.callback).invoke(obj);
                return;
            }
        }
    }
}
