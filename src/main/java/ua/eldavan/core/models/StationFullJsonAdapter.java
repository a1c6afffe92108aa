package ua.eldavan.core.models;

import W4.B_2;
import W4.H_2;
import W4.l_2;
import W4.o_2;
import W4.q_2;
import W4.t_2;

import X4.d_2;

import a5.s_2;

import util.FileNameBuilder;

import java.util.List;

import m5.g_2;

/**
 * JSON adapter for StationFull. Every key except customStreams is required and must be non-null;
 * customStreams may be absent or null.
 */
public final class StationFullJsonAdapter extends l_2 {
    private final o_2 options;
    private final l_2 namesAdapter;
    private final l_2 booleanAdapter;
    private final l_2 intAdapter;
    private final l_2 listOfStringAdapter;
    private final l_2 tagsAdapter;
    private final l_2 stringAdapter;
    private final l_2 nullableListOfCustomStreamAdapter;

    public StationFullJsonAdapter(B_2 moshi) {
        super();
        // The index of each name in this list is the case number returned by reader.D below.
        // Reordering the names without reordering the cases would put values into the wrong
        // fields.
        this.options = o_2.a("id", "names", "enabled", "sortingId", "filteringTags", "tags", "logoUrl", "streamRegular", "streamHd", "customStreams", "favorite", "currentSongUrl", "playlistUrl");
        // A single int, boolean and string adapter is shared by all fields of that type. The name
        // argument only labels errors.
        this.intAdapter = moshi.b(Integer.TYPE, s_2.b, "id");
        this.namesAdapter = moshi.b(Names.class, s_2.b, "names");
        this.booleanAdapter = moshi.b(Boolean.TYPE, s_2.b, "enabled");
        this.listOfStringAdapter = moshi.b(H_2.f(String.class), s_2.b, "filteringTags");
        this.tagsAdapter = moshi.b(Tags.class, s_2.b, "tags");
        this.stringAdapter = moshi.b(String.class, s_2.b, "logoUrl");
        this.nullableListOfCustomStreamAdapter = moshi.b(H_2.f(CustomStream.class), s_2.b, "customStreams");
    }

    @Override
    public Object a(q_2 reader) {
        g_2.f(reader, "reader");
        // Primitives start as boxed nulls so that a missing key can be told apart from a zero or
        // false value.
        reader.g();
        Integer id = null;
        Boolean enabled = null;
        Integer sortingId = null;
        Names names = null;
        Boolean favorite = null;
        List filteringTags = null;
        Tags tags = null;
        String logoUrl = null;
        String streamRegular = null;
        String streamHd = null;
        List customStreams = null;
        String currentSongUrl = null;
        String playlistUrl = null;
        while (reader.w()) {
            switch (reader.D(this.options)) {
                // Unknown keys are skipped, with both name and value consumed, so extra server
                // fields do not fail parsing.
                case -1:
                    reader.E();
                    reader.F();
                    break;
                case 0:
                    id = (Integer) this.intAdapter.a(reader);
                    // An explicit JSON null for a required key fails right away, naming the field
                    // and the reader's path.
                    if (id == null) {
                        throw d_2.j("id", "id", reader);
                    }
                    break;
                case 1:
                    names = (Names) this.namesAdapter.a(reader);
                    if (names == null) {
                        throw d_2.j("names", "names", reader);
                    }
                    break;
                case 2:
                    enabled = (Boolean) this.booleanAdapter.a(reader);
                    if (enabled == null) {
                        throw d_2.j("enabled", "enabled", reader);
                    }
                    break;
                case 3:
                    sortingId = (Integer) this.intAdapter.a(reader);
                    if (sortingId == null) {
                        throw d_2.j("sortingId", "sortingId", reader);
                    }
                    break;
                case 4:
                    filteringTags = (List) this.listOfStringAdapter.a(reader);
                    if (filteringTags == null) {
                        throw d_2.j("filteringTags", "filteringTags", reader);
                    }
                    break;
                case 5:
                    tags = (Tags) this.tagsAdapter.a(reader);
                    if (tags == null) {
                        throw d_2.j("tags", "tags", reader);
                    }
                    break;
                case 6:
                    logoUrl = (String) this.stringAdapter.a(reader);
                    if (logoUrl == null) {
                        throw d_2.j("logoUrl", "logoUrl", reader);
                    }
                    break;
                case 7:
                    streamRegular = (String) this.stringAdapter.a(reader);
                    if (streamRegular == null) {
                        throw d_2.j("streamRegular", "streamRegular", reader);
                    }
                    break;
                case 8:
                    streamHd = (String) this.stringAdapter.a(reader);
                    if (streamHd == null) {
                        throw d_2.j("streamHd", "streamHd", reader);
                    }
                    break;
                case 9:
                    // No null check here: customStreams is optional, and both null and absence
                    // leave it null.
                    customStreams = (List) this.nullableListOfCustomStreamAdapter.a(reader);
                    break;
                case 10:
                    favorite = (Boolean) this.booleanAdapter.a(reader);
                    if (favorite == null) {
                        throw d_2.j("favorite", "favorite", reader);
                    }
                    break;
                case 11:
                    currentSongUrl = (String) this.stringAdapter.a(reader);
                    if (currentSongUrl == null) {
                        throw d_2.j("currentSongUrl", "currentSongUrl", reader);
                    }
                    break;
                case 12:
                    playlistUrl = (String) this.stringAdapter.a(reader);
                    if (playlistUrl == null) {
                        throw d_2.j("playlistUrl", "playlistUrl", reader);
                    }
                    break;
                // Not reached in practice, because D only returns -1 or an index into options.
                default:
                    break;
            }
        }
        // Required-key checks run only after the object is closed. A key that never appears is
        // reported as missing, which is a different error from an explicit null.
        reader.p();
        if (id == null) {
            throw d_2.e("id", "id", reader);
        }
        int idValue = id.intValue();
        if (names == null) {
            throw d_2.e("names", "names", reader);
        }
        if (enabled == null) {
            throw d_2.e("enabled", "enabled", reader);
        }
        boolean enabledValue = enabled.booleanValue();
        if (sortingId == null) {
            throw d_2.e("sortingId", "sortingId", reader);
        }
        int sortingIdValue = sortingId.intValue();
        if (filteringTags == null) {
            throw d_2.e("filteringTags", "filteringTags", reader);
        }
        if (tags == null) {
            throw d_2.e("tags", "tags", reader);
        }
        if (logoUrl == null) {
            throw d_2.e("logoUrl", "logoUrl", reader);
        }
        if (streamRegular == null) {
            throw d_2.e("streamRegular", "streamRegular", reader);
        }
        if (streamHd == null) {
            throw d_2.e("streamHd", "streamHd", reader);
        }
        if (favorite == null) {
            throw d_2.e("favorite", "favorite", reader);
        }
        boolean favoriteValue = favorite.booleanValue();
        if (currentSongUrl == null) {
            throw d_2.e("currentSongUrl", "currentSongUrl", reader);
        }
        if (playlistUrl == null) {
            throw d_2.e("playlistUrl", "playlistUrl", reader);
        }
        // No defaults exist for StationFull, so the plain constructor is always used.
        return new StationFull(idValue, names, enabledValue, sortingIdValue, filteringTags, tags, logoUrl, streamRegular, streamHd, customStreams, favoriteValue, currentSongUrl, playlistUrl);
    }

    /**
     * Writes every field, customStreams included even when null. Reading the output back therefore
     * yields an equal object.
     */
    @Override
    public void d(t_2 writer, Object value_) {
        StationFull stationFull = (StationFull) value_;
        g_2.f(writer, "writer");
        // A null value is rejected rather than written as JSON null. Nullable use needs the
        // nullSafe wrapper named in the message.
        if (stationFull == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("id");
        this.intAdapter.d(writer, Integer.valueOf(stationFull.id));
        writer.t("names");
        this.namesAdapter.d(writer, stationFull.names);
        writer.t("enabled");
        this.booleanAdapter.d(writer, Boolean.valueOf(stationFull.enabled));
        writer.t("sortingId");
        this.intAdapter.d(writer, Integer.valueOf(stationFull.sortingId));
        writer.t("filteringTags");
        this.listOfStringAdapter.d(writer, stationFull.filteringTags);
        writer.t("tags");
        this.tagsAdapter.d(writer, stationFull.tags);
        writer.t("logoUrl");
        this.stringAdapter.d(writer, stationFull.logoUrl);
        writer.t("streamRegular");
        this.stringAdapter.d(writer, stationFull.streamRegular);
        writer.t("streamHd");
        this.stringAdapter.d(writer, stationFull.streamHd);
        writer.t("customStreams");
        this.nullableListOfCustomStreamAdapter.d(writer, stationFull.customStreams);
        writer.t("favorite");
        this.booleanAdapter.d(writer, Boolean.valueOf(stationFull.favorite));
        writer.t("currentSongUrl");
        this.stringAdapter.d(writer, stationFull.currentSongUrl);
        writer.t("playlistUrl");
        this.stringAdapter.d(writer, stationFull.playlistUrl);
        writer.j();
    }

    @Override
    public String toString() {
        // 33 is the exact length of the string, used to presize the builder.
        return FileNameBuilder.buildString(33, "GeneratedJsonAdapter(StationFull)");
    }
}
