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
 * Adapter for a station's localized names; en, ru and uk are required, ro is optional.
 */
public final class ConfigResponse_Station_NamesJsonAdapter extends l_2 {


    /**
     * Position in this list gives the switch case: en 0, ru 1, uk 2, ro 3.
     */
    private final o_2 options =
            o_2.a(
                    "en",
                    "ru",
                    "uk",
                    "ro"
            );
    private final l_2 stringAdapter;
    private final l_2 nullableStringAdapter;

    public ConfigResponse_Station_NamesJsonAdapter(B_2 moshi) {
        g_2.f(moshi, "moshi");
        this.stringAdapter = moshi.b(String.class, s_2.b, "en");
        // Separate adapter that lets null through, used only for ro.
        this.nullableStringAdapter = moshi.b(String.class, s_2.b, "ro");
    }

    
    /**
     * Reads the names object; ro may be absent or null, and the other three may be neither.
     */
    @Override
    public final Object a(q_2 reader) {
        g_2.f(reader, "reader");
        reader.g();
        String en = null;
        String ru = null;
        String uk = null;
        String ro = null;

        while (reader.w()) {
            switch (reader.D(options)) {
                case 0:
                    en = (String) stringAdapter.a(reader);
                    if (en == null) {
                        throw d_2.j("en", "en", reader);
                    }
                    break;
                case 1:
                    ru = (String) stringAdapter.a(reader);
                    if (ru == null) {
                        throw d_2.j("ru", "ru", reader);
                    }
                    break;
                case 2:
                    uk = (String) stringAdapter.a(reader);
                    if (uk == null) {
                        throw d_2.j("uk", "uk", reader);
                    }
                    break;
                case 3:
                    // No null check here: a missing or null ro builds Names with ro set to null.
                    ro = (String) nullableStringAdapter.a(reader);
                    break;
                case -1:
                    reader.E();
                    reader.F();
                    break;
                default:
                    break;
            }
        }

        reader.p();

        // Only the three required names are checked; ro is left as read.
        if (en == null) {
            throw d_2.e("en", "en", reader);
        }
        if (ru == null) {
            throw d_2.e("ru", "ru", reader);
        }
        if (uk == null) {
            throw d_2.e("uk", "uk", reader);
        }

        return new ConfigResponse.Station.Names(en, ru, uk, ro);
    }

    /**
     * Always writes ro, using the nullable adapter, even when it is null.
     */
    @Override
    public final void d(t_2 writer, Object object) {
        ConfigResponse.Station.Names value = (ConfigResponse.Station.Names) object;
        g_2.f(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("en");
        stringAdapter.d(writer, value.en);
        writer.t("ru");
        stringAdapter.d(writer, value.ru);
        writer.t("uk");
        stringAdapter.d(writer, value.uk);
        writer.t("ro");
        nullableStringAdapter.d(writer, value.ro);
        writer.j();
    }

    @Override
    public final String toString() {
        return a_2.i(50, "GeneratedJsonAdapter(ConfigResponse.Station.Names)");
    }
}
