/*
 * Small callbacks that work with two captured objects, chosen by type. Type 0 notifies browser
 * clients of the RECENT node when a list's size differs from the captured ArrayList. Type 1 maps
 * the value through a Function1 and stores the result in a MutableLiveData, and any other type
 * does the same through a RadioLambdaDispatcher and a MediatorLiveData.
 */
package app.radio.service;

import app.device.RadioLambdaDispatcher;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media.MediaBrowserServiceCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import ua.eldavan.player.service.RadioService;

public final class ValueActionFunction implements Function1 {
    public final int type;
    /**
     * What first and second hold depends on type: first is the old list for 0 and the LiveData
     * target otherwise; second is the service for 0 and the mapping function otherwise.
     */
    public final Object first;
    public final Object second;

    public ValueActionFunction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                if (list.size() != ((ArrayList) first).size()) {
                    RadioService browserService = (RadioService) second;
                    browserService.notifyChildrenChanged("ua.eldavan.player.service.RadioService.RECENT");
                }
                return unit;
            }
            case 1: {
                Object value = ((Function1) second).invoke(obj);
                ((MutableLiveData) first).setValue(value);
                return unit;
            }
            default: {
                Object value = ((RadioLambdaDispatcher) second).invoke(obj);
                ((MediatorLiveData) first).setValue(value);
                return unit;
            }
        }
    }
}
