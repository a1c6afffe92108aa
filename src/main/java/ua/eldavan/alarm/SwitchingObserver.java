/*
 * Forwards each LiveData value unchanged to its callback; kind only selects the cast, 0 as
 * PlaybackAction and any other value as ValueActionFunction. A callback of the other type fails
 * with ClassCastException on the first value. AlarmViewModel uses kind 2 to feed recurrencesLive.
 */
package ua.eldavan.alarm;

import androidx.lifecycle.Observer;

import app.device.PlaybackAction;

import app.radio.service.ValueActionFunction;

import kotlin.jvm.functions.Function1;

public final class SwitchingObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public SwitchingObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 invokable = this.callback;
        switch (this.kind) {
            case 0:
                ((PlaybackAction) invokable).invoke(obj);
                return;
            case 1:
                ((ValueActionFunction) invokable).invoke(obj);
                return;
            default:
                ((ValueActionFunction) invokable).invoke(obj);
                return;
        }
    }
}
