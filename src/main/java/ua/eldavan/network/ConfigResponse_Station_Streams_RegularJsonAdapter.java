/*
 * Maps a JSON object holding "android" and "ios" strings to a
 * ConfigResponse.Station.Streams.Regular and back. The key table and one shared String adapter are
 * fixed at construction. fromJson walks the object key by key, fills two local slots and skips
 * anything unknown, then builds the value only after both slots are filled. toJson emits both keys
 * in the order android, ios.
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

public final class ConfigResponse_Station_Streams_RegularJsonAdapter extends JsonAdapter {
    /**
     * selectName returns indexes that follow fieldNames: 0 for "android" and 1 for "ios". It
     * returns -1 for a key that is not in the table.
     */
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;

    public ConfigResponse_Station_Streams_RegularJsonAdapter(Moshi moshi) {
        super();
        String[] fieldNames = {"android", "ios"};
        this.options = JsonReader.Options.of(fieldNames);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Both fields are plain strings, so one adapter is reused for each; "android" only tags
        // error messages from the lookup.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "android");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String android = null;
        String ios = null;
        while (reader.hasNext()) {
            int labelIndex = reader.selectName(this.options);
            // A recognised key consumes its value through the String adapter and then continues,
            // so the skip calls below run only for -1.
            if (labelIndex != -1) {
                if (labelIndex != 0) {
                    if (labelIndex == 1) {
                        ios = (String)this.stringAdapter.fromJson(reader);
                        if (ios == null) {
                            // Rejects "ios": null with a JsonDataException that carries the
                            // reader's path, instead of treating the field as absent.
                            throw Util.unexpectedNull("ios", "ios", reader);
                        }
                    }
                }
                else {
                    android = (String)this.stringAdapter.fromJson(reader);
                    if (android == null) {
                        throw Util.unexpectedNull("android", "android", reader);
                    }
                }
                continue;
            }
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // A key that never appeared leaves its slot null. For {"android":"x"} the android check
        // passes and the ios check below throws missingProperty.
        if (android == null) {
            throw Util.missingProperty("android", "android", reader);
        }
        if (ios == null) {
            throw Util.missingProperty("ios", "ios", reader);
        }
        return new ConfigResponse.Station.Streams.Regular(android, ios);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ConfigResponse.Station.Streams.Regular value = (ConfigResponse.Station.Streams.Regular) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("android");
        this.stringAdapter.toJson(writer, value.android);
        writer.name("ios");
        this.stringAdapter.toJson(writer, value.ios);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station.Streams.Regular)";
    }
}
