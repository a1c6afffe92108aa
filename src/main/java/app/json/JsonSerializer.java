/*
 * Converts between JSON text and Java objects through one shared Moshi instance that has only its
 * built-in adapters. Both directions look up an adapter for the requested type with no qualifier
 * annotations and pass the data through an in-memory okio Buffer.
 */
package app.json;

import okio.Buffer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Type;

public abstract class JsonSerializer {
    public static final Moshi moshi;

    static {
        moshi = new Moshi.Builder().build();
    }

    public static final Object fromJson(Type type, String json) throws IOException {
        Moshi moshi = JsonSerializer.moshi;
        moshi.getClass();
        JsonAdapter adapter = moshi.adapter(type, Util.NO_ANNOTATIONS, null);
        Buffer buffer = new Buffer();
        buffer.writeUtf8(json);
        JsonReader reader = JsonReader.of(buffer);
        Object value = adapter.fromJson(reader);
        // A strict reader must reach the end of the input, so content after the first value is
        // rejected rather than silently ignored.
        if (!reader.isLenient() && reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw new JsonDataException("JSON document was not fully consumed.");
        }
        return value;
    }

    public static final String toJson(Object value, Type type) {
        Moshi moshi = JsonSerializer.moshi;
        moshi.getClass();
        JsonAdapter adapter = moshi.adapter(type, Util.NO_ANNOTATIONS, null);
        Buffer buffer = new Buffer();
        try {
            adapter.toJson(JsonWriter.of(buffer), value);
        } catch (IOException e) {
            // The buffer is in memory, so an IOException here is treated as impossible and
            // rethrown as an error.
            throw new AssertionError(e);
        }
        return buffer.readUtf8();
    }
}
