/*
 * Implements the steps that StationRefreshTask chains after the network load, each acting on the
 * owning StationStore according to kind. Kind 0 recovers from a failed load with the cached
 * config, and kind 1 indexes stations and marks favorites under the store lock. Kind 2 stores,
 * caches and publishes the config, kind 3 localizes it for the current region, kind 4 emits the
 * localized config, and any other kind emits the error. Kind 4 and the default kind push
 * DataStations to configStateSubject.
 */
package app.radio.stations;

import android.util.SparseArray;

import app.device.DataStations;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import ua.eldavan.data.ConfigCache;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Set;

import app.common.ConfigMapper;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.json.JsonSerializer;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.ConfigFull;
import ua.eldavan.core.models.StationFull;

import kotlin.jvm.functions.Function1;

public final class ConfigStep implements Function1 {

    public final int kind;
    public final StationStore owner;

    public ConfigStep(StationStore store, int kind) {
        this.kind = kind;
        this.owner = store;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // fall back to the cached config when loading fails
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                SharedPreferences preferences = this.owner.configCache.preferences;
                ConfigFull cached = null;
                // The same preference key is written by kind 2, so the cache holds the last config
                // that loaded.
                String cachedJson = preferences.getString("STATIONS_KEY", null);
                // A missing key and unparsable JSON both leave cached null, so the original load
                // error, not the parse error, is re-emitted.
                if (cachedJson != null) {
                    try {
                        cached = (ConfigFull) JsonSerializer.fromJson(ConfigFull.class, cachedJson);
                    } catch (Exception unused) {
                    }
                }
                if (cached == null) {
                    return Single.error(it);
                }
                return Single.just(cached);
            case 1:
                StationStore store = this.owner;
                ConfigFull config = (ConfigFull) obj;
                Intrinsics.checkNotNullParameter(config, "it");
                // Locks on the store, the same monitor that FavoriteToggle and FavoriteReorderTask
                // hold, so favorite flags and stationsById change in step with their edits.
                synchronized (store) {
                    ArrayList stations = new ArrayList();
                    stations.addAll(config.stations);
                    try {
                        // A failure here is only logged; indexing and favorite marking still run.
                        store.favorites.updateStations(stations);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Set favoriteIds = CollectionsKt.toSet(store.favorites.getFavoriteIds());
                    // Built in full before the assignment below, so stationsById switches from the
                    // old index to the new one in a single write.
                    SparseArray stationsById = new SparseArray();
                    for (StationFull station : (ArrayList<StationFull>) stations) {
                        stationsById.put(station.id, station);
                        if (favoriteIds.contains(Integer.valueOf(station.id))) {
                            // Only ever sets true. These StationFull objects are the ones inside
                            // config, so the flags travel on to kinds 2 and 3.
                            station.favorite = true;
                        }
                    }
                    store.stationsById = stationsById;
                }
                return config;
            case 2:
                ConfigFull config2 = (ConfigFull) obj;
                StationStore store2 = this.owner;
                // Stored first so that publishState below sees the new config. apply writes the
                // JSON asynchronously under the key that kind 0 and the StationStore constructor
                // read.
                store2.config = config2;
                Intrinsics.checkNotNull(config2);
                ConfigCache configCache = store2.configCache;
                String json = JsonSerializer.toJson(config2, ConfigFull.class);
                SharedPreferences.Editor editor = configCache.preferences.edit();
                editor.putString("STATIONS_KEY", json);
                editor.apply();
                store2.publishState();
                return Unit.INSTANCE;
            case 3:
                ConfigFull config3 = (ConfigFull) obj;
                Intrinsics.checkNotNullParameter(config3, "it");
                return ConfigMapper.toConfig(config3, this.owner.localeProvider.getRegion());
            case 4:
                Config config4 = (Config) obj;
                this.owner.configStateSubject.onNext(new DataStations(config4, null));
                return Unit.INSTANCE;
            default:
                Throwable err = (Throwable) obj;
                err.printStackTrace();
                // Error path: prints the stack trace and emits DataStations with a null config and
                // the throwable.
                this.owner.configStateSubject.onNext(new DataStations(null, err));
                return Unit.INSTANCE;
        }
    }
}
