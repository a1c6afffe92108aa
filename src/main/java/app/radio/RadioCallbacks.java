/*
 * Routes the subscription events of a RadioViewModel back into that view model, with the branch
 * chosen by the case index given at construction. Index 0 takes each station data item: it
 * publishes the enabled stations as a Success and refreshes the filter state through applyFilter,
 * or maps a load error to NetworkError or Error. Index 1 takes a stream error, records it and
 * resubscribes through observeData. Any other index turns the stored recent ids into integers.
 * Each branch writes straight to the owner's fields, so those fields must exist before the
 * subscription delivers anything.
 */
package app.radio;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.device.DataStations;
import app.radio.player.ItemDragHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.Tag;

public final class RadioCallbacks implements Function1 {
    /**
     * Picks the branch in invoke: RadioViewModel passes 0 for config data, 1 for config errors and
     * 2 for recent ids.
     */
    public final int caseIndex;
    public final RadioViewModel owner;

    public RadioCallbacks(RadioViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // case 0: loaded config, case 1: subscription error, otherwise: stored recent station ids
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        List list = EmptyList.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                RadioViewModel viewModel = this.owner;
                DataStations data = (DataStations) arg;
                Config config = data.config;
                if (config != null) {
                    // Stations are ordered by the ItemDragHelper(15) comparator before the
                    // disabled ones are dropped, so the Success list keeps that order.
                    Iterable sorted = CollectionsKt.sortedWith(config.stations, new ItemDragHelper(15));
                    ArrayList enabledStations = new ArrayList();
                    for (Object station : sorted) {
                        if (((Station) station).enabled) {
                            enabledStations.add(station);
                        }
                    }
                    viewModel.mutableConfigState.setValue(new Success(enabledStations));
                    // Without an earlier filter state, a new one starts from the config's tags
                    // with no selection, an empty query, searching off and no stations. When an
                    // earlier state exists, its tags are reused and the new config's tags are not
                    // read.
                    StationsState value = (StationsState) viewModel.mutableFilterState.getValue();
                    if (value == null) {
                        Config loadedConfig = data.config;
                        Intrinsics.checkNotNull(loadedConfig);
                        value = new StationsState(loadedConfig.tags, list, "", false, list);
                    }
                    List tags = value.tags;
                    // Looks for a tag whose id equals allTag's id; obj ends up null when none
                    // matches, which includes an empty tag list.
                    Iterator it = tags.iterator();
                    Object obj;
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            if (!Intrinsics.areEqual(((Tag) obj).id, "TAG_ALL_____\u274c\ud83c\udfda\ud83e\udd2f_____TAG_ALL")) {
                                continue;
                            }
                        } else {
                            obj = null;
                        }
                        break;
                    }
                    // the built-in tags are prepended only once
                    if (((Tag) obj) == null) {
                        // Config tags [rock, jazz] become [All, Recent, rock, jazz]; a later load
                        // finds All and leaves list empty, so the tags stay as they are.
                        list = viewModel.tags;
                    }
                    // Mask 30 (2+4+8+16) keeps the selection, query, searching flag and stations
                    // of value and replaces only its tags. applyFilter then recomputes the shown
                    // stations against the new Success.
                    viewModel.applyFilter(StationsState.copy$default(value, CollectionsKt.plus(list, tags), null, null, false, null, 30));
                } else {
                    Throwable error = data.error;
                    if (error != null) {
                        // Timeouts, unknown hosts and refused connections become NetworkError and
                        // are not sent to Crashlytics; every other failure is recorded and shown
                        // as Error. When neither config nor error is set, nothing changes.
                        if ((error instanceof SocketTimeoutException) | (error instanceof UnknownHostException) | (error instanceof ConnectException)) {
                            viewModel.mutableConfigState.setValue(NetworkError.INSTANCE);
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(error);
                            viewModel.mutableConfigState.setValue(Error.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Throwable error = (Throwable) arg;
                Intrinsics.checkNotNull(error);
                FirebaseCrashlytics.getInstance().recordException(error);
                RadioViewModel viewModel2 = this.owner;
                viewModel2.mutableConfigState.setValue(Error.INSTANCE);
                // observeData reloads, clears the current subscriptions and subscribes again.
                viewModel2.observeData();
                return Unit.INSTANCE;
            default:
                Set ids = (Set) arg;
                Intrinsics.checkNotNull(ids);
                ArrayList recentIds = new ArrayList();
                for (String id : (Iterable<String>) ids) {
                    // Ids that are not integers are dropped, so {"12", "x", "7"} gives [12, 7].
                    // "7" and "07" both give 7 and collapse into one entry in the set below.
                    Integer parsed = StringsKt.toIntOrNull(id);
                    if (parsed != null) {
                        recentIds.add(parsed);
                    }
                }
                // The whole set is replaced, not merged. applyFilter reads it on its next call;
                // nothing here republishes the filter state.
                this.owner.recentIds = CollectionsKt.toSet(recentIds);
                return Unit.INSTANCE;
        }
    }
}
