/*
 * Decodes a JSON object into CustomStreams and encodes it back, using seven fixed keys. The
 * constructor resolves three adapters from Moshi: one String adapter shared by the five string
 * fields, and one each for the nested Hd and Regular objects. fromJson dispatches each key through
 * a switch on its table index, keeps the last value per key and skips unknown keys. It builds
 * CustomStreams only after every field has been seen. toJson writes all seven keys in table order.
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

public final class CustomStreamsJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter hdAdapter;
    private final JsonAdapter regularAdapter;

    public CustomStreamsJsonAdapter(Moshi moshi) {
        super();
        // The switch in fromJson uses these positions as case labels, from 0 for "current_song" to
        // 6 for "regular". Any change here must be mirrored there and in toJson.
        String[] fieldNames = {"current_song", "geo_city", "geo_point", "geo_radius", "hd", "playlist", "regular"};
        JsonReader.Options options = JsonReader.Options.of(fieldNames);
        this.options = options;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Shared by currentSong, geoCity, geoPoint, geoRadius and playlist; the "currentSong"
        // label only appears in lookup errors.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "currentSong");
        // The nested adapters are fetched once here, and decoding hd or regular recurses into them
        // within the same reader.
        this.hdAdapter = moshi.adapter(CustomStreams.Hd.class, emptySet, "hd");
        this.regularAdapter = moshi.adapter(CustomStreams.Regular.class, emptySet, "regular");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String currentSong = null;
        String geoCity = null;
        String geoPoint = null;
        String geoRadius = null;
        CustomStreams.Hd hd = null;
        String playlist = null;
        CustomStreams.Regular regular = null;
        while (jsonReader.hasNext()) {
            // Yields the index of the matched name, or -1 for a name not in the table; for
            // example, {"extra":1} goes to case -1.
            switch (jsonReader.selectName(this.options)) {
                case -1: {
                    // Unknown name: skip it together with its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                }
                case 0: {
                    currentSong = (String) this.stringAdapter.fromJson(jsonReader);
                    if (currentSong == null) {
                        // Each error carries both the property name and the JSON key, here
                        // currentSong and current_song, plus the reader path.
                        throw Util.unexpectedNull("currentSong", "current_song", jsonReader);
                    }
                    break;
                }
                case 1: {
                    geoCity = (String) this.stringAdapter.fromJson(jsonReader);
                    if (geoCity == null) {
                        throw Util.unexpectedNull("geoCity", "geo_city", jsonReader);
                    }
                    break;
                }
                case 2: {
                    geoPoint = (String) this.stringAdapter.fromJson(jsonReader);
                    if (geoPoint == null) {
                        throw Util.unexpectedNull("geoPoint", "geo_point", jsonReader);
                    }
                    break;
                }
                case 3: {
                    geoRadius = (String) this.stringAdapter.fromJson(jsonReader);
                    if (geoRadius == null) {
                        throw Util.unexpectedNull("geoRadius", "geo_radius", jsonReader);
                    }
                    break;
                }
                case 4: {
                    // The Hd adapter consumes the whole nested object, and a JSON null in its
                    // place is rejected here.
                    hd = (CustomStreams.Hd) this.hdAdapter.fromJson(jsonReader);
                    if (hd == null) {
                        throw Util.unexpectedNull("hd", "hd", jsonReader);
                    }
                    break;
                }
                case 5: {
                    playlist = (String) this.stringAdapter.fromJson(jsonReader);
                    if (playlist == null) {
                        throw Util.unexpectedNull("playlist", "playlist", jsonReader);
                    }
                    break;
                }
                case 6: {
                    regular = (CustomStreams.Regular) this.regularAdapter.fromJson(jsonReader);
                    if (regular == null) {
                        throw Util.unexpectedNull("regular", "regular", jsonReader);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        jsonReader.endObject();
        // These checks run in table order after endObject, so the exception names the first absent
        // field. For example, an object holding only "playlist" fails on current_song.
        if (currentSong == null) {
            throw Util.missingProperty("currentSong", "current_song", jsonReader);
        }
        if (geoCity == null) {
            throw Util.missingProperty("geoCity", "geo_city", jsonReader);
        }
        if (geoPoint == null) {
            throw Util.missingProperty("geoPoint", "geo_point", jsonReader);
        }
        if (geoRadius == null) {
            throw Util.missingProperty("geoRadius", "geo_radius", jsonReader);
        }
        if (hd == null) {
            throw Util.missingProperty("hd", "hd", jsonReader);
        }
        if (playlist == null) {
            throw Util.missingProperty("playlist", "playlist", jsonReader);
        }
        if (regular == null) {
            throw Util.missingProperty("regular", "regular", jsonReader);
        }
        // Every argument is non-null by this point, so the constructor's own null checks always
        // pass.
        CustomStreams streams = new CustomStreams(currentSong, geoCity, geoPoint, geoRadius, hd, playlist, regular);
        return streams;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        CustomStreams customStreams = (CustomStreams) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (customStreams == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("current_song");
        this.stringAdapter.toJson(jsonWriter, customStreams.currentSong);
        jsonWriter.name("geo_city");
        this.stringAdapter.toJson(jsonWriter, customStreams.geoCity);
        jsonWriter.name("geo_point");
        this.stringAdapter.toJson(jsonWriter, customStreams.geoPoint);
        jsonWriter.name("geo_radius");
        this.stringAdapter.toJson(jsonWriter, customStreams.geoRadius);
        jsonWriter.name("hd");
        // Nested values are written as JSON objects through their own adapters, inside this
        // object.
        this.hdAdapter.toJson(jsonWriter, customStreams.hd);
        jsonWriter.name("playlist");
        this.stringAdapter.toJson(jsonWriter, customStreams.playlist);
        jsonWriter.name("regular");
        this.regularAdapter.toJson(jsonWriter, customStreams.regular);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // A fixed label for the adapter itself, not a rendering of any CustomStreams value.
        return "GeneratedJsonAdapter(CustomStreams)";
    }
}
