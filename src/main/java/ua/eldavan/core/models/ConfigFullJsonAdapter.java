/*
 * Moshi adapter converting ConfigFull to and from a JSON object with the keys buffer, stations and
 * tags. The constructor fetches delegate adapters from the Moshi instance for the int and for
 * lists of StationFull and TagFull. fromJson accepts the keys in any order and builds the value
 * only once all three were seen; toJson writes them in a fixed order through the same delegates.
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

public final class ConfigFullJsonAdapter extends JsonAdapter {
    /**
     * The position of each name sets the index selectName returns: 0 buffer, 1 stations, 2 tags,
     * matching the switch in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of(new String[]{"buffer", "stations", "tags"});
    private final JsonAdapter intAdapter;
    private final JsonAdapter listOfStationFullAdapter;
    private final JsonAdapter listOfTagFullAdapter;

    public ConfigFullJsonAdapter(final Moshi moshi) {
        super();
        // No qualifier annotations are passed, so Moshi supplies its plain adapters.
        final EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "buffer");
        this.listOfStationFullAdapter = moshi.adapter(Types.newParameterizedType(List.class, StationFull.class), emptySet, "stations");
        this.listOfTagFullAdapter = moshi.adapter(Types.newParameterizedType(List.class, TagFull.class), emptySet, "tags");
    }

    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Boxed locals stay null until their key is read, so after the loop a null means the key
        // never appeared.
        Integer buffer = null;
        List stations = null;
        List tags = null;

        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Unknown key: its name and its whole value, nested or not, are skipped so extra
            // fields don't fail parsing.
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                buffer = (Integer)this.intAdapter.fromJson(reader);
                // A present key holding JSON null fails here, separately from the missing-key
                // checks after the loop.
                if (buffer == null) {
                    throw Util.unexpectedNull("buffer", "buffer", reader);
                }
                break;
            case 1:
                // A repeated key overwrites the earlier list.
                stations = (List)this.listOfStationFullAdapter.fromJson(reader);
                if (stations == null) {
                    throw Util.unexpectedNull("stations", "stations", reader);
                }
                break;
            case 2:
                tags = (List)this.listOfTagFullAdapter.fromJson(reader);
                if (tags == null) {
                    throw Util.unexpectedNull("tags", "tags", reader);
                }
            }
        }

        reader.endObject();
        // Keys are checked in field order, so an object lacking both stations and tags reports
        // stations.
        if (buffer == null) {
            throw Util.missingProperty("buffer", "buffer", reader);
        } else {
            int bufferValue = (Integer)buffer;
            if (stations == null) {
                throw Util.missingProperty("stations", "stations", reader);
            } else if (tags == null) {
                throw Util.missingProperty("tags", "tags", reader);
            } else {
                return new ConfigFull(bufferValue, stations, tags);
            }
        }
    }

    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final ConfigFull value_ = (ConfigFull) value;
        // The cast runs first, so an argument of another type fails with ClassCastException before
        // this check.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("buffer");
            // The int field is boxed to Integer for the delegate.
            this.intAdapter.toJson(writer, value_.buffer);
            writer.name("stations");
            this.listOfStationFullAdapter.toJson(writer, value_.stations);
            writer.name("tags");
            this.listOfTagFullAdapter.toJson(writer, value_.tags);
            writer.endObject();
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(ConfigFull)";
    }
}
