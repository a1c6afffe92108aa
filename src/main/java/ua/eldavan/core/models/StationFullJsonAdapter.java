/*
 * Converts between the JSON object form of a station and StationFull, reading thirteen known keys
 * and writing the same thirteen back. The constructor obtains one delegate adapter per value type
 * from Moshi. fromJson reads keys in any order into nullable locals, then checks that every
 * required one was seen before calling the StationFull constructor. Unknown keys are skipped, and
 * customStreams may be absent or null; a null or missing value for any other key ends the read
 * with an exception built by Moshi's Util helpers.
 */
package ua.eldavan.core.models;

import java.io.IOException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StationFullJsonAdapter extends JsonAdapter {
    /**
     * The position of each name in this table is the case number selectName returns in fromJson,
     * so reordering or inserting names requires renumbering the switch.
     */
    private final JsonReader.Options options;
    private final JsonAdapter namesAdapter;
    private final JsonAdapter booleanAdapter;
    /**
     * Shared by id and sortingId; stringAdapter likewise serves all five string keys, and
     * booleanAdapter serves both enabled and favorite.
     */
    private final JsonAdapter intAdapter;
    private final JsonAdapter listOfStringAdapter;
    private final JsonAdapter tagsAdapter;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter nullableListOfCustomStreamAdapter;

    public StationFullJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("id", "names", "enabled", "sortingId", "filteringTags", "tags", "logoUrl", "streamRegular", "streamHd", "customStreams", "favorite", "currentSongUrl", "playlistUrl");
        // EmptySet.INSTANCE means no qualifier annotations apply; the last argument is the
        // property name Moshi uses when it reports errors.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        this.namesAdapter = moshi.adapter(Names.class, EmptySet.INSTANCE, "names");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "enabled");
        // Types.newParameterizedType builds the List<String> type, so Moshi supplies a collection
        // adapter that decodes the array element by element.
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "filteringTags");
        this.tagsAdapter = moshi.adapter(Tags.class, EmptySet.INSTANCE, "tags");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "logoUrl");
        this.nullableListOfCustomStreamAdapter = moshi.adapter(Types.newParameterizedType(List.class, CustomStream.class), EmptySet.INSTANCE, "customStreams");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Fails unless the next token opens a JSON object.
        reader.beginObject();
        // Boxed locals start null so that a key never seen can be told apart from any real value,
        // including 0 and false.
        Integer id = null;
        Boolean enabled = null;
        Integer sortingId = null;
        Names names = null;
        Boolean favorite = null;
        List filteringTags = null;
        Tags tags = null;
        String logoUrl = null;
        String streamRegular = null;
        String streamHd = null;
        List customStreams = null;
        String currentSongUrl = null;
        String playlistUrl = null;
        while (reader.hasNext()) {
            // Matches the next key against options and returns its index 0 to 12, or -1 when the
            // key is not in the table.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Consumes both the unknown name and its whole value, so the loop stays
                    // aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    id = (Integer) this.intAdapter.fromJson(reader);
                    // Handles a key that is present with a JSON null value, which is distinct from
                    // an absent key, reported after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    names = (Names) this.namesAdapter.fromJson(reader);
                    if (names == null) {
                        throw Util.unexpectedNull("names", "names", reader);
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
                    tags = (Tags) this.tagsAdapter.fromJson(reader);
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader);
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
                case 9:
                    // No null check: customStreams stays null whether the key is absent or
                    // explicitly null.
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
                default:
                    break;
            }
        }
        // The required-property checks below run only after the whole object is read, so a
        // malformed later value fails before a missing key is reported.
        reader.endObject();
        // Checks run in declaration order, so the exception names the first missing property in
        // that order; an object holding only "names" is reported as missing id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        int idValue = id.intValue();
        if (names == null) {
            throw Util.missingProperty("names", "names", reader);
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
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader);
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
        // Every argument except customStreams has been proven non-null, which satisfies the
        // constructor's checkNotNullParameter calls.
        return new StationFull(idValue, names, enabledValue, sortingIdValue, filteringTags, tags, logoUrl, streamRegular, streamHd, customStreams, favoriteValue, currentSongUrl, playlistUrl);
    }

    /**
     * Always writes all thirteen keys in declaration order, whatever order they had when read,
     * through the same delegates fromJson uses.
     */
    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        StationFull stationFull = (StationFull) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Callers that may write a null station must wrap this adapter with nullSafe().
        if (stationFull == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(stationFull.id));
        writer.name("names");
        this.namesAdapter.toJson(writer, stationFull.names);
        writer.name("enabled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(stationFull.enabled));
        writer.name("sortingId");
        this.intAdapter.toJson(writer, Integer.valueOf(stationFull.sortingId));
        writer.name("filteringTags");
        this.listOfStringAdapter.toJson(writer, stationFull.filteringTags);
        writer.name("tags");
        this.tagsAdapter.toJson(writer, stationFull.tags);
        writer.name("logoUrl");
        this.stringAdapter.toJson(writer, stationFull.logoUrl);
        writer.name("streamRegular");
        this.stringAdapter.toJson(writer, stationFull.streamRegular);
        writer.name("streamHd");
        this.stringAdapter.toJson(writer, stationFull.streamHd);
        writer.name("customStreams");
        // Passes the list as-is to its delegate, including when it is null.
        this.nullableListOfCustomStreamAdapter.toJson(writer, stationFull.customStreams);
        writer.name("favorite");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(stationFull.favorite));
        writer.name("currentSongUrl");
        this.stringAdapter.toJson(writer, stationFull.currentSongUrl);
        writer.name("playlistUrl");
        this.stringAdapter.toJson(writer, stationFull.playlistUrl);
        writer.endObject();
    }

    /**
     * Fixed label used when the adapter itself is printed.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StationFull)";
    }
}
