/*
 * Reads and writes CustomStreams.Regular as a JSON object holding two required string fields,
 * "android" and "ios". While parsing, keys may come in any order and unrecognised keys are
 * discarded. A null value raises unexpectedNull, and a key that never appears raises
 * missingProperty once the object closes. Writing always emits "android" first, then "ios",
 * through the same string adapter used for reading.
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

public final class CustomStreams_RegularJsonAdapter extends JsonAdapter {

    private final JsonAdapter stringAdapter;

    /**
     * This order defines the indexes that selectName returns: 0 for "android" and 1 for "ios".
     */
    private final JsonReader.Options options = JsonReader.Options.of("android", "ios");

    public CustomStreams_RegularJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One adapter handles both properties. The "android" argument is only the property label
        // given to Moshi when the adapter is created.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "android");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // The null starting values let the checks after the loop detect a key that never appeared
        // in the object.
        String android = null;
        String ios = null;
        while (reader.hasNext()) {
            // Index follows the JsonReader.Options order: 0 is "android", 1 is "ios", -1 is an unrecognised
            // key.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A null result here means JSON null was given explicitly, which is rejected
                    // at once for "android".
                    String value = (String) this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        throw Util.unexpectedNull("android", "android", reader);
                    }
                    android = value;
                } else if (index == 1) {
                    // Duplicate "ios" keys overwrite each other, so only the final value is kept.
                    ios = (String) this.stringAdapter.fromJson(reader);
                    if (ios == null) {
                        throw Util.unexpectedNull("ios", "ios", reader);
                    }
                }
            } else {
                // Unknown entries are consumed as a name and then a full value, so nested
                // structures do not break the loop.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Given {"android":"a"}, the loop finishes with ios still null, and the second check
        // throws missingProperty for "ios".
        if (android == null) {
            throw Util.missingProperty("android", "android", reader);
        }
        if (ios == null) {
            throw Util.missingProperty("ios", "ios", reader);
        }
        return new CustomStreams.Regular(android, ios);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        CustomStreams.Regular value_ = (CustomStreams.Regular) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused with an exception instead of writing a JSON null; a nullSafe()
        // wrapper is needed for nullable use.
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
        return "GeneratedJsonAdapter(CustomStreams.Regular)";
    }
}
