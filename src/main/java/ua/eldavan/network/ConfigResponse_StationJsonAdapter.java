package ua.eldavan.network;

import W4.B_2;
import W4.H_2;
import W4.l_2;
import W4.o_2;
import W4.q_2;
import W4.t_2;

import X4.d_2;

import a5.s_2;

import i0.a_2;

import java.lang.reflect.Type;
import java.util.List;

import m5.g_2;

/**
 * Reads and writes one station object of the config response as JSON, field by field, without
 * reflection.
 */
public final class ConfigResponse_StationJsonAdapter
        extends l_2 {

    /**
     * Key order here fixes the indices returned by the option lookup, so each case in the read
     * switch must match its position in this list.
     */
    private final o_2 options =
            o_2.a(
                    "current_song",
                    "enabled",
                    "filtering_tags",
                    "id",
                    "logo",
                    "names",
                    "playlist",
                    "sorting_id",
                    "streams",
                    "custom_streams",
                    "tags",
                    "url"
            );

    private final l_2 stringAdapter;
    private final l_2 booleanAdapter;
    private final l_2 listOfStringAdapter;
    private final l_2 intAdapter;
    private final l_2 namesAdapter;
    private final l_2 streamsAdapter;
    private final l_2
            nullableListOfCustomStreamsAdapter;
    private final l_2 tagsAdapter;
    private final l_2 nullableStringAdapter;

    public ConfigResponse_StationJsonAdapter(B_2 moshi) {
        g_2.f(moshi, "moshi");
        // One string adapter serves current_song, logo and playlist; all three reject JSON null
        // when reading.
        this.stringAdapter = moshi.b(String.class, s_2.b, "currentSong");
        this.booleanAdapter = moshi.b(Boolean.TYPE, s_2.b, "enabled");
        // Builds the parameterized type List<String> so the adapter is looked up for the list, not
        // for a bare String.
        Type type = H_2.f(String.class);
        this.listOfStringAdapter = moshi.b(type, s_2.b, "filteringTags");
        this.intAdapter = moshi.b(Integer.TYPE, s_2.b, "id");
        this.namesAdapter = moshi.b(ConfigResponse.Station.Names.class, s_2.b, "names");
        this.streamsAdapter = moshi.b(ConfigResponse.Station.Streams.class, s_2.b, "streams");
        // Only custom_streams and url are read through adapters that let null through; every other
        // field fails on null.
        Type type2 = H_2.f(ConfigResponse.Station.CustomStreams.class);
        this.nullableListOfCustomStreamsAdapter = moshi.b(type2, s_2.b, "customStreams");
        this.tagsAdapter = moshi.b(ConfigResponse.Station.Tags.class, s_2.b, "tags");
        this.nullableStringAdapter = moshi.b(String.class, s_2.b, "url");
    }


    /**
     * Reads one station object. Keys may come in any order, unknown keys are skipped, and a later
     * duplicate key overwrites the earlier value.
     */
    @Override
    public final Object a(q_2 reader) {
        g_2.f(reader, "reader");
        reader.g();
        String currentSong = null;
        Boolean enabled = null;
        List<String> filteringTags = null;
        Integer id = null;
        String logo = null;
        ConfigResponse.Station.Names names = null;
        String playlist = null;
        Integer sortingId = null;
        ConfigResponse.Station.Streams streams = null;
        List<ConfigResponse.Station.CustomStreams> customStreams = null;
        ConfigResponse.Station.Tags tags = null;
        String url = null;

        while (reader.w()) {
            switch (reader.D(options)) {
                // Unknown key: its name and then its value are skipped, so extra server fields do
                // not break parsing.
                case -1:
                    reader.E();
                    reader.F();
                    break;
                case 0:
                    currentSong = (String) stringAdapter.a(reader);
                    // An explicit JSON null for a required field fails at once, before the object
                    // is finished.
                    if (currentSong == null) {
                        throw d_2.j("currentSong", "current_song", reader);
                    }
                    break;
                case 1:
                    enabled = (Boolean) booleanAdapter.a(reader);
                    if (enabled == null) {
                        throw d_2.j("enabled", "enabled", reader);
                    }
                    break;
                case 2:
                    filteringTags = (List<String>) listOfStringAdapter.a(reader);
                    if (filteringTags == null) {
                        throw d_2.j("filteringTags", "filtering_tags", reader);
                    }
                    break;
                case 3:
                    id = (Integer) intAdapter.a(reader);
                    if (id == null) {
                        throw d_2.j("id", "id", reader);
                    }
                    break;
                case 4:
                    logo = (String) stringAdapter.a(reader);
                    if (logo == null) {
                        throw d_2.j("logo", "logo", reader);
                    }
                    break;
                case 5:
                    names = (ConfigResponse.Station.Names) namesAdapter.a(reader);
                    if (names == null) {
                        throw d_2.j("names", "names", reader);
                    }
                    break;
                case 6:
                    playlist = (String) stringAdapter.a(reader);
                    if (playlist == null) {
                        throw d_2.j("playlist", "playlist", reader);
                    }
                    break;
                case 7:
                    sortingId = (Integer) intAdapter.a(reader);
                    if (sortingId == null) {
                        throw d_2.j("sortingId", "sorting_id", reader);
                    }
                    break;
                case 8:
                    streams = (ConfigResponse.Station.Streams) streamsAdapter.a(reader);
                    if (streams == null) {
                        throw d_2.j("streams", "streams", reader);
                    }
                    break;
                case 9:
                    // Null or absent is kept as null; the station is built without custom streams.
                    customStreams = (List<ConfigResponse.Station.CustomStreams>) nullableListOfCustomStreamsAdapter.a(reader);
                    break;
                case 10:
                    tags = (ConfigResponse.Station.Tags) tagsAdapter.a(reader);
                    if (tags == null) {
                        throw d_2.j("tags", "tags", reader);
                    }
                    break;
                case 11:
                    url = (String) nullableStringAdapter.a(reader);
                    break;
                default:
                    break;
            }
        }

        // Closes the object before the checks, so the errors below report a missing key rather
        // than a malformed object.
        reader.p();

        // A required key that never appeared fails here; the same field sent as null failed
        // earlier inside the loop.
        if (currentSong == null) {
            throw d_2.e("currentSong", "current_song", reader);
        }
        if (enabled == null) {
            throw d_2.e("enabled", "enabled", reader);
        }
        if (filteringTags == null) {
            throw d_2.e("filteringTags", "filtering_tags", reader);
        }
        if (id == null) {
            throw d_2.e("id", "id", reader);
        }
        if (logo == null) {
            throw d_2.e("logo", "logo", reader);
        }
        if (names == null) {
            throw d_2.e("names", "names", reader);
        }
        if (playlist == null) {
            throw d_2.e("playlist", "playlist", reader);
        }
        if (sortingId == null) {
            throw d_2.e("sortingId", "sorting_id", reader);
        }
        if (streams == null) {
            throw d_2.e("streams", "streams", reader);
        }
        if (tags == null) {
            throw d_2.e("tags", "tags", reader);
        }

        // Argument order must match the station constructor; url and customStreams may be null.
        return new ConfigResponse.Station(
                currentSong,
                enabled,
                filteringTags,
                id,
                logo,
                names,
                playlist,
                sortingId,
                streams,
                customStreams,
                tags,
                url
        );
    }

    /**
     * Writes every key in the fixed order, with nullable ones written through their nullable
     * adapters.
     */
    @Override
    public final void d(t_2 writer, Object object) {
        ConfigResponse.Station value = (ConfigResponse.Station) object;
        g_2.f(writer, "writer");
        // A null station itself cannot be written; callers must wrap the adapter to allow null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("current_song");
        stringAdapter.d(writer, value.currentSong);
        writer.t("enabled");
        booleanAdapter.d(writer, value.enabled);
        writer.t("filtering_tags");
        listOfStringAdapter.d(writer, value.filteringTags);
        writer.t("id");
        intAdapter.d(writer, value.id);
        writer.t("logo");
        stringAdapter.d(writer, value.logo);
        writer.t("names");
        namesAdapter.d(writer, value.names);
        writer.t("playlist");
        stringAdapter.d(writer, value.playlist);
        writer.t("sorting_id");
        intAdapter.d(writer, value.sortingId);
        writer.t("streams");
        streamsAdapter.d(writer, value.streams);
        writer.t("custom_streams");
        nullableListOfCustomStreamsAdapter.d(writer, value.customStreams);
        writer.t("tags");
        tagsAdapter.d(writer, value.tags);
        writer.t("url");
        nullableStringAdapter.d(writer, value.url);
        writer.j();
    }

    @Override
    public final String toString() {
        // The first argument is the capacity used to build the description text, sized to the
        // literal.
        return a_2.i(44, "GeneratedJsonAdapter(ConfigResponse.Station)");
    }
}
