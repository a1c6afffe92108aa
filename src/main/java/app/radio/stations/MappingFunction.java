package app.radio.stations;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.ConfigFull;

import kotlin.jvm.functions.Function1;

/**
 * Adapts an Function1 to an Rx Function; kind 0 wraps a ConfigStep returning Config, 1 and other
 * values wrap a ConfigResponseMapper returning ConfigFull or ArrayList.
 */
public final class MappingFunction implements Function {

    public final int kind;
    public final Function1 function;

    public MappingFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                // Rx never passes null to map, so this check only guards direct calls.
                Intrinsics.checkNotNullParameter(t, "p0");
                return (Config) ((ConfigStep) this.function).invoke(t);
            case 1:
                Intrinsics.checkNotNullParameter(t, "p0");
                return (ConfigFull) ((ConfigResponseMapper) this.function).invoke(t);
            default:
                Intrinsics.checkNotNullParameter(t, "p0");
                return (ArrayList) ((ConfigResponseMapper) this.function).invoke(t);
        }
    }
}
