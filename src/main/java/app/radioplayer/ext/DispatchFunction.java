package app.radioplayer.ext;

import app.radio.stations.ConfigResponseMapper;
import app.radio.stations.ConfigStep;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;
import ua.eldavan.core.models.ConfigFull;

// Adapts a Kotlin function object to an Rx Function; kind selects the wrapped target's type.
public final class DispatchFunction implements Function {
    public final Object target;

    public final int kind;

    /**
     * kind picks which cast runs in apply, so the number a caller passes must match the type of
     * target; a mismatch only surfaces as a ClassCastException when apply runs.
     */
    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        Object target = this.target;

        // Every branch except 16 rejects a null input through checkNotNullParameter before
        // invoking the target, so a null element fails the stream with a NullPointerException
        // instead of reaching the wrapped function.
        switch (this.kind) {
            case 27:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (Publisher) ((ConfigResponseMapper) target).invoke(input);
            case 28:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (SingleSource) ((ConfigStep) target).invoke(input);
            // Any kind outside 0 to 28 lands here, so an unknown kind is treated as a ConfigStep
            // producing a ConfigFull rather than raising an error.
            default:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (ConfigFull) ((ConfigStep) target).invoke(input);
        }
    }
}
