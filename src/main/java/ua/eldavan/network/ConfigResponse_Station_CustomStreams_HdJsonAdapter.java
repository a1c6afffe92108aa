/*
 * Converts a JSON object holding android and ios strings to a
 * ConfigResponse.Station.CustomStreams.Hd and back. Both strings are required: fromJson rejects a
 * null value as soon as it reads one and rejects an absent key after the object closes. Unknown
 * keys are skipped. toJson writes the same two names in order.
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

public final class ConfigResponse_Station_CustomStreams_HdJsonAdapter
        extends JsonAdapter {


    /**
     * The indices here are 0 for android and 1 for ios, matching the case labels in fromJson.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of(
                    "android",
                    "ios"
            );

    /**
     * Used for both fields. Only the null checks in fromJson make them required.
     */
    private final JsonAdapter stringAdapter;

    public ConfigResponse_Station_CustomStreams_HdJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "android");
    }

    /**
     * Case order in the switch does not matter, because selectName returns the options index and
     * each index maps to one case. A repeated key keeps its last value.
     */
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        String android = null;
        String ios = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    android = (String) stringAdapter.fromJson(reader);
                    if (android == null) {
                        throw Util.unexpectedNull("android", "android", reader);
                    }
                    break;
                case 1:
                    ios = (String) stringAdapter.fromJson(reader);
                    if (ios == null) {
                        throw Util.unexpectedNull("ios", "ios", reader);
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

        // The object must be closed before the required checks run. For {"android": "x"}, reading
        // succeeds and then missingProperty is thrown for ios.
        reader.endObject();

        if (android == null) {
            throw Util.missingProperty("android", "android", reader);
        }
        if (ios == null) {
            throw Util.missingProperty("ios", "ios", reader);
        }

        return new ConfigResponse.Station.CustomStreams.Hd(android, ios);
    }

    /**
     * A null Hd is rejected, and callers that need JSON null should use nullSafe(). Both fields
     * are always written, android first.
     */
    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ConfigResponse.Station.CustomStreams.Hd value = (ConfigResponse.Station.CustomStreams.Hd) object;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("android");
        stringAdapter.toJson(writer, value.android);
        writer.name("ios");
        stringAdapter.toJson(writer, value.ios);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station.CustomStreams.Hd)";
    }
}
