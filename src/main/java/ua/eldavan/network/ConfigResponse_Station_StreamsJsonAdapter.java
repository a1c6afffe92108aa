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
 * Adapter for a station's standard streams; both hd and regular are required.
 */
public final class ConfigResponse_Station_StreamsJsonAdapter
        extends l_2 {

    /**
     * hd is index 0 and regular is index 1 in the read switch.
     */
    private final o_2 options = o_2.a("hd", "regular");

    private final l_2 hdAdapter;
    private final l_2 regularAdapter;

    public ConfigResponse_Station_StreamsJsonAdapter(B_2 moshi) {
        g_2.f(moshi, "moshi");
        this.hdAdapter = moshi.b(ConfigResponse.Station.Streams.Hd.class, s_2.b, "hd");
        this.regularAdapter = moshi.b(ConfigResponse.Station.Streams.Regular.class, s_2.b, "regular");
    }


    /**
     * Reads the streams object; each nested value is parsed by its own adapter, and null or
     * absence fails.
     */
    @Override
    public final Object a(q_2 reader) {
        g_2.f(reader, "reader");
        reader.g();
        ConfigResponse.Station.Streams.Hd hd = null;
        ConfigResponse.Station.Streams.Regular regular = null;

        while (reader.w()) {
            switch (reader.D(options)) {
                case 0:
                    hd = (ConfigResponse.Station.Streams.Hd) hdAdapter.a(reader);
                    if (hd == null) {
                        throw d_2.j("hd", "hd", reader);
                    }
                    break;
                case 1:
                    regular = (ConfigResponse.Station.Streams.Regular) regularAdapter.a(reader);
                    if (regular == null) {
                        throw d_2.j("regular", "regular", reader);
                    }
                    break;
                // Unknown keys are skipped, name and value.
                case -1:
                    reader.E();
                    reader.F();
                    break;
                default:
                    break;
            }
        }

        reader.p();

        // Fails when a key never appeared; a null value was already rejected in the loop.
        if (hd == null) {
            throw d_2.e("hd", "hd", reader);
        }
        if (regular == null) {
            throw d_2.e("regular", "regular", reader);
        }

        return new ConfigResponse.Station.Streams(hd, regular);
    }

    /**
     * Rejects a null value, then writes hd before regular.
     */
    @Override
    public final void d(t_2 writer, Object object) {
        ConfigResponse.Station.Streams value = (ConfigResponse.Station.Streams) object;
        g_2.f(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("hd");
        hdAdapter.d(writer, value.hd);
        writer.t("regular");
        regularAdapter.d(writer, value.regular);
        writer.j();
    }

    @Override
    public final String toString() {
        return a_2.i(52, "GeneratedJsonAdapter(ConfigResponse.Station.Streams)");
    }
}
