/*
 * Keeps the current station config and the favorites view of it, and republishes both through
 * BehaviorSubjects. The constructor publishes any cached config, then posts a network reload.
 * StationRefreshTask and ConfigStep fill config and stationsById. publishState rebuilds every
 * subject from them: config state, favorites, all stations, visible stations, and the per-station
 * subjects handed out by observeStation and observeStationFull. Reload and recent-list work is
 * posted to one background thread, and favorite edits lock on this object.
 */
package app.radio.stations;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import app.device.DataStations;
import app.device.OptionalValue;
import app.device.StationStateSource;

import android.content.SharedPreferences;

import app.common.ConfigMapper;
import app.json.JsonSerializer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.core.ConfigInteractor;
import ua.eldavan.core.FavoritesInteractor;
import ua.eldavan.data.ApiStationsRepository;
import ua.eldavan.data.ConfigCache;
import ua.eldavan.data.FavoritesRepository;
import ua.eldavan.settings.LocaleProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import region.Region;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.ConfigFull;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

public final class StationStore implements FavoritesInteractor, ConfigInteractor, StationStateSource {

    /**
     * Null until the cache or a load supplies a config; set by ConfigStep kind 2 and read on each
     * publishState.
     */
    public ConfigFull config;
    public final FavoritesRepository favorites;
    public final BehaviorSubject favoriteStationsSubject;
    public final ApiStationsRepository stations;
    /**
     * Holds the localized list of every station in config; it is empty when no config is loaded.
     */
    public final BehaviorSubject allStationsSubject;
    public final ConfigCache configCache;
    /**
     * Seeded with the stored recent ids at construction and updated by addRecent.
     */
    public final BehaviorSubject recentIdsSubject;
    public final LocaleProvider localeProvider;
    public final BehaviorSubject visibleStationsSubject;
    /**
     * Receives DataStations that carry either a localized Config or a load error.
     */
    public final BehaviorSubject configStateSubject;
    /**
     * Subjects are created on demand per station id and never removed here, so each publishState
     * refreshes every one ever handed out.
     */
    public final SparseArray stationSubjectsById;
    public final SparseArray stationFullSubjectsById;
    public final BehaviorSubject loadingSubject;
    /**
     * Backed by its own HandlerThread, so posted tasks run one at a time, in posting order.
     */
    public final Handler backgroundHandler;
    /**
     * Index from station id to StationFull, rebuilt by ConfigStep kind 1. It stays null until a
     * load or the cache fallback completes, even when the constructor found a cached config.
     */
    public SparseArray stationsById;
    /**
     * Subscription of the latest load; it is disposed when the next reload starts.
     */
    public Disposable configDisposable;

    public StationStore(FavoritesRepository favoritesRepository, ApiStationsRepository stationsRepository,
                        ConfigCache configCache, LocaleProvider localeProvider) {
        Intrinsics.checkNotNullParameter(favoritesRepository, "favoriteRep");
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRep");
        Intrinsics.checkNotNullParameter(configCache, "configLocaleCache");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        
        this.favorites = favoritesRepository;
        this.stations = stationsRepository;
        this.configCache = configCache;
        this.localeProvider = localeProvider;
        
        BehaviorSubject favoriteStationsSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(favoriteStationsSubject, "create(...)");
        this.favoriteStationsSubject = favoriteStationsSubject;
        
        BehaviorSubject allStationsSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(allStationsSubject, "create(...)");
        this.allStationsSubject = allStationsSubject;
        
        BehaviorSubject recentIdsSubject = BehaviorSubject.create();
        // Emits before the field is set, so the subject already holds the stored ids for its first
        // subscriber.
        recentIdsSubject.onNext(configCache.recentIds());
        Intrinsics.checkNotNullExpressionValue(recentIdsSubject, "apply(...)");
        this.recentIdsSubject = recentIdsSubject;
        
        BehaviorSubject visibleStationsSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(visibleStationsSubject, "create(...)");
        this.visibleStationsSubject = visibleStationsSubject;
        
        BehaviorSubject configStateSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(configStateSubject, "create(...)");
        this.configStateSubject = configStateSubject;
        
        this.stationSubjectsById = new SparseArray();
        this.stationFullSubjectsById = new SparseArray();
        
        BehaviorSubject loadingSubject = BehaviorSubject.createDefault(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(loadingSubject, "createDefault(...)");
        this.loadingSubject = loadingSubject;
        
        HandlerThread handlerThread = new HandlerThread("BackgroundStationHandlerThread");
        handlerThread.start();
        this.backgroundHandler = new Handler(handlerThread.getLooper());
        
        SharedPreferences preferences = configCache.preferences;
        ConfigFull cachedConfig = null;
        // Uses the same key and parsing as ConfigStep kind 0. Unreadable JSON is ignored, and the
        // store then starts without a config.
        String cached = preferences.getString("STATIONS_KEY", null);
        if (cached != null) {
            try {
                cachedConfig = (ConfigFull) JsonSerializer.fromJson(ConfigFull.class, cached);
            } catch (Exception ignored) {
            }
        }
        
        if (cachedConfig != null) {
            this.config = cachedConfig;
            // Cached stations reach subscribers at once, before the network answers.
            publishState();
        }
        
        reloadStations();
        // Runs on the caller's thread, likely before the posted reload. Without a cache it still
        // emits an empty favorites list and empty station lists.
        publishState();
    }

    /**
     * Reads the last published list; before any publish it returns an empty list instead of null.
     */
    public final List getCurrentStations() {
        List list = (List) this.allStationsSubject.getValue();
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final BehaviorSubject observeFavorites() {
        // The republish is queued, so the caller gets the subject at once and the fresh list
        // arrives when the background task runs.
        this.backgroundHandler.post(new StationRefreshTask(this, 0));
        return this.favoriteStationsSubject;
    }

    public final BehaviorSubject observeStationFull(int stationId) {
        SparseArray sparseArray = this.stationsById;
        StationFull stationFull = sparseArray != null ? (StationFull) sparseArray.get(stationId, null) : null;
        SparseArray subjects = this.stationFullSubjectsById;
        // One subject per id is created and then reused. Each call emits the current StationFull
        // wrapped in OptionalValue, holding null when the id is unknown or nothing is indexed yet.
        BehaviorSubject behaviorSubject = (BehaviorSubject) subjects.get(stationId, null);
        if (behaviorSubject == null) {
            behaviorSubject = BehaviorSubject.create();
            subjects.put(stationId, behaviorSubject);
        }
        behaviorSubject.onNext(new OptionalValue(stationFull));
        return behaviorSubject;
    }

    public final BehaviorSubject observeStation(int stationId) {
        Station station = null;
        SparseArray sparseArray = this.stationsById;
        StationFull stationFull = sparseArray != null ? (StationFull) sparseArray.get(stationId, null) : null;
        SparseArray subjects = this.stationSubjectsById;
        BehaviorSubject behaviorSubject = (BehaviorSubject) subjects.get(stationId, null);
        if (behaviorSubject == null) {
            behaviorSubject = BehaviorSubject.create();
            subjects.put(stationId, behaviorSubject);
        }
        // Same as observeStationFull, but emits the station localized for the current region.
        OptionalValue optionalValue = new OptionalValue(stationFull != null ? ConfigMapper.toStation(stationFull, this.localeProvider.getRegion()) : station);
        behaviorSubject.onNext(optionalValue);
        return behaviorSubject;
    }

    /**
     * Puts the station first in the recent list (RECENT_STATIONS_KEY, at most 20 ids), then
     * pushes the stored set to recentIdsSubject.
     */
    public final void addRecent(String stationId) {
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        this.backgroundHandler.post(() -> {
            SharedPreferences preferences = this.configCache.preferences;
            Set recentIds = this.configCache.recentIds();
            // The station goes first; the stored list keeps at most 20 entries
            java.util.Collection updated = recentIds.contains(stationId) ? CollectionsKt.plus(CollectionsKt.listOf(stationId), recentIds)
                    : CollectionsKt.toSet(CollectionsKt.plus(CollectionsKt.listOf(stationId), CollectionsKt.take(CollectionsKt.toList(recentIds), 19)));
            SharedPreferences.Editor editor = preferences.edit();
            // After saving, the set is read back from the store and pushed to the recent-ids subject.
            editor.putString("RECENT_STATIONS_KEY", CollectionsKt.joinToString(updated, " ", "", "", -1, "...", null));
            editor.apply();
            this.recentIdsSubject.onNext(this.configCache.recentIds());
        });
    }

    public final void reloadStations() {
        // Queued on the background thread, so reloads run in order and each one disposes the
        // previous load.
        this.backgroundHandler.post(new StationRefreshTask(this, 1));
    }

    public final void publishState() {
        ConfigFull config = this.config;
        LocaleProvider localeProvider = this.localeProvider;
        // Without a config, nothing goes to configStateSubject, and its last value stays in place.
        if (config != null) {
            Region region = localeProvider.getRegion();
            Config localizedConfig = ConfigMapper.toConfig(config, region);
            DataStations dataStations = new DataStations(localizedConfig, null);
            this.configStateSubject.onNext(dataStations);
        }
        FavoritesRepository favorites = this.favorites;
        int version = favorites.preferences.getInt("PREFERENCES_VERSION_KEY", -1);
        // A version of -1, meaning none is stored, is recorded as 0.
        if (version == -1) {
            SharedPreferences.Editor editor = favorites.preferences.edit();
            editor.putInt("PREFERENCES_VERSION_KEY", 0);
            editor.apply();
        } else if (version != 0) {
            Function0 migration = favorites.migrations[version];
        }
        // Ids that the favorites store cannot resolve to a Station are skipped.
        ArrayList ids = favorites.getFavoriteIds();
        ArrayList favoriteStations = new ArrayList();
        if (!ids.isEmpty()) {
            Iterator idIterator = ids.iterator();
            while (idIterator.hasNext()) {
                Station station = favorites.getStation(((Number) idIterator.next()).intValue());
                if (station != null) {
                    favoriteStations.add(station);
                }
            }
        }
        ArrayList stationsFavorite = new ArrayList();
        for (Station favorite : (ArrayList<Station>) favoriteStations) {
            ConfigFull currentConfig = this.config;
            StationFull found = null;
            if (currentConfig != null) {
                // Linear search by id; the first station with the same id wins.
                Iterator stationIterator = currentConfig.stations.iterator();
                while (stationIterator.hasNext()) {
                    StationFull candidate = (StationFull) stationIterator.next();
                    if (favorite.id == candidate.id) {
                        found = candidate;
                        break;
                    }
                }
            }
            // favorites missing from a loaded config are dropped
            if (found == null && this.config != null) {
                favorites.removeFavorite(favorite.id);
            }
            // Only favorites found in config are emitted, so before any config loads the favorites
            // list is empty, even though no id is removed.
            Station localized = null;
            if (found != null) {
                localized = ConfigMapper.toStation(found, localeProvider.getRegion());
            }
            if (localized != null) {
                stationsFavorite.add(localized);
            }
        }
        this.favoriteStationsSubject.onNext(stationsFavorite);
        ConfigFull loadedConfig = this.config;
        List stationsAll = EmptyList.INSTANCE;
        if (loadedConfig != null) {
            ArrayList mappedStations = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadedConfig.stations, 10));
            for (StationFull stationFull : (Iterable<StationFull>) loadedConfig.stations) {
                mappedStations.add(ConfigMapper.toStation(stationFull, localeProvider.getRegion()));
            }
            stationsAll = mappedStations;
        }
        // Empty when no config is loaded.
        this.allStationsSubject.onNext(stationsAll);
        SparseArray stationSubjects = this.stationSubjectsById;
        int size = stationSubjects.size();
        for (int index = 0; index < size; index++) {
            int key = stationSubjects.keyAt(index);
            BehaviorSubject subject = (BehaviorSubject) stationSubjects.get(key);
            SparseArray byId = this.stationsById;
            StationFull stationFullById;
            Station localizedById;
            // A subject whose id is not indexed, or that runs before any index exists, receives an
            // OptionalValue holding null.
            if (byId != null && (stationFullById = (StationFull) byId.get(key, null)) != null) {
                localizedById = ConfigMapper.toStation(stationFullById, localeProvider.getRegion());
            } else {
                localizedById = null;
            }
            subject.onNext(new OptionalValue(localizedById));
        }
        // The full-station subjects handed out are refreshed the same way.
        SparseArray fullSubjects = this.stationFullSubjectsById;
        SparseArray byId = this.stationsById;
        for (int index = 0; index < fullSubjects.size(); index++) {
            ((BehaviorSubject) fullSubjects.valueAt(index)).onNext(new OptionalValue(byId != null ? byId.get(fullSubjects.keyAt(index), null) : null));
        }
        // with no favorites, all stations are shown
        ArrayList visibleStations = new ArrayList(stationsFavorite.size());
        ArrayList favoriteCopy = new ArrayList(stationsFavorite);
        // With one favorite among three loaded stations, only that one is visible; with no
        // favorites, all three are.
        if (!favoriteCopy.isEmpty()) {
            visibleStations.addAll(favoriteCopy);
        } else {
            ConfigFull currentConfig = this.config;
            Region region = localeProvider.getRegion();
            List allStations = currentConfig != null ? currentConfig.stations : EmptyList.INSTANCE;
            ArrayList mappedAll = new ArrayList(CollectionsKt.collectionSizeOrDefault(allStations, 10));
            Iterator allIterator = allStations.iterator();
            while (allIterator.hasNext()) {
                mappedAll.add(ConfigMapper.toStation((StationFull) allIterator.next(), region));
            }
            visibleStations.addAll(mappedAll);
        }
        this.visibleStationsSubject.onNext(visibleStations);
    }
}
