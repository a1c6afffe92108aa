/*
 * Acts on station lists using a string given at construction. Type 0 treats the string as a search
 * query: it keeps stations whose names contain it, ignoring case, and turns them into media items,
 * or returns an empty list when no config is loaded. Any other type treats the string as a station
 * id and plays the first station in the list whose id matches, returning Unit whether or not one
 * is found.
 */
package app.radio.service;

import app.device.DataStations;

import app.radio.media.RadioMediaExt;

import app.radioplayer.ext.FavoritesStore;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

public final class StationSearchFunction implements Function1 {
    public final int type;
    public final String value;
    public final RadioService service;

    public StationSearchFunction(String value, RadioService radioService, int type) {
        this.type = type;
        this.value = value;
        this.service = radioService;
    }

    @Override
    public final Object invoke(Object obj) {
        RadioService radioService = this.service;
        String value = this.value;
        switch (this.type) {
            case 0: {
                DataStations dataStations = (DataStations) obj;
                Config config = dataStations.config;
                Object result;
                if (config != null) {
                    Iterable stations = config.stations;
                    ArrayList matches = new ArrayList<>();
                    for (Object next : stations) {
                        // The third argument makes the match ignore case, so a query "rock" keeps
                        // a station named "Classic Rock FM".
                        if (StringsKt.contains(((Station) next).name, value, true)) {
                            matches.add(next);
                        }
                    }
                    // Matches are filtered first and then mapped in the same order, so the items
                    // keep the config's station order.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
                    result = items;
                    for (Station station : (ArrayList<Station>) matches) {
                        Context applicationContext = radioService.getApplicationContext();
                        items.add(RadioMediaExt.createStationItem(station, applicationContext));
                    }
                } else {
                    result = CollectionsKt.emptyList();
                }
                return result;
            }
            default: {
                List list = (List) obj;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // The id is compared as text: the value "42" matches station id 42, but "042"
                    // does not, since String.valueOf gives "42".
                    if (Intrinsics.areEqual(String.valueOf(((Station) next).id), value)) {
                        Station station = (Station) next;
                        ((FavoritesStore) radioService.getSettings()).play(station, false);
                        // Returns on the first match, so when ids repeat only the first such
                        // station is started.
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
