package app.radio.stations;

import app.radio.player.ItemDragHelper;

import kotlin.collections.CollectionsKt;

import ua.eldavan.data.TextNormalizer;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ua.eldavan.core.models.ConfigFull;
import ua.eldavan.core.models.CustomStream;
import ua.eldavan.core.models.Names;
import ua.eldavan.core.models.StationFull;
import ua.eldavan.core.models.TagFull;
import ua.eldavan.core.models.Tags;
import ua.eldavan.network.ConfigResponse;

import kotlin.jvm.functions.Function1;

/**
 * Helpers for the config load chosen by kind: 0 sets up retries, 1 maps the network response, 2
 * tests for null, and any other value appends a null to a list copy.
 */
public final class ConfigResponseMapper implements Function1 {

    public final int kind;

    public ConfigResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // retry at most three times, one second apart
                Flowable attempts = (Flowable) obj;
                Intrinsics.checkNotNullParameter(attempts, "errors");
                // After three retries the next error goes on to the cache fallback as it is, so a
                // network failure stays a network failure.
                return ((Flowable<Throwable>) attempts).zipWith(Flowable.range(1, 4), (error, attempt) ->
                        attempt < 4 ? Flowable.timer(1L, TimeUnit.SECONDS) : Flowable.<Long>error(error)).flatMap(retry -> retry);
            case 1:
                ConfigResponse stationsResponse = (ConfigResponse) obj;
                Intrinsics.checkNotNullParameter(stationsResponse, "response");
                // Every station is mapped here, including disabled ones, and the filtering below
                // works on this list.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stationsResponse.stations, 10));
                for (ConfigResponse.Station station : (Iterable<ConfigResponse.Station>) stationsResponse.stations) {
                    int i = station.id;
                    ConfigResponse.Station.Names names = station.names;
                    Names names2 = new Names(names.uk, names.en, names.ru, names.ro);
                    ConfigResponse.Station.Tags tags = station.tags;
                    Tags tags2 = new Tags(tags.uk, tags.en, tags.ru, tags.ro);
                    ConfigResponse.Station.Streams streams = station.streams;
                    String str = streams.regular.android;
                    String str2 = streams.hd.android;
                    // Stays null when the response has no custom streams, as opposed to an empty
                    // list.
                    ArrayList arrayList2 = null;
                    if (station.customStreams != null) {
                        arrayList2 = new ArrayList();
                        for (ConfigResponse.Station.CustomStreams customStreams : (Iterable<ConfigResponse.Station.CustomStreams>) station.customStreams) {
                            // a malformed custom stream is skipped
                            CustomStream customStream = null;
                            try {
                                // Splits geoPoint on commas and takes the first and last values,
                                // e.g. "50.4, 30.5" gives latitude 50.4 and longitude 30.5.
                                Iterable list = StringsKt.split(customStreams.geoPoint, new String[]{","}, false, 0);
                                ArrayList coordinates = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                                for (String part : (Iterable<String>) list) {
                                    coordinates.add(Double.valueOf(Double.parseDouble(StringsKt.trim((CharSequence) part).toString())));
                                }
                                String geoCity = customStreams.geoCity;
                                // An empty list or a value that is not a number throws here, and
                                // that custom stream is dropped.
                                double latitude = ((Number) CollectionsKt.first(coordinates)).doubleValue();
                                double longitude = ((Number) CollectionsKt.last(coordinates)).doubleValue();
                                String radius = customStreams.geoRadius;
                                Double parsedRadius;
                                try {
                                    parsedRadius = StringsKt.toDoubleOrNull(radius);
                                } catch (NumberFormatException e) {
                                    parsedRadius = null;
                                }
                                // A radius that is missing or not a decimal becomes 100.0.
                                double geoRadius = parsedRadius != null ? parsedRadius.doubleValue() : 100.0;
                                String str3 = customStreams.regular.android;
                                String str4 = customStreams.hd.android;
                                customStream = new CustomStream(geoCity, latitude, longitude, geoRadius, str3, str4, customStreams.currentSong, customStreams.playlist);
                            } catch (Exception unused) {
                            }
                            if (customStream != null) {
                                arrayList2.add(customStream);
                            }
                        }
                    }
                    List<CustomStream> customStreams2 = arrayList2;
                    arrayList.add(new StationFull(i, names2, station.enabled, station.sortingId, station.filteringTags, tags2, station.logo, str, str2, customStreams2, false, station.currentSong, station.playlist));
                }
                List<StationFull> result = (List) arrayList;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stationsResponse.tags, 10));
                for (ConfigResponse.Tag tag : (Iterable<ConfigResponse.Tag>) stationsResponse.tags) {
                    String str5 = tag.id;
                    ConfigResponse.Tag.Name name = tag.name;
                    // ro may be absent, so it is normalized only when present; the other names are
                    // always normalized.
                    Names names3 = new Names(TextNormalizer.normalize(name.uk), TextNormalizer.normalize(name.en), TextNormalizer.normalize(name.ru), name.ro != null ? TextNormalizer.normalize(name.ro) : null);
                    String str6 = str5;
                    arrayList3.add(new TagFull(str6, names3));
                }
                ConfigFull result2 = new ConfigFull(stationsResponse.buffer, result, arrayList3);
                // keep only enabled stations, sorted, and the tags some of them use
                ArrayList enabledStations = new ArrayList();
                for (Object it : arrayList) {
                    if (((StationFull) it).enabled) {
                        enabledStations.add(it);
                    }
                }
                // Only enabled stations are kept, sorted by ItemComparator 11.
                List<StationFull> filteredStations = (List) CollectionsKt.sortedWith(enabledStations, new ItemDragHelper(11));
                ArrayList usedTags = new ArrayList();
                Iterator tagIterator = result2.tags.iterator();
                while (tagIterator.hasNext()) {
                    TagFull tagFull = (TagFull) tagIterator.next();
                    for (Object candidate : filteredStations) {
                        // A tag is kept if at least one enabled station lists its id, and each tag
                        // is added at most once.
                        if (((StationFull) candidate).filteringTags.contains(tagFull.id)) {
                            usedTags.add(tagFull);
                            break;
                        }
                    }
                }
                // The buffer comes from the response unchanged.
                return new ConfigFull(result2.buffer, filteredStations, usedTags);
            case 2:
                return obj == null;
            default:
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ArrayList arrayList4 = new ArrayList(it2);
                // Returns a copy with null appended; the input list is not changed.
                arrayList4.add(null);
                return arrayList4;
        }
    }
}
