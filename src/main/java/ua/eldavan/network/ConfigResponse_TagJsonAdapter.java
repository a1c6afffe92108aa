/*
 * Converts a JSON object with "id" and "name" into a ConfigResponse.Tag and back. The "id" value
 * goes through a String adapter. The nested "name" object goes through an adapter for
 * ConfigResponse.Tag.Name obtained from the same Moshi instance, so decoding a tag reads its name
 * object recursively in the same reader pass. Both fields are required and must be non-null.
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

public final class ConfigResponse_TagJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter nameAdapter;

    public ConfigResponse_TagJsonAdapter(Moshi moshi) {
        super();
        String[] fieldNames = {"id", "name"};
        this.options = JsonReader.Options.of(fieldNames);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "id");
        // Resolved once here, so the Moshi instance must already be able to adapt
        // ConfigResponse.Tag.Name when this constructor runs. Otherwise the lookup fails, and the
        // error is labelled "name".
        this.nameAdapter = moshi.adapter(ConfigResponse.Tag.Name.class, emptySet, "name");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        ConfigResponse.Tag.Name name = null;
        while (reader.hasNext()) {
            int labelIndex = reader.selectName(this.options);
            if (labelIndex != -1) {
                if (labelIndex != 0) {
                    if (labelIndex == 1) {
                        // The nested adapter consumes the whole name object, which leaves the
                        // reader at the next key of the tag.
                        name = (ConfigResponse.Tag.Name)this.nameAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    }
                }
                else {
                    id = (String)this.stringAdapter.fromJson(reader);
                    // An explicit "id": null stops decoding here instead of waiting for the
                    // presence checks after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                }
                continue;
            }
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // For an object that holds only "name", the loop ends with id still null and this throws,
        // so the decoded name is discarded.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        return new ConfigResponse.Tag(id, name);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ConfigResponse.Tag value = (ConfigResponse.Tag) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.name("name");
        // Writes the nested name as a JSON object through its own adapter, inside this tag's
        // object.
        this.nameAdapter.toJson(writer, value.name);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Tag)";
    }
}
