/*
 * Converts between a JSON object with the string keys "android" and "ios" and a
 * ConfigResponse.Station.Streams.Hd value. The constructor builds the key table and looks up one
 * String adapter from the Moshi instance. fromJson matches each key against that table and hands
 * the value to the String adapter. It builds the result only once the object is closed and both
 * fields are present. toJson writes the two keys back in a fixed order through the same String
 * adapter.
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

public final class ConfigResponse_Station_Streams_HdJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName, whose order sets the indexes: "android" is 0 and "ios" is 1. If
     * fieldNames is reordered, the branches in fromJson must change to match.
     */
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;

    public ConfigResponse_Station_Streams_HdJsonAdapter(Moshi moshi) {
        super();
        String[] fieldNames = {"android", "ios"};
        this.options = JsonReader.Options.of(fieldNames);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // One String adapter serves both fields; the trailing name only labels errors from the
        // lookup.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "android");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String android = null;
        String ios = null;
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so for
            // {"ios":"a","ios":"b"} ios ends up "b".
            int labelIndex = reader.selectName(this.options);
            if (labelIndex != -1) {
                if (labelIndex != 0) {
                    if (labelIndex == 1) {
                        ios = (String)this.stringAdapter.fromJson(reader);
                        if (ios == null) {
                            // An explicit JSON null fails here, before the object ends, while an
                            // absent key fails later through missingProperty.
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
        // Presence checks run after endObject so that every key has been seen. When both fields
        // are absent, android is checked first and is the one the exception names.
        if (android == null) {
            throw Util.missingProperty("android", "android", reader);
        }
        if (ios == null) {
            throw Util.missingProperty("ios", "ios", reader);
        }
        return new ConfigResponse.Station.Streams.Hd(android, ios);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ConfigResponse.Station.Streams.Hd value = (ConfigResponse.Station.Streams.Hd) obj;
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
        return "GeneratedJsonAdapter(ConfigResponse.Station.Streams.Hd)";
    }
}
