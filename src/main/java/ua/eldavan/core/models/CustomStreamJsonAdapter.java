/*
 * Moshi adapter converting CustomStream to and from a JSON object with eight keys. The constructor
 * fetches two delegates: one string adapter shared by the five text fields and one double adapter
 * shared by the three numeric ones. fromJson streams the object, dispatching each recognised name
 * by its options index into a boxed local, and builds the value only after every key has been seen
 * with a non-null value. toJson writes the eight keys in a fixed order through the same delegates.
 */
package ua.eldavan.core.models;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


public final class CustomStreamJsonAdapter extends JsonAdapter {
    /**
     * selectName returns the index in this list: 0 city, 1 latitude, 2 longitude, 3 radius, 4
     * streamRegular, 5 streamHd, 6 currentSongUrl, 7 playlistUrl.
     */
    private final JsonReader.Options options = JsonReader.Options.of(new String[]{"city", "latitude", "longitude", "radius", "streamRegular", "streamHd", "currentSongUrl", "playlistUrl"});
    private final JsonAdapter stringAdapter;
    /**
     * Requested for the primitive double type and shared by latitude, longitude and radius.
     */
    private final JsonAdapter doubleAdapter;

    public CustomStreamJsonAdapter(final Moshi moshi) {
        super();
        final EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "city");
        this.doubleAdapter = moshi.adapter(Double.TYPE, emptySet, "latitude");
    }

    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Every local stays null until its key is read; keys may arrive in any order, and a
        // repeated key keeps its last value.
        Double latitude = null;
        Double longitude = null;
        String city = null;
        Double radius = null;
        String streamRegular = null;
        String streamHd = null;
        String currentSongUrl = null;
        String playlistUrl = null;

        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Unrecognised keys are skipped together with their entire value.
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                city = (String)this.stringAdapter.fromJson(reader);
                // An explicit JSON null for a required key fails immediately, not at the
                // missing-key checks.
                if (city == null) {
                    throw Util.unexpectedNull("city", "city", reader);
                }
                break;
            case 1:
                // The delegate returns a boxed Double; a JSON number such as 50.45 arrives as that
                // value.
                latitude = (Double)this.doubleAdapter.fromJson(reader);
                if (latitude == null) {
                    throw Util.unexpectedNull("latitude", "latitude", reader);
                }
                break;
            case 2:
                longitude = (Double)this.doubleAdapter.fromJson(reader);
                if (longitude == null) {
                    throw Util.unexpectedNull("longitude", "longitude", reader);
                }
                break;
            case 3:
                radius = (Double)this.doubleAdapter.fromJson(reader);
                if (radius == null) {
                    throw Util.unexpectedNull("radius", "radius", reader);
                }
                break;
            case 4:
                streamRegular = (String)this.stringAdapter.fromJson(reader);
                if (streamRegular == null) {
                    throw Util.unexpectedNull("streamRegular", "streamRegular", reader);
                }
                break;
            case 5:
                streamHd = (String)this.stringAdapter.fromJson(reader);
                if (streamHd == null) {
                    throw Util.unexpectedNull("streamHd", "streamHd", reader);
                }
                break;
            case 6:
                currentSongUrl = (String)this.stringAdapter.fromJson(reader);
                if (currentSongUrl == null) {
                    throw Util.unexpectedNull("currentSongUrl", "currentSongUrl", reader);
                }
                break;
            case 7:
                playlistUrl = (String)this.stringAdapter.fromJson(reader);
                if (playlistUrl == null) {
                    throw Util.unexpectedNull("playlistUrl", "playlistUrl", reader);
                }
            }
        }

        reader.endObject();
        // Missing keys are reported in declaration order, city first; each double is unboxed only
        // after its own null check, so unboxing never meets null.
        if (city == null) {
            throw Util.missingProperty("city", "city", reader);
        } else if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader);
        } else {
            double latitudeValue = (Double)latitude;
            if (longitude == null) {
                throw Util.missingProperty("longitude", "longitude", reader);
            } else {
                double longitudeValue = (Double)longitude;
                if (radius == null) {
                    throw Util.missingProperty("radius", "radius", reader);
                } else {
                    double radiusValue = (Double)radius;
                    if (streamRegular == null) {
                        throw Util.missingProperty("streamRegular", "streamRegular", reader);
                    } else if (streamHd == null) {
                        throw Util.missingProperty("streamHd", "streamHd", reader);
                    } else if (currentSongUrl == null) {
                        throw Util.missingProperty("currentSongUrl", "currentSongUrl", reader);
                    } else if (playlistUrl == null) {
                        throw Util.missingProperty("playlistUrl", "playlistUrl", reader);
                    } else {
                        // Reached only when all eight keys were present and non-null.
                        return new CustomStream(city, latitudeValue, longitudeValue, radiusValue, streamRegular, streamHd, currentSongUrl, playlistUrl);
                    }
                }
            }
        }
    }

    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        // The cast comes before the null check, so an argument of the wrong type fails with
        // ClassCastException.
        final CustomStream value_ = (CustomStream) value;
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("city");
            this.stringAdapter.toJson(writer, value_.city);
            writer.name("latitude");
            // The primitive is boxed to Double for the delegate; Moshi's writer rejects NaN and
            // infinite values unless it is lenient.
            this.doubleAdapter.toJson(writer, value_.latitude);
            writer.name("longitude");
            this.doubleAdapter.toJson(writer, value_.longitude);
            writer.name("radius");
            this.doubleAdapter.toJson(writer, value_.radius);
            writer.name("streamRegular");
            this.stringAdapter.toJson(writer, value_.streamRegular);
            writer.name("streamHd");
            this.stringAdapter.toJson(writer, value_.streamHd);
            writer.name("currentSongUrl");
            this.stringAdapter.toJson(writer, value_.currentSongUrl);
            writer.name("playlistUrl");
            this.stringAdapter.toJson(writer, value_.playlistUrl);
            // Output order is fixed here, whatever order the keys were read in.
            writer.endObject();
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(CustomStream)";
    }
}
