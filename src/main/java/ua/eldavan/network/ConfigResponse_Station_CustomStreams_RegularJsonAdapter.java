/*
 * Converts a JSON object holding android and ios strings to a
 * ConfigResponse.Station.CustomStreams.Regular and back. It reads and writes exactly as the Hd
 * adapter does, but builds a Regular. Both strings are required, unknown keys are skipped, and a
 * present null fails at once while an absent key fails after the object closes.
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

public final class ConfigResponse_Station_CustomStreams_RegularJsonAdapter
        extends JsonAdapter {

    /**
     * The indices are 0 for android and 1 for ios, and they are the case labels in fromJson.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of(
                    "android",
                    "ios"
            );

    /**
     * Serves both fields, which are required only because fromJson rejects a null from it.
     */
    private final JsonAdapter stringAdapter;

    public ConfigResponse_Station_CustomStreams_RegularJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "android");
    }


    /**
     * Values are taken in whatever order the keys appear, and a repeated key overwrites the
     * earlier value. An empty object {} ends with missingProperty for android, because android is
     * checked first.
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

        // endObject has to come before the checks, so that a missing field is reported at the
        // closed object's path.
        reader.endObject();

        if (android == null) {
            throw Util.missingProperty("android", "android", reader);
        }
        if (ios == null) {
            throw Util.missingProperty("ios", "ios", reader);
        }

        return new ConfigResponse.Station.CustomStreams.Regular(android, ios);
    }

    /**
     * Rejects a null value, because this adapter cannot write JSON null without nullSafe(). Writes
     * android and then ios.
     */
    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ConfigResponse.Station.CustomStreams.Regular value = (ConfigResponse.Station.CustomStreams.Regular) object;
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
        return "GeneratedJsonAdapter(ConfigResponse.Station.CustomStreams.Regular)";
    }
}
