/*
 * Turns the full config into the form the screens show. For each station name, each station's tag
 * text and each tag name, it keeps only the text for the given region; ids, streams and flags pass
 * through unchanged. toConfig runs toStation over every station and localized over every tag. The
 * other helpers put Rx work on io threads with results on the main thread, and wrap an item in a
 * one-element list.
 */
package app.common;

import app.radio.stations.LocaleSwitchMap;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import region.Region;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.ConfigFull;
import ua.eldavan.core.models.Names;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;
import ua.eldavan.core.models.Tag;
import ua.eldavan.core.models.TagFull;
import ua.eldavan.core.models.Tags;

/**
 * Maps the locale-free config to what the screens show in the phone's language, and small Rx and
 * list helpers.
 */
public final class ConfigMapper {
    private ConfigMapper() {}

    public static Config toConfig(ConfigFull config, Region region) {
        // Presized to the source sizes, so the lists do not grow while filling; source order is
        // kept.
        ArrayList stations = new ArrayList(config.stations.size());
        for (StationFull station : (List<StationFull>) config.stations) {
            stations.add(toStation(station, region));
        }
        ArrayList tags = new ArrayList(config.tags.size());
        for (TagFull tag : (List<TagFull>) config.tags) {
            Names name = tag.name;
            tags.add(new Tag(tag.id, localized(name.uk, name.en, name.ru, name.ro, region)));
        }
        return new Config(config.buffer, stations, tags);
    }

    public static Station toStation(StationFull station, Region region) {
        Names names = station.names;
        Tags tags = station.tags;
        // The final null leaves the location empty; the player store's withLocation fills it in
        // later.
        return new Station(station.id, localized(names.uk, names.en, names.ru, names.ro, region), station.enabled,
                station.sortingId, station.filteringTags, localized(tags.uk, tags.en, tags.ru, tags.ro, region), station.logoUrl,
                station.streamRegular, station.streamHd, station.customStreams, station.favorite,
                station.currentSongUrl, station.playlistUrl, null);
    }

    /** The name in the region's language; Romanian falls back to English where the config has none. */
    static String localized(String uk, String en, String ru, String ro, Region region) {
        // The switch uses values from a switch map indexed by ordinal, so the case numbers are map
        // values rather than ordinals. Any value other than 1, 2 or 4 yields English.
        switch (LocaleSwitchMap.$SwitchMap$region$Region[region.ordinal()]) {
            case 1:
                return ru;
            case 2:
                return uk;
            case 4:
                // Only this branch falls back: a null Russian or Ukrainian name stays null.
                return ro != null ? ro : en;
            default:
                return en;
        }
    }

    /** Works on an io thread, answers on the main thread. */
    public static <T> Observable<T> asObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Works on an io thread, answers on the main thread. */
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static List singletonList(Object item) {
        // The returned list is immutable and has a fixed size of one.
        return Collections.singletonList(item);
    }
}
