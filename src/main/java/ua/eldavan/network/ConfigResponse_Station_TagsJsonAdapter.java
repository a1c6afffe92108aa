/*
 * Reads and writes ConfigResponse.Station.Tags as a JSON object with the language keys "en", "ru",
 * "uk" and "ro". The first three are required non-null strings, while "ro" may be absent or null.
 * fromJson collects each value into a local and checks the three required ones only after the
 * object ends. It then passes all four values to the Tags constructor. toJson writes the four keys
 * back in table order.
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

public final class ConfigResponse_Station_TagsJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;
    /**
     * Looked up exactly like stringAdapter. The only difference is how fromJson treats its result:
     * a null from this adapter is stored instead of rejected.
     */
    private final JsonAdapter nullableStringAdapter;

    public ConfigResponse_Station_TagsJsonAdapter(Moshi moshi) {
        super();
        // This order fixes the selectName indexes 0 to 3 that the nested branches in fromJson
        // test.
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
            // Each recognised key overwrites its slot, so the last occurrence of a duplicate key
            // wins.
            int labelIndex = reader.selectName(this.options);
            if (labelIndex != -1) {
                if (labelIndex != 0) {
                    if (labelIndex != 1) {
                        if (labelIndex != 2) {
                            if (labelIndex != 3) {
                                continue;
                            }
                            // No null check here, so both "ro": null and a missing "ro" leave ro
                            // as null. The value is passed to the constructor unchanged.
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
        // Only en, ru and uk are checked, in that order; for {"ru":"a","uk":"b"} the exception
        // names en.
        if (en == null) {
            throw Util.missingProperty("en", "en", reader);
        }
        if (ru == null) {
            throw Util.missingProperty("ru", "ru", reader);
        }
        if (uk == null) {
            throw Util.missingProperty("uk", "uk", reader);
        }
        return new ConfigResponse.Station.Tags(en, ru, uk, ro);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ConfigResponse.Station.Tags value = (ConfigResponse.Station.Tags) obj;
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
        // A null ro reaches the writer as JSON null; whether the "ro" key then appears depends on
        // the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.ro);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station.Tags)";
    }
}
