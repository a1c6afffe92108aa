/*
 * Moves SongNetwork to and from a JSON object with the keys "time", "singer", "song" and "cover".
 * Every field is optional. A key that is absent, or that holds JSON null, leaves that field null,
 * and no error is raised for it. Unknown keys are skipped, and if a key repeats, its last value
 * wins. Writing emits all four names in a fixed order, and passes each field to the nullable
 * string adapter even when the field is null. Only the SongNetwork argument itself must be
 * non-null.
 */
package ua.eldavan.network;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;


import kotlin.jvm.internal.Intrinsics;

public final class SongNetworkJsonAdapter extends JsonAdapter {
    private final JsonAdapter nullableStringAdapter;
    /**
     * The branch indexes in fromJson depend on this order: time 0, singer 1, song 2, cover 3.
     */
    private final JsonReader.Options options = JsonReader.Options.of("time", "singer", "song", "cover");

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SongNetwork)";
    }

    public SongNetworkJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One adapter serves all four fields; "time" is only the property label given to Moshi.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "time");
    }

    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Unlike the CustomStreams adapters, nothing checks these fields after the loop, so an
        // empty object {} yields a SongNetwork with all fields null.
        String time = null;
        String singer = null;
        String song = null;
        String cover = null;
        while (reader.hasNext()) {
            // Index follows the JsonReader.Options order: 0 time, 1 singer, 2 song, 3 cover; -1 means an
            // unknown key.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    time = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    singer = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 2) {
                    song = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 3) {
                    cover = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // Discards the unrecognised key and then its entire value, so the reader stays
                // aligned on the next name.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new SongNetwork(time, singer, song, cover);
    }

    @Override
    public final void toJson(final JsonWriter writer, final Object obj) throws IOException {
        final SongNetwork songNetwork = (SongNetwork) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only the object itself must be non-null. A null argument reaches the
        // NullPointerException below unless the adapter is wrapped with nullSafe().
        if (songNetwork != null) {
            writer.beginObject();
            writer.name("time");
            this.nullableStringAdapter.toJson(writer, songNetwork.time);
            writer.name("singer");
            this.nullableStringAdapter.toJson(writer, songNetwork.singer);
            writer.name("song");
            this.nullableStringAdapter.toJson(writer, songNetwork.song);
            writer.name("cover");
            this.nullableStringAdapter.toJson(writer, songNetwork.cover);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

}
