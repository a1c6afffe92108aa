/*
 * Keeps the enabled stations loaded from the station store, together with the current tag
 * selection, search query and shown stations. observeData subscribes to the store's config and
 * recent-id streams through RadioCallbacks. Those callbacks fill mutableConfigState and recentIds,
 * and mutableFilterState through applyFilter. applyFilter derives the shown stations: it needs a
 * Success with stations and then resolves the selection to recent stations, tagged stations, all
 * stations or search matches. Two built-in tags, all and recent, are prepended to the config's
 * tags and are recognised by their fixed ids.
 */
package app.radio;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.common.ConfigMapper;
import app.device.PlayerMarker;
import app.radio.stations.StationStore;
import app.timer.SubscriberAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.Tag;
import ua.eldavan.radioplayer.R;

public final class RadioViewModel extends BaseViewModel {
    public final StationStore dataInteractor;
    /**
     * Holds a Result set by RadioCallbacks, such as Success, NetworkError or Error; applyFilter
     * uses it only when it is a Success.
     */
    public final MutableLiveData mutableConfigState;
    /**
     * Holds the last StationsState published by applyFilter, or null before the first one.
     */
    public final MutableLiveData mutableFilterState;
    public final PlayerMarker player;
    /**
     * Recent station ids as integers, replaced whole by the recent-id subscription; it starts as
     * an empty set.
     */
    public Set recentIds;
    public final Tag allTag;
    /**
     * Built-in tags in the order allTag, then the recent tag; RadioCallbacks prepends this list to
     * the config's tags.
     */
    public final List tags;

    public RadioViewModel(StationStore dataInteractor, PlayerMarker player, Context context) {
        Intrinsics.checkNotNullParameter(dataInteractor, "dataInteractor");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(context, "context");
        this.dataInteractor = dataInteractor;
        this.player = player;
        String allTitle = context.getString(R.string.home_tag_all);
        Intrinsics.checkNotNullExpressionValue(allTitle, "getString(...)");
        this.allTag = new Tag("TAG_ALL_____\u274c\ud83c\udfda\ud83e\udd2f_____TAG_ALL", allTitle);
        String recentTitle = context.getString(R.string.home_tag_recent);
        Intrinsics.checkNotNullExpressionValue(recentTitle, "getString(...)");
        this.tags = CollectionsKt.listOf(new Tag[]{this.allTag, new Tag("TAG_RECENT_____\ud83e\udd2c\ud83d\udef5\ud83e\udd2e____TAG_RECENT", recentTitle)});
        this.mutableConfigState = new MutableLiveData();
        this.mutableFilterState = new MutableLiveData();
        this.recentIds = EmptySet.INSTANCE;
        // Subscribing last means the LiveData fields, tags and recentIds already exist when the
        // callbacks write to or read them.
        observeData();
    }

    /**
     * Computes the stations to show for the given state and publishes it with the resolved
     * selection. It returns without publishing while mutableConfigState holds no Success or the
     * Success list is empty, and the passed state is then dropped.
     */
    public final void applyFilter(StationsState stationsState) {
        List shownStations;
        List enabledStations;
        Object obj;
        Success success;
        List list = EmptyList.INSTANCE;
        Object value = this.mutableConfigState.getValue();
        if (value instanceof Success) {
            success = (Success) value;
        } else {
            success = null;
        }
        if (success != null) {
            enabledStations = success.stations;
        } else {
            enabledStations = null;
        }
        if (enabledStations == null || enabledStations.isEmpty()) {
            return;
        }
        List selectedTags = stationsState.selectedTags;
        // An empty selection falls back to the previously published selection, or to just allTag
        // when nothing has been published yet.
        if (selectedTags.isEmpty()) {
            StationsState previousState = (StationsState) this.mutableFilterState.getValue();
            if (previousState != null) {
                List previousTags = previousState.selectedTags;
                if (previousTags == null) {
                    previousTags = ConfigMapper.singletonList(this.allTag);
                }
                selectedTags = previousTags;
            } else {
                List defaultTags = ConfigMapper.singletonList(this.allTag);
                selectedTags = defaultTags;
            }
        }
        boolean searching = stationsState.searching;
        String query = stationsState.query;
        // Outside search the selected tags decide; when both recent and all are selected, recent
        // wins because it is checked first.
        if (!searching) {
            Iterator it = selectedTags.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (!Intrinsics.areEqual(((Tag) obj).id, "TAG_RECENT_____\ud83e\udd2c\ud83d\udef5\ud83e\udd2e____TAG_RECENT")) {
                        continue;
                    }
                } else {
                    obj = null;
                }
                break;
            }
            Tag recentTag = (Tag) obj;
            if (recentTag != null) {
                // recent stations in the order of the stored ids
                // Follows the iteration order of recentIds, and ids with no matching enabled
                // station are skipped.
                Iterator idIterator = this.recentIds.iterator();
                ArrayList recentStations = new ArrayList();
                while (idIterator.hasNext()) {
                    // Each id is found by a linear scan of the enabled stations. For example,
                    // recentIds [7, 3] with station 3 enabled and station 7 disabled gives
                    // [station 3].
                    int recentId = ((Number) idIterator.next()).intValue();
                    Iterator stationIterator = enabledStations.iterator();
                    while (true) {
                        if (stationIterator.hasNext()) {
                            obj = stationIterator.next();
                            if (((Station) obj).id != recentId) {
                                continue;
                            }
                        } else {
                            obj = null;
                        }
                        break;
                    }
                    Station station = (Station) obj;
                    if (station != null) {
                        recentStations.add(station);
                    }
                }
                shownStations = recentStations;
            } else {
                Iterator tagIterator = selectedTags.iterator();
                while (true) {
                    if (tagIterator.hasNext()) {
                        obj = tagIterator.next();
                        if (!Intrinsics.areEqual(((Tag) obj).id, "TAG_ALL_____\u274c\ud83c\udfda\ud83e\udd2f_____TAG_ALL")) {
                            continue;
                        }
                    } else {
                        obj = null;
                    }
                    break;
                }
                // With allTag not selected, stations are filtered by tag; otherwise every enabled
                // station is shown.
                if (obj == null) {
                    // keep stations carrying any of the selected tags
                    Iterator stationIterator = enabledStations.iterator();
                    ArrayList taggedStations = new ArrayList();
                    while (stationIterator.hasNext()) {
                        Object next = stationIterator.next();
                        Iterator selectedIterator = selectedTags.iterator();
                        while (true) {
                            if (selectedIterator.hasNext()) {
                                obj = selectedIterator.next();
                                // Matching compares tag ids with the station's filteringTags, so a
                                // selection of [rock, jazz] keeps a station tagged [jazz, pop].
                                if (!((Station) next).filteringTags.contains(((Tag) obj).id)) {
                                    continue;
                                }
                            } else {
                                obj = null;
                            }
                            break;
                        }
                        if (((Tag) obj) != null) {
                            taggedStations.add(next);
                        }
                    }
                    shownStations = taggedStations;
                } else {
                    shownStations = enabledStations;
                }
            }
        } else {
            // Queries shorter than 3 characters show nothing. Longer ones match anywhere in the
            // name, ignoring case, so "roc" finds "Rock FM" and "ro" finds none.
            if (query.length() < 3) {
                list = EmptyList.INSTANCE;
            } else {
                Iterator stationIterator = enabledStations.iterator();
                ArrayList foundStations = new ArrayList();
                while (stationIterator.hasNext()) {
                    Object next = stationIterator.next();
                    if (StringsKt.contains(((Station) next).name, query, true)) {
                        foundStations.add(next);
                    }
                }
                list = foundStations;
            }
            shownStations = list;
        }
        // Mask 12 (4+8) keeps the query and searching flag of stationsState and sets the tags, the
        // resolved selection and shownStations.
        this.mutableFilterState.setValue(StationsState.copy$default(stationsState, stationsState.tags, selectedTags, null, false, shownStations, 12));
    }

    public final void observeData() {
        StationStore stationStore = this.dataInteractor;
        // The reload is requested before subscribing; the callbacks apply whatever the subjects
        // then emit.
        stationStore.reloadStations();
        // The subscriptions of an earlier call are released first, so a retry does not add more.
        this.disposables.clear();
        // The error callback calls observeData again, which repeats the reload and the
        // subscriptions.
        Disposable configSubscription = ConfigMapper.asObservable(stationStore.configStateSubject).subscribe(new SubscriberAdapter(11, new RadioCallbacks(this, 0)), new SubscriberAdapter(12, new RadioCallbacks(this, 1)));
        Intrinsics.checkNotNullExpressionValue(configSubscription, "subscribe(...)");
        this.disposables.add(configSubscription);
        // Only a success callback is passed here; config errors alone lead to a new subscription.
        Disposable recentIdsSubscription = ConfigMapper.asObservable(stationStore.recentIdsSubject).subscribe(new SubscriberAdapter(13, new RadioCallbacks(this, 2)));
        Intrinsics.checkNotNullExpressionValue(recentIdsSubscription, "subscribe(...)");
        this.disposables.add(recentIdsSubscription);
    }
}
