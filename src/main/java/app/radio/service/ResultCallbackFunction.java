/*
 * Completes a pending media browser result from an asynchronously delivered value. Type 0 sends a
 * mutable copy of the received list of items; any other type ignores its input and sends null.
 */
package app.radio.service;

import androidx.media.MediaBrowserServiceCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

import ua.eldavan.player.service.RadioService;

public final class ResultCallbackFunction implements Function1 {
    public final int type;
    public final RadioService service;
    public final MediaBrowserServiceCompat.Result result;

    public ResultCallbackFunction(RadioService radioService, MediaBrowserServiceCompat.Result result, int type) {
        this.type = type;
        this.service = radioService;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MediaBrowserServiceCompat.Result result = this.result;
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                // toMutableList builds a new list, so the result sent is separate from the list
                // the source emitted.
                result.sendResult(CollectionsKt.toMutableList(list));
                return unit;
            }
            default: {
                result.sendResult(null);
                return unit;
            }
        }
    }
}
