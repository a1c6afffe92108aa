/*
 * Converts one custom stream JSON object to a ConfigResponse.Station.CustomStreams and back. A
 * single String adapter serves the five text fields, and the hd and regular objects are passed to
 * adapters for CustomStreams.Hd and CustomStreams.Regular. fromJson collects the values by name
 * and skips unknown keys. It requires all seven fields to be present and non-null before it builds
 * the object. toJson writes the seven names back in options order.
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

public final class ConfigResponse_Station_CustomStreamsJsonAdapter
        extends JsonAdapter {


    /**
     * The index of each name is the case number used in fromJson. For example, "hd" is index 4 and
     * is read by case 4. The two must change together.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of(
                    "current_song",
                    "geo_city",
                    "geo_point",
                    "geo_radius",
                    "hd",
                    "playlist",
                    "regular"
            );

    /**
     * One adapter reused for current_song, geo_city, geo_point, geo_radius and playlist. Null
     * rejection for these fields comes from the checks in fromJson.
     */
    private final JsonAdapter stringAdapter;
    private final JsonAdapter hdAdapter;
    private final JsonAdapter regularAdapter;

    /**
     * The nested Hd and Regular adapters are fetched once from Moshi and reused on every read and
     * write.
     */
    public ConfigResponse_Station_CustomStreamsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "currentSong");
        this.hdAdapter = moshi.adapter(ConfigResponse.Station.CustomStreams.Hd.class, EmptySet.INSTANCE, "hd");
        this.regularAdapter = moshi.adapter(ConfigResponse.Station.CustomStreams.Regular.class, EmptySet.INSTANCE, "regular");
    }

    
    /**
     * Each local starts null and is filled as its key appears. A later duplicate key overwrites
     * the earlier value. The resulting object is built only after the closing brace is consumed
     * and every field has passed its check.
     */
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String currentSong = null;
        String geoCity = null;
        String geoPoint = null;
        String geoRadius = null;
        ConfigResponse.Station.CustomStreams.Hd hd = null;
        String playlist = null;
        ConfigResponse.Station.CustomStreams.Regular regular = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped name and value together, which keeps the reader aligned
                // for the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // A present but null value fails here with unexpectedNull. This is distinct from
                // the missingProperty error raised after the loop for an absent key.
                case 0:
                    currentSong = (String) stringAdapter.fromJson(reader);
                    if (currentSong == null) {
                        throw Util.unexpectedNull("currentSong", "current_song", reader);
                    }
                    break;
                case 1:
                    geoCity = (String) stringAdapter.fromJson(reader);
                    if (geoCity == null) {
                        throw Util.unexpectedNull("geoCity", "geo_city", reader);
                    }
                    break;
                case 2:
                    geoPoint = (String) stringAdapter.fromJson(reader);
                    if (geoPoint == null) {
                        throw Util.unexpectedNull("geoPoint", "geo_point", reader);
                    }
                    break;
                case 3:
                    geoRadius = (String) stringAdapter.fromJson(reader);
                    if (geoRadius == null) {
                        throw Util.unexpectedNull("geoRadius", "geo_radius", reader);
                    }
                    break;
                case 4:
                    hd = (ConfigResponse.Station.CustomStreams.Hd) hdAdapter.fromJson(reader);
                    if (hd == null) {
                        throw Util.unexpectedNull("hd", "hd", reader);
                    }
                    break;
                case 5:
                    playlist = (String) stringAdapter.fromJson(reader);
                    if (playlist == null) {
                        throw Util.unexpectedNull("playlist", "playlist", reader);
                    }
                    break;
                case 6:
                    regular = (ConfigResponse.Station.CustomStreams.Regular) regularAdapter.fromJson(reader);
                    if (regular == null) {
                        throw Util.unexpectedNull("regular", "regular", reader);
                    }
                    break;
                default:
                    break;
            }
        }

        reader.endObject();

        // All seven fields are required, and the first absent one in this order is reported. For
        // example, an empty object {} fails on currentSong.
        if (currentSong == null) {
            throw Util.missingProperty("currentSong", "current_song", reader);
        }
        if (geoCity == null) {
            throw Util.missingProperty("geoCity", "geo_city", reader);
        }
        if (geoPoint == null) {
            throw Util.missingProperty("geoPoint", "geo_point", reader);
        }
        if (geoRadius == null) {
            throw Util.missingProperty("geoRadius", "geo_radius", reader);
        }
        if (hd == null) {
            throw Util.missingProperty("hd", "hd", reader);
        }
        if (playlist == null) {
            throw Util.missingProperty("playlist", "playlist", reader);
        }
        if (regular == null) {
            throw Util.missingProperty("regular", "regular", reader);
        }

        // The arguments are positional and must follow the CustomStreams constructor's parameter
        // order.
        return new ConfigResponse.Station.CustomStreams(
                currentSong,
                geoCity,
                geoPoint,
                geoRadius,
                hd,
                playlist,
                regular
        );
    }

    /**
     * The cast comes first, so a wrong type throws ClassCastException before the writer check
     * runs.
     */
    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ConfigResponse.Station.CustomStreams value = (ConfigResponse.Station.CustomStreams) object;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value cannot be written by this adapter and needs the nullSafe() wrapper.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The names are written in the same order as the options table, and each value goes
        // through the adapter that read it.
        writer.beginObject();
        writer.name("current_song");
        stringAdapter.toJson(writer, value.currentSong);
        writer.name("geo_city");
        stringAdapter.toJson(writer, value.geoCity);
        writer.name("geo_point");
        stringAdapter.toJson(writer, value.geoPoint);
        writer.name("geo_radius");
        stringAdapter.toJson(writer, value.geoRadius);
        writer.name("hd");
        hdAdapter.toJson(writer, value.hd);
        writer.name("playlist");
        stringAdapter.toJson(writer, value.playlist);
        writer.name("regular");
        regularAdapter.toJson(writer, value.regular);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConfigResponse.Station.CustomStreams)";
    }
}
