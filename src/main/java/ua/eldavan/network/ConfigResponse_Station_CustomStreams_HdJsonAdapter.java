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
 * Adapter for the hd pair of custom stream URLs, one for each platform key.
 */
public final class ConfigResponse_Station_CustomStreams_HdJsonAdapter
        extends l_2 {


    /**
     * Index 0 is android and 1 is ios, matching the switch cases below.
     */
    private final o_2 options =
            o_2.a(
                    "android",
                    "ios"
            );

    private final l_2 stringAdapter;

    public ConfigResponse_Station_CustomStreams_HdJsonAdapter(B_2 moshi) {
        g_2.f(moshi, "moshi");
        // One string adapter reads both keys; neither may be null.
        this.stringAdapter = moshi.b(String.class, s_2.b, "android");
    }

    /**
     * Both keys are required; a null value fails in the loop, and an absent key fails after the
     * object is closed.
     */
    @Override
    public final Object a(q_2 reader) {
        g_2.f(reader, "reader");

        reader.g();
        String android = null;
        String ios = null;

        while (reader.w()) {
            switch (reader.D(options)) {
                case 0:
                    android = (String) stringAdapter.a(reader);
                    if (android == null) {
                        throw d_2.j("android", "android", reader);
                    }
                    break;
                case 1:
                    ios = (String) stringAdapter.a(reader);
                    if (ios == null) {
                        throw d_2.j("ios", "ios", reader);
                    }
                    break;
                // Unrecognised keys are skipped whole, name and value.
                case -1:
                    reader.E();
                    reader.F();
                    break;
                default:
                    break;
            }
        }

        reader.p();

        if (android == null) {
            throw d_2.e("android", "android", reader);
        }
        if (ios == null) {
            throw d_2.e("ios", "ios", reader);
        }

        return new ConfigResponse.Station.CustomStreams.Hd(android, ios);
    }

    /**
     * A null value cannot be written; both keys are always written.
     */
    @Override
    public final void d(t_2 writer, Object object) {
        ConfigResponse.Station.CustomStreams.Hd value = (ConfigResponse.Station.CustomStreams.Hd) object;
        g_2.f(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("android");
        stringAdapter.d(writer, value.android);
        writer.t("ios");
        stringAdapter.d(writer, value.ios);
        writer.j();
    }

    @Override
    public final String toString() {
        return a_2.i(61, "GeneratedJsonAdapter(ConfigResponse.Station.CustomStreams.Hd)");
    }
}
