/*
 * Converts between a JSON object with string keys "android" and "ios" and a CustomStreams.Hd
 * value. fromJson accepts the keys in any order, skips unknown keys, and fails if either field is
 * null or absent. toJson writes both keys in a fixed order. One string adapter, taken from the
 * Moshi instance in the constructor, reads and writes both fields.
 */
package ua.eldavan.network;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import kotlin.jvm.internal.Intrinsics;

public final class CustomStreams_HdJsonAdapter extends JsonAdapter {

    private final JsonAdapter stringAdapter;

    /**
     * selectName returns positions in this list, so the branch indexes in fromJson must follow
     * this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("android", "ios");

    public CustomStreams_HdJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // EmptySet means no qualifier annotations. The name "android" is only the property label
        // Moshi passes to this adapter, yet the same adapter also serves "ios".
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "android");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Both fields start as null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        String android = null;
        String ios = null;
        while (reader.hasNext()) {
            // Index follows the order given to JsonReader.Options.of: 0 is "android", 1 is "ios", and -1 is
            // any other key.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A null here means the key was present with a null value, which is reported
                    // as unexpectedNull rather than as a missing property.
                    String value = (String) this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        throw Util.unexpectedNull("android", "android", reader);
                    }
                    android = value;
                } else if (index == 1) {
                    // If a key repeats, each read overwrites the earlier one, so the last
                    // occurrence wins.
                    ios = (String) this.stringAdapter.fromJson(reader);
                    if (ios == null) {
                        throw Util.unexpectedNull("ios", "ios", reader);
                    }
                }
            } else {
                // Both skips are needed: skipName drops the unmatched key and skipValue drops its
                // whole value, including any nested object or array.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // These checks run after the whole object is consumed. For example, {"ios":"x"} ends the
        // loop with android still null and throws missingProperty for "android".
        if (android == null) {
            throw Util.missingProperty("android", "android", reader);
        }
        if (ios == null) {
            throw Util.missingProperty("ios", "ios", reader);
        }
        return new CustomStreams.Hd(android, ios);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        CustomStreams.Hd value_ = (CustomStreams.Hd) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected rather than written as JSON null, so callers that allow null
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("android");
        this.stringAdapter.toJson(writer, value_.android);
        writer.name("ios");
        this.stringAdapter.toJson(writer, value_.ios);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(CustomStreams.Hd)";
    }
}
