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
 * Same contract as the Hd adapter, producing CustomStreams.Regular: both "android" and "ios" must
 * be present and non-null.
 */
public final class CustomStreams_RegularJsonAdapter extends JsonAdapter {

    private final JsonAdapter stringAdapter;

    private final Options options = Options.of("android", "ios");

    public CustomStreams_RegularJsonAdapter(Moshi moshi) {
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
            // Index follows the Options order: 0 is "android", 1 is "ios", -1 is an unrecognised
            // key.
            int index = reader.D(this.options);
            if (index != -1) {
                if (index == 0) {
                    String value = (String) this.stringAdapter.fromJson(reader);
                    // A JSON null value fails at once with the key's name; an absent key is caught
                    // later by the checks after the loop.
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
                // Unrecognised names and their values are skipped so additional fields in the
                // payload are tolerated.
                reader.E();
                reader.F();
            }
        }
        reader.p();
        // Both fields are checked only after the object is closed, so either one missing throws
        // even if the other was read.
        if (android == null) {
            throw Util.e("android", "android", reader);
        }
        if (ios == null) {
            throw Util.e("ios", "ios", reader);
        }
        return new CustomStreams.Regular(android, ios);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        CustomStreams.Regular value_ = (CustomStreams.Regular) obj;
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
        return a_2.i(43, "GeneratedJsonAdapter(CustomStreams.Regular)");
    }
}
