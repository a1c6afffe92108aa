/*
 * Forwards the favorite-station stream of a StationsViewModel. Index 0 posts each station list to
 * the stations LiveData; any other index resubscribes and records the error to Crashlytics.
 */
package app.radio;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StationsCallbacks implements Function1 {
    public final int caseIndex;
    public final StationsViewModel owner;

    public StationsCallbacks(StationsViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // case 0 receives the station list, any other case a subscription error
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0:
                ArrayList stations = (ArrayList) arg;
                this.owner.stations.setValue(stations);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) arg;
                StationsViewModel stationsViewModel = this.owner;
                // Resubscribing comes before the error is checked and recorded, so a null error
                // still restarts the stream before checkNotNull throws.
                stationsViewModel.observeStations();
                Intrinsics.checkNotNull(error);
                FirebaseCrashlytics.getInstance().recordException(error);
                return Unit.INSTANCE;
        }
    }
}
