/*
 * Converts a JSON object of per-language station names to a ConfigResponse.Station.Names and back.
 * The en, ru and uk names are required and non-null, while ro may be null or absent. fromJson
 * reads the keys in any order, skips unknown ones and checks the required three after the object
 * closes. toJson writes all four names, including ro.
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

public final class ConfigResponse_Station_NamesJsonAdapter extends JsonAdapter {


    /**
     * The indices run from 0 to 3 in this order and must match the cases in fromJson. Index 3,
     * "ro", is the one read without a null check.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of(
                    "en",
                    "ru",
                    "uk",
                    "ro"
            );
    private final JsonAdapter stringAdapter;
    /**
     * Obtained the same way as stringAdapter. It stays separate so that ro goes through the path
     * that has no null check.
     */
    private final JsonAdapter nullableStringAdapter;

    public ConfigResponse_Station_NamesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "en");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ro");
    }

    
    /**
     * Each local stays null until its key is read, and a repeated key keeps its last value. Only
     * en, ru and uk are validated afterwards, so ro passes to the constructor as null when it was
     * absent.
     */
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String en = null;
        String ru = null;
        String uk = null;
        String ro = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    en = (String) stringAdapter.fromJson(reader);
                    if (en == null) {
                        throw Util.unexpectedNull("en", "en", reader);
                    }
                    break;
                case 1:
                    ru = (String) stringAdapter.fromJson(reader);
                    if (ru == null) {
                        throw Util.unexpectedNull("ru", "ru", reader);
                    }
                    break;
                case 2:
                    uk = (String) stringAdapter.fromJson(reader);
                    if (uk == null) {
                        throw Util.unexpectedNull("uk", "uk", reader);
                    }
                    break;
                // ro accepts an explicit null as well as absence, and both leave ro null.
                case 3:
                    ro = (String) nullableStringAdapter.fromJson(reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
                    break;
            }
        }

        reader.endObject();

        // The checks run in order, so {"uk": "a"} fails on en first. ro is deliberately absent
        // from these checks.
        if (en == null) {
            throw Util.missingProperty("en", "en", reader);
        }
        if (ru == null) {
            throw Util.missingProperty("ru", "ru", reader);
        }
        if (uk == null) {
            throw Util.missingProperty("uk", "uk", reader);
        }

        // The arguments are positional and must match the Names constructor order of en, ru, uk,
        // ro.
        return new ConfigResponse.Station.Names(en, ru, uk, ro);
    }

    /**
     * A null Names is rejected and needs nullSafe(). ro is passed to its adapter even when it is
     * null.
     */
    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ConfigResponse.Station.Names value = (ConfigResponse.Station.Names) object;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("en");
        stringAdapter.toJson(writer, value.en);
        writer.name("ru");
        stringAdapter.toJson(writer, value.ru);
        writer.name("uk");
        stringAdapter.toJson(writer, value.uk);
        writer.name("ro");
        nullableStringAdapter.toJson(writer, value.ro);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station.Names)";
    }
}
