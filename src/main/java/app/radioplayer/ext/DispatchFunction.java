/*
 * Lets one class serve as many different Rx Function callbacks. apply checks that the input is not
 * null, casts the stored target to the class its kind names, calls that target's invoke and casts
 * the result to the type the Rx operator expects. In this package, DetailMapper is wrapped as kind
 * 1 and DelayedResponseMapper as kind 3. The kind and the target's class must agree, or the cast
 * throws ClassCastException. Kinds 9, 10, 11, 14, 15 and 16, and any value below 0 or above 28,
 * are not listed and fall to the default branch, so they need a ConfigStep target.
 */
package app.radioplayer.ext;

import alarms.ui.ReferenceFunction;
import app.device.RadioLambdaDispatcher;
import app.radio.stations.ConfigResponseMapper;
import app.radio.stations.ConfigStep;
import app.device.OptionalValue;
import app.device.PlaybackAction;
import app.device.TimeLeft;
import app.radio.service.ServiceCallbackFunction;
import app.radio.service.StationSearchFunction;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import detail.PlaylistDetail;
import detail.StationDetailMapper;
import org.reactivestreams.Publisher;
import ua.eldavan.core.models.ConfigFull;
import io.reactivex.ObservableSource;
import ua.eldavan.core.models.Station;
import ua.eldavan.stations.PlaybackFunction;

// Adapts a Kotlin function object to an Rx Function; kind selects the wrapped target's type.
public final class DispatchFunction implements Function {
    /**
     * Its class is fixed by kind; it is final and shared by every call to apply.
     */
    public final Object target;

    /**
     * Selects both the cast of the target and the cast of its result; see the overview for values
     * that reach the default branch.
     */
    public final int kind;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        Object target = this.target;

        // In every branch the null check runs first, so a null input throws before the target is
        // cast or called.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (TimeLeft) ((ProgressMapper) target).invoke(input);
            case 1:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Used by StationRequestAction kind 0, which chains loadCurrentSong into
                // DetailMapper with this kind.
                return (SingleSource) ((DetailMapper) target).invoke(input);
            case 2:
                Intrinsics.checkNotNullParameter(input, "p0");
                // StationRequestAction returns a Single only from its kind 0 branch, so this kind
                // must wrap one built with kind 0.
                return (SingleSource) ((StationRequestAction) target).invoke(input);
            case 3:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Used by DetailMapper; the Single it returns already carries the one-second
                // delay.
                return (SingleSource) ((DelayedResponseMapper) target).invoke(input);
            case 4:
                Intrinsics.checkNotNullParameter(input, "p0");
                // The Maybe comes from StationRequestAction's non-zero kinds, so a target built
                // with kind 0 fails this cast.
                return (MaybeSource) ((StationRequestAction) target).invoke(input);
            case 5:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (SingleSource) ((StationDetailMapper) target).invoke(input);
            case 6:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (SingleSource) ((PlaybackAction) target).invoke(input);
            case 7:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Only VolumeFadeAction's non-zero kinds return a PlaylistDetail; its kind 0
                // returns Unit and would fail this cast.
                return (PlaylistDetail) ((VolumeFadeAction) target).invoke(input);
            case 8:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Same target class as kind 5, but the result is expected to be an OptionalValue
                // rather than a SingleSource.
                return (OptionalValue) ((StationDetailMapper) target).invoke(input);
            case 12:
                {
                    Intrinsics.checkNotNullParameter(input, "p0");
                    return (List) ((ServiceCallbackFunction) target).invoke(input);
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter(input, "p0");
                    return (List) ((StationSearchFunction) target).invoke(input);
                }
            case 17:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((RadioLambdaDispatcher) target).invoke(input);
            case 18:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Same target class as kinds 17, 23 and 26, but here the result is cast to a
                // single Station.
                return (Station) ((RadioLambdaDispatcher) target).invoke(input);
            case 19:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((PlaybackFunction) target).invoke(input);
            case 20:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (ObservableSource) ((PlaybackFunction) target).invoke(input);
            case 21:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Casts exactly as kind 19 does; only the target it is built with can differ.
                return (List) ((PlaybackFunction) target).invoke(input);
            case 22:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((ReferenceFunction) target).invoke(input);
            case 23:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((RadioLambdaDispatcher) target).invoke(input);
            case 24:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((ReferenceFunction) target).invoke(input);
            case 25:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((ReferenceFunction) target).invoke(input);
            case 26:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) ((RadioLambdaDispatcher) target).invoke(input);
            case 27:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (Publisher) ((ConfigResponseMapper) target).invoke(input);
            case 28:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (SingleSource) ((ConfigStep) target).invoke(input);
            // Everything not listed lands here, including every kind above 28, and expects a
            // ConfigStep that yields a ConfigFull.
            default:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (ConfigFull) ((ConfigStep) target).invoke(input);
        }
    }
}
