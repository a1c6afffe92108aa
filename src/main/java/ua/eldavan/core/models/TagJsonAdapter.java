/*
 * Converts Tag values to and from a JSON object with the string keys "id" and "name". One String
 * adapter from Moshi handles both fields. Reading takes keys in any order and drops unknown ones.
 * It fails at once on an explicit null, and fails after the object closes if either key never
 * appeared. Writing emits "id" then "name" and rejects a null Tag.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


public final class TagJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options = JsonReader.Options.of("id", "name");
    private final JsonAdapter stringAdapter;

    public TagJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // A single adapter is enough because both fields are non-null strings.
        this.stringAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "id");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null, name = null;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // These nested tests act as a switch on the index from options: -1 means an unknown
            // key, 0 means "id" and 1 means "name". Two options can produce no other index.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        name = (String) this.stringAdapter.fromJson(reader);
                        if (name == null)
                            throw Util.unexpectedNull("name", "name", reader);
                    }
                } else {
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader);
                }
            } else {
                // The unmatched name has not been consumed yet, so it is skipped before its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"id":"x","extra":1} gets through the loop but fails here on the missing
        // "name".
        if (id == null)
            throw Util.missingProperty("id", "id", reader);
        if (name == null)
            throw Util.missingProperty("name", "name", reader);
        return new Tag(id, name);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        Tag value = (Tag) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.name("name");
        // The same string adapter that wrote "id" also writes "name".
        this.stringAdapter.toJson(writer, value.name);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Tag)";
    }
}
