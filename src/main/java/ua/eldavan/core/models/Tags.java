/*
 * Holds one string for each of the language keys uk, en, ru and ro. The first three must be
 * non-null, while ro may be null. Equality and hashing compare all four values, and toString gives
 * a readable form.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class Tags {


    public final String uk;

    public final String en;

    public final String ru;

    public final String ro;

    public Tags(String uk, String en, String ru, String ro) {
        // Only three fields are checked, so ro is accepted as null.
        Intrinsics.checkNotNullParameter(uk, "uk");
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        this.uk = uk;
        this.en = en;
        this.ru = ru;
        this.ro = ro;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31, and a null ro adds 0. For example, ("a","b","c",null) gives
        // ((97*31+98)*31+99)*31 = 2986974.
        int result = ((((this.uk.hashCode() * 31) + this.en.hashCode()) * 31) + this.ru.hashCode()) * 31;
        String ro = this.ro;
        return result + (ro == null ? 0 : ro.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Tags(uk=").append(this.uk).append(", en=").append(this.en).append(", ru=").append(this.ru).append(", ro=");
        return sb.append(this.ro).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Tags))
            return false;
        Tags that = (Tags) other;
        if (!Intrinsics.areEqual(this.uk, that.uk))
            return false;
        if (!Intrinsics.areEqual(this.en, that.en))
            return false;
        if (!Intrinsics.areEqual(this.ru, that.ru))
            return false;
        // areEqual treats two null ro values as equal.
        if (!Intrinsics.areEqual(this.ro, that.ro))
            return false;
        return true;
    }
}
