/*
 * Converts between the JSON object form of a station and Station, using fourteen keys: a single
 * name string, a single tag string and an optional locationData, alongside the shared station
 * fields. fromJson collects values into nullable locals and records in an int bit mask whether the
 * locationData key appeared. If it did, Station is built with its ordinary constructor. Otherwise
 * the build goes through the reflective default-argument constructor, so Station supplies its own
 * locationData default. That constructor is looked up once and cached, and every throwable from
 * the read is rethrown unchanged through sneakyThrow.
 */
package ua.eldavan.core.models;

import java.io.IOException;
import app.device.LocationData;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StationJsonAdapter extends JsonAdapter {
    /**
     * Indices 0 to 13 are the switch cases in fromJson; "locationData" at index 13 is also
     * constructor parameter 13, which is why bit 13 of the mask belongs to it.
     */
    private final JsonReader.Options options;
    private final JsonAdapter intAdapter;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter listOfStringAdapter;
    private final JsonAdapter nullableListOfCustomStreamAdapter;
    /**
     * Reads and writes locationData; the value it yields or is given may be null.
     */
    private final JsonAdapter nullableLocationDataAdapter;
    /**
     * Holds the default-argument constructor after its first lookup. volatile makes a stored value
     * visible to other threads; two threads that both see null each perform the same lookup, and
     * either result is kept.
     */
    private volatile Constructor<Station> constructorRef;

    public StationJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("id", "name", "enabled", "sortingId", "filteringTags", "tag", "logoUrl", "streamRegular", "streamHd", "customStreams", "favorite", "currentSongUrl", "playlistUrl", "locationData");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        // Requested under the name "name" but used for every string key: name, tag, logoUrl,
        // streamRegular, streamHd, currentSongUrl and playlistUrl.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "enabled");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "filteringTags");
        this.nullableListOfCustomStreamAdapter = moshi.adapter(Types.newParameterizedType(List.class, CustomStream.class), EmptySet.INSTANCE, "customStreams");
        this.nullableLocationDataAdapter = moshi.adapter(LocationData.class, EmptySet.INSTANCE, "locationData");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // The try also covers the reflection below, whose checked exceptions fromJson does not
        // declare. An exception thrown inside Station's constructor during newInstance arrives
        // wrapped in InvocationTargetException.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // -1 has all 32 bits set, meaning every defaulted parameter takes its default; the
            // adapter only ever tests or clears bit 13.
            int mask = -1;
            Integer id = null;
            Boolean enabled = null;
            String name = null;
            Integer sortingId = null;
            Boolean favorite = null;
            List filteringTags = null;
            String tag = null;
            String logoUrl = null;
            String streamRegular = null;
            String streamHd = null;
            List customStreams = null;
            String currentSongUrl = null;
            String playlistUrl = null;
            LocationData locationData = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Consumes an unknown name and its whole value so the loop stays aligned on
                    // the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        id = (Integer) this.intAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        name = (String) this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 2:
                        enabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (enabled == null) {
                            throw Util.unexpectedNull("enabled", "enabled", reader);
                        }
                        break;
                    case 3:
                        sortingId = (Integer) this.intAdapter.fromJson(reader);
                        if (sortingId == null) {
                            throw Util.unexpectedNull("sortingId", "sortingId", reader);
                        }
                        break;
                    case 4:
                        filteringTags = (List) this.listOfStringAdapter.fromJson(reader);
                        if (filteringTags == null) {
                            throw Util.unexpectedNull("filteringTags", "filteringTags", reader);
                        }
                        break;
                    case 5:
                        tag = (String) this.stringAdapter.fromJson(reader);
                        if (tag == null) {
                            throw Util.unexpectedNull("tag", "tag", reader);
                        }
                        break;
                    case 6:
                        logoUrl = (String) this.stringAdapter.fromJson(reader);
                        if (logoUrl == null) {
                            throw Util.unexpectedNull("logoUrl", "logoUrl", reader);
                        }
                        break;
                    case 7:
                        streamRegular = (String) this.stringAdapter.fromJson(reader);
                        if (streamRegular == null) {
                            throw Util.unexpectedNull("streamRegular", "streamRegular", reader);
                        }
                        break;
                    case 8:
                        streamHd = (String) this.stringAdapter.fromJson(reader);
                        if (streamHd == null) {
                            throw Util.unexpectedNull("streamHd", "streamHd", reader);
                        }
                        break;
                    // No null check: customStreams stays null whether the key is absent or
                    // explicitly null.
                    case 9:
                        customStreams = (List) this.nullableListOfCustomStreamAdapter.fromJson(reader);
                        break;
                    case 10:
                        favorite = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (favorite == null) {
                            throw Util.unexpectedNull("favorite", "favorite", reader);
                        }
                        break;
                    case 11:
                        currentSongUrl = (String) this.stringAdapter.fromJson(reader);
                        if (currentSongUrl == null) {
                            throw Util.unexpectedNull("currentSongUrl", "currentSongUrl", reader);
                        }
                        break;
                    case 12:
                        playlistUrl = (String) this.stringAdapter.fromJson(reader);
                        if (playlistUrl == null) {
                            throw Util.unexpectedNull("playlistUrl", "playlistUrl", reader);
                        }
                        break;
                    // Reading the key clears the bit even when the JSON value is null. An explicit
                    // null therefore reaches Station as null, while an absent key lets Station's
                    // default apply.
                    case 13:
                        locationData = (LocationData) this.nullableLocationDataAdapter.fromJson(reader);
                        // 8192 is 1 << 13, and -1 - 8192 = -8193 is every bit except bit 13. A
                        // plain assignment works in place of an AND because no other bit is ever
                        // cleared.
                        mask = -8193;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            Object ret;
            // -8193 clears only bit 13: locationData was read, so no default value is needed
            if (mask == -8193) {
                // Same required checks as the reflective branch, in declaration order, so the
                // first missing property in that order is the one reported.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                int idValue = id.intValue();
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (enabled == null) {
                    throw Util.missingProperty("enabled", "enabled", reader);
                }
                boolean enabledValue = enabled.booleanValue();
                if (sortingId == null) {
                    throw Util.missingProperty("sortingId", "sortingId", reader);
                }
                int sortingIdValue = sortingId.intValue();
                if (filteringTags == null) {
                    throw Util.missingProperty("filteringTags", "filteringTags", reader);
                }
                if (tag == null) {
                    throw Util.missingProperty("tag", "tag", reader);
                }
                if (logoUrl == null) {
                    throw Util.missingProperty("logoUrl", "logoUrl", reader);
                }
                if (streamRegular == null) {
                    throw Util.missingProperty("streamRegular", "streamRegular", reader);
                }
                if (streamHd == null) {
                    throw Util.missingProperty("streamHd", "streamHd", reader);
                }
                if (favorite == null) {
                    throw Util.missingProperty("favorite", "favorite", reader);
                }
                boolean favoriteValue = favorite.booleanValue();
                if (currentSongUrl == null) {
                    throw Util.missingProperty("currentSongUrl", "currentSongUrl", reader);
                }
                if (playlistUrl == null) {
                    throw Util.missingProperty("playlistUrl", "playlistUrl", reader);
                }
                // All fourteen arguments are known here, so no reflection is needed.
                ret = new Station(idValue, name, enabledValue, sortingIdValue, filteringTags, tag, logoUrl, streamRegular, streamHd, customStreams, favoriteValue, currentSongUrl, playlistUrl, locationData);
            } else {
                // Synthetic constructor that fills in defaults for the parameters flagged in the mask
                Constructor<Station> constructor = this.constructorRef;
                // The lookup happens on the first read that lacks the locationData key, and only
                // then.
                if (constructor == null) {
                    // Lists the fourteen Station parameters, then the int mask and the marker
                    // class. Any change to Station's constructor signature must be mirrored here,
                    // or getDeclaredConstructor throws NoSuchMethodException.
                    constructor = Station.class.getDeclaredConstructor(Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE, List.class, String.class, String.class, String.class, String.class, List.class, Boolean.TYPE, String.class, String.class, LocationData.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // In this branch the checks come after the constructor lookup, so a failed lookup
                // surfaces before any missing-property error.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (enabled == null) {
                    throw Util.missingProperty("enabled", "enabled", reader);
                }
                if (sortingId == null) {
                    throw Util.missingProperty("sortingId", "sortingId", reader);
                }
                if (filteringTags == null) {
                    throw Util.missingProperty("filteringTags", "filteringTags", reader);
                }
                if (tag == null) {
                    throw Util.missingProperty("tag", "tag", reader);
                }
                if (logoUrl == null) {
                    throw Util.missingProperty("logoUrl", "logoUrl", reader);
                }
                if (streamRegular == null) {
                    throw Util.missingProperty("streamRegular", "streamRegular", reader);
                }
                if (streamHd == null) {
                    throw Util.missingProperty("streamHd", "streamHd", reader);
                }
                if (favorite == null) {
                    throw Util.missingProperty("favorite", "favorite", reader);
                }
                if (currentSongUrl == null) {
                    throw Util.missingProperty("currentSongUrl", "currentSongUrl", reader);
                }
                if (playlistUrl == null) {
                    throw Util.missingProperty("playlistUrl", "playlistUrl", reader);
                }
                // Boxed values go in directly; newInstance unboxes id, enabled, sortingId,
                // favorite and the mask for their primitive parameters, and null fills the marker
                // slot.
                Object newInstance = constructor.newInstance(id, name, enabled, sortingId, filteringTags, tag, logoUrl, streamRegular, streamHd, customStreams, favorite, currentSongUrl, playlistUrl, locationData, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                ret = (Station) newInstance;
            }
            return ret;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always writes all fourteen keys, including locationData when it is null, in declaration
     * order.
     */
    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Station station = (Station) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Callers that may write a null station must wrap this adapter with nullSafe().
        if (station == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(station.id));
        writer.name("name");
        this.stringAdapter.toJson(writer, station.name);
        writer.name("enabled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(station.enabled));
        writer.name("sortingId");
        this.intAdapter.toJson(writer, Integer.valueOf(station.sortingId));
        writer.name("filteringTags");
        this.listOfStringAdapter.toJson(writer, station.filteringTags);
        writer.name("tag");
        this.stringAdapter.toJson(writer, station.tag);
        writer.name("logoUrl");
        this.stringAdapter.toJson(writer, station.logoUrl);
        writer.name("streamRegular");
        this.stringAdapter.toJson(writer, station.streamRegular);
        writer.name("streamHd");
        this.stringAdapter.toJson(writer, station.streamHd);
        writer.name("customStreams");
        this.nullableListOfCustomStreamAdapter.toJson(writer, station.customStreams);
        writer.name("favorite");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(station.favorite));
        writer.name("currentSongUrl");
        this.stringAdapter.toJson(writer, station.currentSongUrl);
        writer.name("playlistUrl");
        this.stringAdapter.toJson(writer, station.playlistUrl);
        writer.name("locationData");
        this.nullableLocationDataAdapter.toJson(writer, station.locationData);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Fixed label used when the adapter itself is printed.
        return "GeneratedJsonAdapter(Station)";
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original object is thrown. The
        // RuntimeException return type lets the call site be written as a throw, so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
