package app.json;

import buffers.Buffer;

import jsonlib.JsonAdapter;
import jsonlib.JsonReader;
import jsonlib.JsonToken;
import jsonlib.JsonWriter;
import jsonlib.Moshi;
import jsonlib.StandardFactory;

import jsonutil.Util;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Type;

public abstract class JsonSerializer {
    public static final Moshi moshi;

    static {
        StandardFactory factory = new StandardFactory(0);
        // One Moshi instance is built at class load and shared by every call.
        moshi = new Moshi(factory);
    }

    public static final Object fromJson(Type type, String json) {
        Moshi moshi = JsonSerializer.moshi;
        // Fails fast with NullPointerException if the instance is null.
        moshi.getClass();
        JsonAdapter adapter = moshi.adapter(type, Util.NO_ANNOTATIONS, null);
        Buffer buffer = new Buffer();
        buffer.writeUtf8(json);
        JsonReader reader = new JsonReader(buffer);
        Object value = adapter.fromJson(reader);
        // A non-lenient adapter rejects content after the first value, so input such as "1 2"
        // throws.
        if (!adapter.isLenient() && reader.peek() != JsonToken.END_DOCUMENT) {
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
            adapter.toJson(new JsonWriter(buffer), value);
        } catch (IOException e) {
            // An IOException from the writer is rethrown unchecked as an AssertionError.
            throw new AssertionError(e);
        }
        return buffer.readUtf8();
    }
}
