/*
 * Immutable holder of four strings, uk, en, ru and ro, where only ro may be null; NamesJsonAdapter
 * enforces that when reading.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;


import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Names {
    public final String uk;
    public final String en;
    public final String ru;
    public final String ro;

    public Names(final String uk, final String en, final String ru, final String ro) {
        this.uk = uk;
        this.en = en;
        this.ru = ru;
        this.ro = ro;
    }

    public int hashCode() {
        // A null ro adds 0, so the result is then the three-string chain multiplied by 31.
        return ((((this.uk.hashCode() * 31) + this.en.hashCode()) * 31) + this.ru.hashCode()) * 31 + ((this.ro == null) ? 0 : this.ro.hashCode());
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("Names(uk=");
        sb.append(this.uk);
        sb.append(", en=");
        sb.append(this.en);
        sb.append(", ru=");
        sb.append(this.ru);
        sb.append(", ro=");
        // A null ro is printed as the text null.
        return sb.append(this.ro).append(")").toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Names)) {
                return false;
            }

            Names names = (Names)other;
            if (!Intrinsics.areEqual(this.uk, names.uk)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.en, names.en)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.ru, names.ru)) {
                return false;
            }

            // areEqual lets two null ro values match.
            if (!Intrinsics.areEqual(this.ro, names.ro)) {
                return false;
            }
        }

        return true;
    }
}
