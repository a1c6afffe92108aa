package ua.eldavan.network;

import W4.JsonAdapter;
import W4.JsonReader;
import W4.JsonWriter;
import W4.Moshi;
import W4.Options;

import a5.EmptySet;

import i0.a_2;

import m5.Intrinsics;

/**
 * Unlike the CustomStreams adapters, no field is required: absent keys and JSON nulls both end as
 * null.
 */
public final class SongNetworkJsonAdapter extends JsonAdapter {
    private final JsonAdapter nullableStringAdapter;
    private final Options options = Options.of("time", "singer", "song", "cover");

    @Override
    public final String toString() {
        return a_2.i(33, "GeneratedJsonAdapter(SongNetwork)");
    }

    public SongNetworkJsonAdapter(final Moshi moshi) {
        Intrinsics.f(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.b, "time");
    }

    @Override
    public final Object fromJson(final JsonReader reader) {
        Intrinsics.f(reader, "reader");
        reader.g();
        String time = null;
        String singer = null;
        String song = null;
        String cover = null;
        while (reader.w()) {
            // Index follows the Options order: 0 time, 1 singer, 2 song, 3 cover; -1 means an
            // unknown key.
            int index = reader.D(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A later duplicate key overwrites the earlier value, since each assignment
                    // replaces the local.
                    time = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    singer = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 2) {
                    song = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 3) {
                    cover = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // Unknown keys are skipped together with their value so the reader stays
                // positioned on the next name.
                reader.E();
                reader.F();
            }
        }
        reader.p();
        return new SongNetwork(time, singer, song, cover);
    }

    @Override
    public final void toJson(final JsonWriter writer, final Object obj) {
        final SongNetwork songNetwork = (SongNetwork) obj;
        Intrinsics.f(writer, "writer");
        // Null fields are still written, each under its own key; only a null whole object is
        // refused.
        if (songNetwork != null) {
            writer.g();
            writer.t("time");
            this.nullableStringAdapter.toJson(writer, songNetwork.time);
            writer.t("singer");
            this.nullableStringAdapter.toJson(writer, songNetwork.singer);
            writer.t("song");
            this.nullableStringAdapter.toJson(writer, songNetwork.song);
            writer.t("cover");
            this.nullableStringAdapter.toJson(writer, songNetwork.cover);
            writer.j();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

}
