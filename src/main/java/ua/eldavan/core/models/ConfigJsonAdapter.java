/*
 * Moshi adapter converting Config to and from a JSON object with the keys buffer, stations and
 * tags, using delegates for the int and for lists of Station and Tag. Reading tolerates any key
 * order and unknown keys, but rejects null values and absent keys. Writing emits the three keys in
 * a fixed order.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import java.io.IOException;
import java.util.List;

public final class ConfigJsonAdapter extends JsonAdapter {
    /**
     * selectName returns the position in this list: 0 buffer, 1 stations, 2 tags; the switch cases
     * rely on that order.
     */
    private final JsonReader.Options options = JsonReader.Options.of(new String[]{"buffer", "stations", "tags"});
    private final JsonAdapter intAdapter;
    private final JsonAdapter listOfStationAdapter;
    private final JsonAdapter listOfTagAdapter;

    public ConfigJsonAdapter(final Moshi moshi) {
        super();
        // An empty annotation set asks Moshi for unqualified adapters.
        final EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "buffer");
        this.listOfStationAdapter = moshi.adapter(Types.newParameterizedType(List.class, Station.class), emptySet, "stations");
        this.listOfTagAdapter = moshi.adapter(Types.newParameterizedType(List.class, Tag.class), emptySet, "tags");
    }

    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local remains null until its key is parsed, which lets the checks after endObject
        // detect absent keys.
        Integer buffer = null;
        List stations = null;
        List tags = null;

        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // A name outside the options: it is skipped together with its value, however deeply
            // nested.
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                buffer = (Integer)this.intAdapter.fromJson(reader);
                // JSON null in a present key is an error here, reported as an unexpected null
                // rather than a missing property.
                if (buffer == null) {
                    throw Util.unexpectedNull("buffer", "buffer", reader);
                }
                break;
            case 1:
                // If the key repeats, the later list replaces the earlier one.
                stations = (List)this.listOfStationAdapter.fromJson(reader);
                if (stations == null) {
                    throw Util.unexpectedNull("stations", "stations", reader);
                }
                break;
            case 2:
                tags = (List)this.listOfTagAdapter.fromJson(reader);
                if (tags == null) {
                    throw Util.unexpectedNull("tags", "tags", reader);
                }
            }
        }

        reader.endObject();
        // Absent keys are reported one at a time in the order buffer, stations, tags.
        if (buffer == null) {
            throw Util.missingProperty("buffer", "buffer", reader);
        } else {
            // Safe to unbox, because the null case has already thrown.
            int bufferValue = (Integer)buffer;
            if (stations == null) {
                throw Util.missingProperty("stations", "stations", reader);
            } else if (tags == null) {
                throw Util.missingProperty("tags", "tags", reader);
            } else {
                return new Config(bufferValue, stations, tags);
            }
        }
    }

    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final Config value_ = (Config) value;
        // A wrong argument type fails at the cast above with ClassCastException; only a real null
        // reaches this branch.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("buffer");
            // buffer is autoboxed for the Integer delegate.
            this.intAdapter.toJson(writer, value_.buffer);
            writer.name("stations");
            this.listOfStationAdapter.toJson(writer, value_.stations);
            writer.name("tags");
            this.listOfTagAdapter.toJson(writer, value_.tags);
            writer.endObject();
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(Config)";
    }
}
