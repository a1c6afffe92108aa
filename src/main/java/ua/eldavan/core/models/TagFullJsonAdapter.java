/*
 * Converts TagFull values to and from a JSON object with the keys "id" and "name". The id is read
 * and written as a string, and the name is handed to a Names adapter. Both child adapters are
 * taken from the Moshi instance once, in the constructor, and reused by every read and write.
 * Reading takes keys in any order and skips unknown ones. An explicit null fails at once, while an
 * absent key is caught only after the object has been closed.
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


public final class TagFullJsonAdapter extends JsonAdapter {

    /**
     * The key order fixes what selectName returns: 0 for "id", 1 for "name" and -1 for any other
     * key.
     */
    private final JsonReader.Options options        = JsonReader.Options.of("id", "name");
    private final JsonAdapter        stringAdapter;
    private final JsonAdapter        namesAdapter;

    public TagFullJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Set noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "id");
        this.namesAdapter = moshi.adapter(Names.class, noAnnotations, "name");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        Names name = null;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                // An unmatched key is still pending, so skipName is needed before skipValue, which
                // drops the value along with anything nested in it.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key is repeated, the later value overwrites the earlier one, so the
                    // last occurrence wins.
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader);
                    break;
                case 1:
                    name = (Names) this.namesAdapter.fromJson(reader);
                    if (name == null)
                        throw Util.unexpectedNull("name", "name", reader);
                    break;
            }
        }
        reader.endObject();
        // Absence is checked only here, after the whole object has been read. An object {} fails
        // on "id" before "name" is checked.
        if (id == null)
            throw Util.missingProperty("id", "id", reader);
        if (name == null)
            throw Util.missingProperty("name", "name", reader);
        return new TagFull(id, name);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        TagFull value = (TagFull) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null TagFull cannot be written by this adapter directly; wrapping it with nullSafe
        // lets a null be written instead.
        if (value == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are always written with "id" first and "name" second, whatever order they were read
        // in.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.name("name");
        this.namesAdapter.toJson(writer, value.name);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(TagFull)";
    }
}
