/*
 * Converts a JSON object with hd and regular members to a ConfigResponse.Station.Streams and back.
 * Each member is handed to the adapter Moshi supplies for Streams.Hd or Streams.Regular, which are
 * separate nested types from the CustomStreams ones. Both members are required, and unknown keys
 * are skipped. toJson writes hd and then regular.
 */
package ua.eldavan.network;

import java.io.IOException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import kotlin.jvm.internal.Intrinsics;

public final class ConfigResponse_Station_StreamsJsonAdapter
        extends JsonAdapter {

    /**
     * Index 0 is hd and index 1 is regular, matching the cases in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of("hd", "regular");

    private final JsonAdapter hdAdapter;
    private final JsonAdapter regularAdapter;

    /**
     * Both nested adapters are resolved once here, so reading a Streams object does not look them
     * up again.
     */
    public ConfigResponse_Station_StreamsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.hdAdapter = moshi.adapter(ConfigResponse.Station.Streams.Hd.class, EmptySet.INSTANCE, "hd");
        this.regularAdapter = moshi.adapter(ConfigResponse.Station.Streams.Regular.class, EmptySet.INSTANCE, "regular");
    }


    /**
     * The nested objects are parsed in full by their own adapters before this loop moves on to the
     * next name. A repeated key replaces the earlier nested object.
     */
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ConfigResponse.Station.Streams.Hd hd = null;
        ConfigResponse.Station.Streams.Regular regular = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    hd = (ConfigResponse.Station.Streams.Hd) hdAdapter.fromJson(reader);
                    if (hd == null) {
                        throw Util.unexpectedNull("hd", "hd", reader);
                    }
                    break;
                case 1:
                    regular = (ConfigResponse.Station.Streams.Regular) regularAdapter.fromJson(reader);
                    if (regular == null) {
                        throw Util.unexpectedNull("regular", "regular", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
                    break;
            }
        }

        // The object must be fully consumed before the required checks. For {"hd": {...}} alone,
        // reading succeeds and then missingProperty is thrown for regular.
        reader.endObject();

        if (hd == null) {
            throw Util.missingProperty("hd", "hd", reader);
        }
        if (regular == null) {
            throw Util.missingProperty("regular", "regular", reader);
        }

        return new ConfigResponse.Station.Streams(hd, regular);
    }

    /**
     * A wrong type fails the cast, and a null fails the explicit check, which points callers to
     * nullSafe().
     */
    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ConfigResponse.Station.Streams value = (ConfigResponse.Station.Streams) object;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes hd before regular, delegating each nested object to its own adapter.
        writer.beginObject();
        writer.name("hd");
        hdAdapter.toJson(writer, value.hd);
        writer.name("regular");
        regularAdapter.toJson(writer, value.regular);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station.Streams)";
    }
}
