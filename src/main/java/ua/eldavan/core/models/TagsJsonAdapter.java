/*
 * Converts Tags values to and from a JSON object keyed "uk", "en", "ru" and "ro". The first three
 * keys go through a String adapter and must produce non-null values. The "ro" key goes through a
 * second adapter whose null result is kept. Reading takes keys in any order and skips unknown
 * ones. An explicit null on a required key fails at once, while a required key that never appeared
 * fails only after the object closes. Writing always passes all four names in a fixed order.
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


public final class TagsJsonAdapter extends JsonAdapter {

    /**
     * Indices 0 to 3 follow this order, and -1 marks any other key.
     */
    private final JsonReader.Options options = JsonReader.Options.of("uk", "en", "ru", "ro");
    private final JsonAdapter stringAdapter;
    private final JsonAdapter nullableStringAdapter;

    public TagsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Set noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "uk");
        // This adapter comes from the same kind of call as stringAdapter. The difference is that
        // fromJson does not null-check what it returns.
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "ro");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String uk = null, en = null, ru = null, ro = null;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                case -1:
                    // The unknown name is still unread, so it is skipped before its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If "uk" is repeated, the last value wins.
                    uk = (String) this.stringAdapter.fromJson(reader);
                    if (uk == null)
                        throw Util.unexpectedNull("uk", "uk", reader);
                    break;
                case 1:
                    en = (String) this.stringAdapter.fromJson(reader);
                    if (en == null)
                        throw Util.unexpectedNull("en", "en", reader);
                    break;
                case 2:
                    ru = (String) this.stringAdapter.fromJson(reader);
                    if (ru == null)
                        throw Util.unexpectedNull("ru", "ru", reader);
                    break;
                case 3:
                    // There is no null check here, so an absent or null "ro" leaves ro null, which
                    // the Tags constructor allows.
                    ro = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // The checks run in field order, so an object missing both "en" and "ru" reports "en".
        if (uk == null)
            throw Util.missingProperty("uk", "uk", reader);
        if (en == null)
            throw Util.missingProperty("en", "en", reader);
        if (ru == null)
            throw Util.missingProperty("ru", "ru", reader);
        return new Tags(uk, en, ru, ro);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        Tags value = (Tags) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Tags cannot be written by this adapter directly; wrapping it with nullSafe lets a
        // null be written instead.
        if (value == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("uk");
        this.stringAdapter.toJson(writer, value.uk);
        writer.name("en");
        this.stringAdapter.toJson(writer, value.en);
        writer.name("ru");
        this.stringAdapter.toJson(writer, value.ru);
        // The name is passed even when value.ro is null. Whether that null pair shows up in the
        // output depends on the writer's null-serialization setting.
        writer.name("ro");
        this.nullableStringAdapter.toJson(writer, value.ro);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Tags)";
    }
}
