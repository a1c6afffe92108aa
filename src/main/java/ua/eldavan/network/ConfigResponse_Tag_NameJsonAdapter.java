/*
 * Handles the JSON form of ConfigResponse.Tag.Name, an object keyed by "en", "ru", "uk" and "ro".
 * Decoding fills one local per key and skips unknown keys. It then requires en, ru and uk, lets ro
 * stay null, and hands all four to the Name constructor. Encoding writes the four keys in the
 * fixed order en, ru, uk, ro.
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

public final class ConfigResponse_Tag_NameJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;
    /**
     * Same String lookup as stringAdapter. It is kept separate so the "ro" field has its own
     * adapter, and fromJson accepts a null result from it.
     */
    private final JsonAdapter nullableStringAdapter;

    public ConfigResponse_Tag_NameJsonAdapter(Moshi moshi) {
        super();
        // selectName returns the position in this array, so en is 0, ru 1, uk 2 and ro 3; fromJson
        // depends on these exact positions.
        String[] fieldNames = {"en", "ru", "uk", "ro"};
        this.options = JsonReader.Options.of(fieldNames);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "en");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "ro");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String en = null;
        String ru = null;
        String uk = null;
        String ro = null;
        while (reader.hasNext()) {
            // For {"en":"a","xx":1} this yields 0 for "en" and -1 for "xx", whose name and value
            // are then skipped.
            int labelIndex = reader.selectName(this.options);
            if (labelIndex != -1) {
                if (labelIndex != 0) {
                    if (labelIndex != 1) {
                        if (labelIndex != 2) {
                            if (labelIndex != 3) {
                                continue;
                            }
                            // Accepted as is, so "ro": null and a missing "ro" both end as null.
                            ro = (String)this.nullableStringAdapter.fromJson(reader);
                        }
                        else {
                            uk = (String)this.stringAdapter.fromJson(reader);
                            if (uk == null) {
                                throw Util.unexpectedNull("uk", "uk", reader);
                            }
                        }
                    }
                    else {
                        ru = (String)this.stringAdapter.fromJson(reader);
                        if (ru == null) {
                            throw Util.unexpectedNull("ru", "ru", reader);
                        }
                    }
                }
                else {
                    en = (String)this.stringAdapter.fromJson(reader);
                    if (en == null) {
                        throw Util.unexpectedNull("en", "en", reader);
                    }
                }
                continue;
            }
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Required fields are checked after endObject in the order en, ru, uk, so only the first
        // missing one is reported.
        if (en == null) {
            throw Util.missingProperty("en", "en", reader);
        }
        if (ru == null) {
            throw Util.missingProperty("ru", "ru", reader);
        }
        if (uk == null) {
            throw Util.missingProperty("uk", "uk", reader);
        }
        return new ConfigResponse.Tag.Name(en, ru, uk, ro);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ConfigResponse.Tag.Name value = (ConfigResponse.Tag.Name) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("en");
        this.stringAdapter.toJson(writer, value.en);
        writer.name("ru");
        this.stringAdapter.toJson(writer, value.ru);
        writer.name("uk");
        this.stringAdapter.toJson(writer, value.uk);
        writer.name("ro");
        // ro is written even when it is null, as a JSON null; the writer's serializeNulls setting
        // decides whether the key survives.
        this.nullableStringAdapter.toJson(writer, value.ro);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Tag.Name)";
    }
}
