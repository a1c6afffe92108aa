/*
 * Converts a station JSON object to a ConfigResponse.Station and back, using Moshi. The
 * constructor looks up one adapter per field type from the given Moshi instance. fromJson walks
 * the object's names, hands each known one to its adapter and skips unknown ones, then builds the
 * Station once every required field has been seen. Ten fields are required, while custom_streams
 * and url may be absent or null. toJson writes the same twelve names in the fixed order of the
 * options table.
 */
package ua.eldavan.network;

import java.io.IOException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigResponse_StationJsonAdapter
        extends JsonAdapter {

    /**
     * The position of each name here is the index selectName returns and the switch in fromJson
     * matches on. For example, "logo" is index 4 and is read by case 4. Inserting or reordering
     * names means renumbering those cases to match.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of(
                    "current_song",
                    "enabled",
                    "filtering_tags",
                    "id",
                    "logo",
                    "names",
                    "playlist",
                    "sorting_id",
                    "streams",
                    "custom_streams",
                    "tags",
                    "url"
            );

    /**
     * Shared by current_song, logo and playlist. These fields are required only because of the
     * null checks in fromJson, not because of anything in this adapter.
     */
    private final JsonAdapter stringAdapter;
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter listOfStringAdapter;
    private final JsonAdapter intAdapter;
    private final JsonAdapter namesAdapter;
    private final JsonAdapter streamsAdapter;
    /**
     * Read without a null check, so customStreams stays null when the key is absent or its value
     * is JSON null.
     */
    private final JsonAdapter
            nullableListOfCustomStreamsAdapter;
    private final JsonAdapter tagsAdapter;
    /**
     * Looked up exactly like stringAdapter. The only difference is that fromJson never rejects a
     * null from it, which leaves url optional.
     */
    private final JsonAdapter nullableStringAdapter;

    /**
     * All nested adapters are resolved once, here, so fromJson and toJson do no lookups per call.
     * The Names, Streams, Tags and CustomStreams adapters come from whatever the Moshi instance
     * has registered for those types.
     */
    public ConfigResponse_StationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "currentSong");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "enabled");
        // Builds the full List<String> type so Moshi returns a list adapter whose elements are
        // read as strings, not a raw List adapter.
        Type type = Types.newParameterizedType(List.class, String.class);
        this.listOfStringAdapter = moshi.adapter(type, EmptySet.INSTANCE, "filteringTags");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        this.namesAdapter = moshi.adapter(ConfigResponse.Station.Names.class, EmptySet.INSTANCE, "names");
        this.streamsAdapter = moshi.adapter(ConfigResponse.Station.Streams.class, EmptySet.INSTANCE, "streams");
        Type type2 = Types.newParameterizedType(List.class, ConfigResponse.Station.CustomStreams.class);
        this.nullableListOfCustomStreamsAdapter = moshi.adapter(type2, EmptySet.INSTANCE, "customStreams");
        this.tagsAdapter = moshi.adapter(ConfigResponse.Station.Tags.class, EmptySet.INSTANCE, "tags");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    }


    /**
     * Reads one object: each local stays null until its key is seen, the loop dispatches on the
     * options index, and the required checks run after endObject. A required key given as JSON
     * null fails at once with unexpectedNull. A required key that is absent fails later with
     * missingProperty.
     */
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed types are used for enabled, id and sortingId so that null can mark "not seen yet",
        // which a primitive default could not.
        String currentSong = null;
        Boolean enabled = null;
        List<String> filteringTags = null;
        Integer id = null;
        String logo = null;
        ConfigResponse.Station.Names names = null;
        String playlist = null;
        Integer sortingId = null;
        ConfigResponse.Station.Streams streams = null;
        List<ConfigResponse.Station.CustomStreams> customStreams = null;
        ConfigResponse.Station.Tags tags = null;
        String url = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unknown name must be skipped together with its value, so that the next
                // hasNext and selectName start at the following name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // If a key repeats, each later occurrence overwrites the earlier value. Only the
                // last one reaches the Station.
                case 0:
                    currentSong = (String) stringAdapter.fromJson(reader);
                    if (currentSong == null) {
                        throw Util.unexpectedNull("currentSong", "current_song", reader);
                    }
                    break;
                case 1:
                    enabled = (Boolean) booleanAdapter.fromJson(reader);
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader);
                    }
                    break;
                case 2:
                    filteringTags = (List<String>) listOfStringAdapter.fromJson(reader);
                    if (filteringTags == null) {
                        throw Util.unexpectedNull("filteringTags", "filtering_tags", reader);
                    }
                    break;
                case 3:
                    id = (Integer) intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 4:
                    logo = (String) stringAdapter.fromJson(reader);
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader);
                    }
                    break;
                case 5:
                    names = (ConfigResponse.Station.Names) namesAdapter.fromJson(reader);
                    if (names == null) {
                        throw Util.unexpectedNull("names", "names", reader);
                    }
                    break;
                case 6:
                    playlist = (String) stringAdapter.fromJson(reader);
                    if (playlist == null) {
                        throw Util.unexpectedNull("playlist", "playlist", reader);
                    }
                    break;
                case 7:
                    sortingId = (Integer) intAdapter.fromJson(reader);
                    if (sortingId == null) {
                        throw Util.unexpectedNull("sortingId", "sorting_id", reader);
                    }
                    break;
                case 8:
                    streams = (ConfigResponse.Station.Streams) streamsAdapter.fromJson(reader);
                    if (streams == null) {
                        throw Util.unexpectedNull("streams", "streams", reader);
                    }
                    break;
                // Has no null check, so an explicit null for custom_streams is accepted just like
                // an absent key.
                case 9:
                    customStreams = (List<ConfigResponse.Station.CustomStreams>) nullableListOfCustomStreamsAdapter.fromJson(reader);
                    break;
                case 10:
                    tags = (ConfigResponse.Station.Tags) tagsAdapter.fromJson(reader);
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader);
                    }
                    break;
                // url, like custom_streams, is accepted as null or absent.
                case 11:
                    url = (String) nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        // Runs only after the loop has consumed every name and value, so the reader is positioned
        // at the closing brace.
        reader.endObject();

        // Checks run in this fixed order, so the first missing field in this list is the one
        // reported. For example, {"id": 5} fails on currentSong, not on enabled. customStreams and
        // url are never checked here.
        if (currentSong == null) {
            throw Util.missingProperty("currentSong", "current_song", reader);
        }
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader);
        }
        if (filteringTags == null) {
            throw Util.missingProperty("filteringTags", "filtering_tags", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (logo == null) {
            throw Util.missingProperty("logo", "logo", reader);
        }
        if (names == null) {
            throw Util.missingProperty("names", "names", reader);
        }
        if (playlist == null) {
            throw Util.missingProperty("playlist", "playlist", reader);
        }
        if (sortingId == null) {
            throw Util.missingProperty("sortingId", "sorting_id", reader);
        }
        if (streams == null) {
            throw Util.missingProperty("streams", "streams", reader);
        }
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader);
        }

        // Arguments are positional, so their order must match the Station constructor's parameter
        // order exactly.
        return new ConfigResponse.Station(
                currentSong,
                enabled,
                filteringTags,
                id,
                logo,
                names,
                playlist,
                sortingId,
                streams,
                customStreams,
                tags,
                url
        );
    }

    /**
     * The cast runs before the writer check, so an object of the wrong type fails with
     * ClassCastException even when writer is valid.
     */
    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ConfigResponse.Station value = (ConfigResponse.Station) object;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null station is rejected rather than written. Callers that need JSON null must use the
        // nullSafe() wrapper of this adapter.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All twelve names are written, in the same order as the options table. The nullable
        // fields are passed to their adapters unchanged, without a check.
        writer.beginObject();
        writer.name("current_song");
        stringAdapter.toJson(writer, value.currentSong);
        writer.name("enabled");
        booleanAdapter.toJson(writer, value.enabled);
        writer.name("filtering_tags");
        listOfStringAdapter.toJson(writer, value.filteringTags);
        writer.name("id");
        intAdapter.toJson(writer, value.id);
        writer.name("logo");
        stringAdapter.toJson(writer, value.logo);
        writer.name("names");
        namesAdapter.toJson(writer, value.names);
        writer.name("playlist");
        stringAdapter.toJson(writer, value.playlist);
        writer.name("sorting_id");
        intAdapter.toJson(writer, value.sortingId);
        writer.name("streams");
        streamsAdapter.toJson(writer, value.streams);
        writer.name("custom_streams");
        nullableListOfCustomStreamsAdapter.toJson(writer, value.customStreams);
        writer.name("tags");
        tagsAdapter.toJson(writer, value.tags);
        writer.name("url");
        nullableStringAdapter.toJson(writer, value.url);
        writer.endObject();
    }

    /**
     * Gives the label that identifies this adapter in logs and error messages.
     */
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station)";
    }
}
