package ua.eldavan.network;

import W4.JsonAdapter;
import W4.JsonReader;
import W4.JsonWriter;
import W4.Moshi;
import W4.Options;

import X4.Util;

import a5.EmptySet;

import i0.a_2;

import m5.Intrinsics;

/**
 * Reads and writes CustomStreams.Hd as a JSON object whose "android" and "ios" string fields are
 * both required and non-null.
 */
public final class CustomStreams_HdJsonAdapter extends JsonAdapter {

    private final JsonAdapter stringAdapter;

    private final Options options = Options.of("android", "ios");

    public CustomStreams_HdJsonAdapter(Moshi moshi) {
        Intrinsics.f(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.b, "android");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.f(reader, "reader");
        reader.g();

        String android = null;
        String ios = null;
        while (reader.w()) {
            // Index follows the order given to Options.of: 0 is "android", 1 is "ios", and -1 is
            // any other key.
            int index = reader.D(this.options);
            if (index != -1) {
                if (index == 0) {
                    String value = (String) this.stringAdapter.fromJson(reader);
                    // An explicit JSON null counts as an error here, unlike an absent key, which
                    // is reported after the loop.
                    if (value == null) {
                        throw Util.j("android", "android", reader);
                    }
                    android = value;
                } else if (index == 1) {
                    ios = (String) this.stringAdapter.fromJson(reader);
                    if (ios == null) {
                        throw Util.j("ios", "ios", reader);
                    }
                }
            } else {
                // Unknown keys are skipped, name and value, so extra server fields do not break
                // parsing.
                reader.E();
                reader.F();
            }
        }
        reader.p();
        // A key that never appeared leaves its local null, so a missing field is rejected only
        // after the whole object is consumed.
        if (android == null) {
            throw Util.e("android", "android", reader);
        }
        if (ios == null) {
            throw Util.e("ios", "ios", reader);
        }
        return new CustomStreams.Hd(android, ios);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        CustomStreams.Hd value_ = (CustomStreams.Hd) obj;
        Intrinsics.f(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("android");
        this.stringAdapter.toJson(writer, value_.android);
        writer.t("ios");
        this.stringAdapter.toJson(writer, value_.ios);
        writer.j();
    }

    public String toString() {
        return a_2.i(38, "GeneratedJsonAdapter(CustomStreams.Hd)");
    }
}
