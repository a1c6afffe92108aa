/*
 * Holds four separate Rx steps for the station-config load, chosen by kind. Kind 0 turns a stream
 * of errors into a retry schedule. Kind 1 turns a network ConfigResponse into a ConfigFull that
 * holds only the enabled stations, sorted, plus only the tags those stations reference. Kind 2
 * reports whether its argument is null, and any other kind returns a copy of a list with a null
 * appended. Each branch casts its argument to the type it expects, so a wrong argument type fails
 * with ClassCastException.
 */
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

public final class ConfigResponseMapper implements Function1 {

    /**
     * Fixed at construction; every value other than 0, 1 and 2 takes the list branch.
     */
    public final int kind;

    public ConfigResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // retry at most three times, one second apart
                Flowable attempts = (Flowable) obj;
                // The errors are zipped with range(1, 4), which numbers them 1 to 4. Errors 1, 2
                // and 3 each map to a one-second timer whose tick resubscribes upstream, and error
                // 4 maps to Flowable.error, which ends the retrying.
                Intrinsics.checkNotNullParameter(attempts, "errors");
                // After three retries the next error goes on to the cache fallback as it is, so a
                // network failure stays a network failure.
                return ((Flowable<Throwable>) attempts).zipWith(Flowable.range(1, 4), (error, attempt) ->
                        attempt < 4 ? Flowable.timer(1L, TimeUnit.SECONDS) : Flowable.<Long>error(error)).flatMap(retry -> retry);
            case 1:
                ConfigResponse stationsResponse = (ConfigResponse) obj;
                Intrinsics.checkNotNullParameter(stationsResponse, "response");
                // Presized to the station count; the response order is kept until the enabled
                // filter and sort below.
                ArrayList stations = new ArrayList(CollectionsKt.collectionSizeOrDefault(stationsResponse.stations, 10));
                for (ConfigResponse.Station station : (Iterable<ConfigResponse.Station>) stationsResponse.stations) {
                    int stationId = station.id;
                    ConfigResponse.Station.Names names = station.names;
                    // Names are copied in the order uk, en, ru, ro, and only the android URLs are
                    // taken from the stream pairs.
                    Names stationNames = new Names(names.uk, names.en, names.ru, names.ro);
                    ConfigResponse.Station.Tags tags = station.tags;
                    Tags stationTags = new Tags(tags.uk, tags.en, tags.ru, tags.ro);
                    ConfigResponse.Station.Streams streams = station.streams;
                    String regularStream = streams.regular.android;
                    String hdStream = streams.hd.android;
                    // Stays null when the response has no customStreams, but becomes an empty list
                    // when every entry is malformed, so the two cases reach StationFull
                    // differently.
                    ArrayList customStreamList = null;
                    if (station.customStreams != null) {
                        customStreamList = new ArrayList();
                        for (ConfigResponse.Station.CustomStreams customStreams : (Iterable<ConfigResponse.Station.CustomStreams>) station.customStreams) {
                            // a malformed custom stream is skipped
                            CustomStream customStream = null;
                            try {
                                // geoPoint is split on commas and each piece is trimmed and
                                // parsed. Latitude is the first value and longitude the last, so
                                // "50.4, 30.5" gives 50.4 and 30.5, and a single value fills both.
                                // An empty or non-numeric piece throws and lands in the outer
                                // catch, which drops only this stream.
                                Iterable list = StringsKt.split(customStreams.geoPoint, new String[]{","}, false, 0);
                                ArrayList coordinates = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                                for (String part : (Iterable<String>) list) {
                                    coordinates.add(Double.valueOf(Double.parseDouble(StringsKt.trim((CharSequence) part).toString())));
                                }
                                String geoCity = customStreams.geoCity;
                                double latitude = ((Number) CollectionsKt.first(coordinates)).doubleValue();
                                double longitude = ((Number) CollectionsKt.last(coordinates)).doubleValue();
                                String radius = customStreams.geoRadius;
                                Double parsedRadius;
                                try {
                                    parsedRadius = StringsKt.toDoubleOrNull(radius);
                                } catch (NumberFormatException e) {
                                    parsedRadius = null;
                                }
                                double geoRadius = parsedRadius != null ? parsedRadius.doubleValue() : 100.0;
                                String customRegularStream = customStreams.regular.android;
                                String customHdStream = customStreams.hd.android;
                                customStream = new CustomStream(geoCity, latitude, longitude, geoRadius, customRegularStream, customHdStream, customStreams.currentSong, customStreams.playlist);
                            } catch (Exception unused) {
                            }
                            if (customStream != null) {
                                customStreamList.add(customStream);
                            }
                        }
                    }
                    // favorite starts false; ConfigStep kind 1 later sets it from the stored
                    // favorite ids.
                    stations.add(new StationFull(stationId, stationNames, station.enabled, station.sortingId, station.filteringTags, stationTags, station.logo, regularStream, hdStream, customStreamList, false, station.currentSong, station.playlist));
                }
                List<StationFull> mappedStations = (List) stations;
                ArrayList tagList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stationsResponse.tags, 10));
                for (ConfigResponse.Tag tag : (Iterable<ConfigResponse.Tag>) stationsResponse.tags) {
                    String tagId = tag.id;
                    ConfigResponse.Tag.Name name = tag.name;
                    // Tag names pass through TextNormalizer. The ro name is optional and stays
                    // null when absent, while the other three are always normalized.
                    Names tagNames = new Names(TextNormalizer.normalize(name.uk), TextNormalizer.normalize(name.en), TextNormalizer.normalize(name.ru), name.ro != null ? TextNormalizer.normalize(name.ro) : null);
                    tagList.add(new TagFull(tagId, tagNames));
                }
                // This intermediate config still holds every station; only its buffer and its tag
                // list are used below.
                ConfigFull config = new ConfigFull(stationsResponse.buffer, mappedStations, tagList);
                // keep only enabled stations, sorted, and the tags some of them use
                ArrayList enabledStations = new ArrayList();
                for (Object it : stations) {
                    if (((StationFull) it).enabled) {
                        enabledStations.add(it);
                    }
                }
                // Only enabled stations are kept, sorted by ItemDragHelper 11.
                List<StationFull> filteredStations = (List) CollectionsKt.sortedWith(enabledStations, new ItemDragHelper(11));
                // A tag is kept when at least one enabled station lists its id in filteringTags.
                // The break adds it once however many stations share it, and tags keep their
                // response order. For example, tags [rock, jazz] with enabled stations tagged only
                // rock keep just rock.
                ArrayList usedTags = new ArrayList();
                Iterator tagIterator = config.tags.iterator();
                while (tagIterator.hasNext()) {
                    TagFull tagFull = (TagFull) tagIterator.next();
                    for (Object candidate : filteredStations) {
                        if (((StationFull) candidate).filteringTags.contains(tagFull.id)) {
                            usedTags.add(tagFull);
                            break;
                        }
                    }
                }
                return new ConfigFull(config.buffer, filteredStations, usedTags);
            case 2:
                // Returns a Boolean that is true only for a null argument.
                return obj == null;
            default:
                List slots = (List) obj;
                Intrinsics.checkNotNullParameter(slots, "it");
                // Copies the list before appending, so the caller's list is not touched: [a, b]
                // becomes a new list [a, b, null].
                ArrayList slotsWithEmpty = new ArrayList(slots);
                slotsWithEmpty.add(null);
                return slotsWithEmpty;
        }
    }
}
