package ua.eldavan.network;

import W4.B_2;
import W4.l_2;
import W4.o_2;
import W4.q_2;
import W4.t_2;

import X4.d_2;

import a5.s_2;

import i0.a_2;

import m5.g_2;

/**
 * Reads and writes one custom stream entry; all seven fields are required.
 */
public final class ConfigResponse_Station_CustomStreamsJsonAdapter
        extends l_2 {


    /**
     * Indices 0 to 6 in this list are the switch cases in the read method, so reordering keys
     * means reordering cases.
     */
    private final o_2 options =
            o_2.a(
                    "current_song",
                    "geo_city",
                    "geo_point",
                    "geo_radius",
                    "hd",
                    "playlist",
                    "regular"
            );

    private final l_2 stringAdapter;
    private final l_2 hdAdapter;
    private final l_2 regularAdapter;

    public ConfigResponse_Station_CustomStreamsJsonAdapter(B_2 moshi) {
        g_2.f(moshi, "moshi");
        // The geo fields come through this same string adapter, so they are kept as text, not
        // parsed as numbers.
        this.stringAdapter = moshi.b(String.class, s_2.b, "currentSong");
        this.hdAdapter = moshi.b(ConfigResponse.Station.CustomStreams.Hd.class, s_2.b, "hd");
        this.regularAdapter = moshi.b(ConfigResponse.Station.CustomStreams.Regular.class, s_2.b, "regular");
    }

    
    /**
     * Reads one custom stream object; unknown keys are skipped, and null or missing required keys
     * fail.
     */
    @Override
    public final Object a(q_2 reader) {
        g_2.f(reader, "reader");
        reader.g();
        String currentSong = null;
        String geoCity = null;
        String geoPoint = null;
        String geoRadius = null;
        ConfigResponse.Station.CustomStreams.Hd hd = null;
        String playlist = null;
        ConfigResponse.Station.CustomStreams.Regular regular = null;

        while (reader.w()) {
            switch (reader.D(options)) {
                // Unknown key: both the name and its value are consumed so the loop stays aligned.
                case -1:
                    reader.E();
                    reader.F();
                    break;
                case 0:
                    currentSong = (String) stringAdapter.a(reader);
                    if (currentSong == null) {
                        throw d_2.j("currentSong", "current_song", reader);
                    }
                    break;
                case 1:
                    geoCity = (String) stringAdapter.a(reader);
                    if (geoCity == null) {
                        throw d_2.j("geoCity", "geo_city", reader);
                    }
                    break;
                case 2:
                    geoPoint = (String) stringAdapter.a(reader);
                    if (geoPoint == null) {
                        throw d_2.j("geoPoint", "geo_point", reader);
                    }
                    break;
                case 3:
                    geoRadius = (String) stringAdapter.a(reader);
                    if (geoRadius == null) {
                        throw d_2.j("geoRadius", "geo_radius", reader);
                    }
                    break;
                case 4:
                    hd = (ConfigResponse.Station.CustomStreams.Hd) hdAdapter.a(reader);
                    if (hd == null) {
                        throw d_2.j("hd", "hd", reader);
                    }
                    break;
                case 5:
                    playlist = (String) stringAdapter.a(reader);
                    if (playlist == null) {
                        throw d_2.j("playlist", "playlist", reader);
                    }
                    break;
                case 6:
                    regular = (ConfigResponse.Station.CustomStreams.Regular) regularAdapter.a(reader);
                    if (regular == null) {
                        throw d_2.j("regular", "regular", reader);
                    }
                    break;
                default:
                    break;
            }
        }

        reader.p();

        // Catches required keys that were absent; an explicit null was already rejected in the
        // loop.
        if (currentSong == null) {
            throw d_2.e("currentSong", "current_song", reader);
        }
        if (geoCity == null) {
            throw d_2.e("geoCity", "geo_city", reader);
        }
        if (geoPoint == null) {
            throw d_2.e("geoPoint", "geo_point", reader);
        }
        if (geoRadius == null) {
            throw d_2.e("geoRadius", "geo_radius", reader);
        }
        if (hd == null) {
            throw d_2.e("hd", "hd", reader);
        }
        if (playlist == null) {
            throw d_2.e("playlist", "playlist", reader);
        }
        if (regular == null) {
            throw d_2.e("regular", "regular", reader);
        }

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
     * Writes all seven keys in list order; the entry itself must not be null.
     */
    @Override
    public final void d(t_2 writer, Object object) {
        ConfigResponse.Station.CustomStreams value = (ConfigResponse.Station.CustomStreams) object;
        g_2.f(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("current_song");
        stringAdapter.d(writer, value.currentSong);
        writer.t("geo_city");
        stringAdapter.d(writer, value.geoCity);
        writer.t("geo_point");
        stringAdapter.d(writer, value.geoPoint);
        writer.t("geo_radius");
        stringAdapter.d(writer, value.geoRadius);
        writer.t("hd");
        hdAdapter.d(writer, value.hd);
        writer.t("playlist");
        stringAdapter.d(writer, value.playlist);
        writer.t("regular");
        regularAdapter.d(writer, value.regular);
        writer.j();
    }

    @Override
    public final String toString() {
        return a_2.i(58, "GeneratedJsonAdapter(ConfigResponse.Station.CustomStreams)");
    }
}
