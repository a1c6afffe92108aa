/*
 * Holds one set of stream settings: a currentSong string, three geo strings, a playlist string,
 * and two nested pairs of android and ios strings, Hd and Regular. Every field is final and
 * non-null, which the checks in each constructor and copy method enforce. The @Json names tie the
 * camel-case parameters to snake-case JSON keys for Moshi. equals, hashCode and toString work
 * field by field in declaration order, and the nested classes follow the same pattern with their
 * two strings.
 */
package ua.eldavan.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the class for its own Moshi adapter; CustomStreamsJsonAdapter in this package reads and
 * writes it with the same seven keys.
 */
@JsonClass(generateAdapter=true)
public final class CustomStreams {
    public final String currentSong;

    public final String geoCity;

    public final String geoPoint;

    public final String geoRadius;

    public final Hd hd;

    public final String playlist;

    public final Regular regular;
    public CustomStreams(@Json(name="current_song") final String currentSong, @Json(name="geo_city") final String geoCity, @Json(name="geo_point") final String geoPoint, @Json(name="geo_radius") final String geoRadius, @Json(name="hd") final Hd hd, @Json(name="playlist") final String playlist, @Json(name="regular") final Regular regular) {
        super();
        Intrinsics.checkNotNullParameter(currentSong, "currentSong");
        Intrinsics.checkNotNullParameter(geoCity, "geoCity");
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        Intrinsics.checkNotNullParameter(geoRadius, "geoRadius");
        Intrinsics.checkNotNullParameter(hd, "hd");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(regular, "regular");
        this.currentSong = currentSong;
        this.geoCity = geoCity;
        this.geoPoint = geoPoint;
        this.geoRadius = geoRadius;
        this.hd = hd;
        this.playlist = playlist;
        this.regular = regular;
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, starting from currentSong, and int
     * overflow wraps silently. It uses the same seven fields as equals, so equal objects always
     * get equal hashes.
     */
    @Override
    public final int hashCode() {
        return this.regular.hashCode() + (this.playlist.hashCode() + (this.hd.hashCode() + (this.geoRadius.hashCode() + (this.geoPoint.hashCode() + (this.geoCity.hashCode() + this.currentSong.hashCode() * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
    }

    /**
     * Takes all seven values explicitly, with the same null checks as the constructor, and returns
     * a new instance without changing this one.
     */
    public final CustomStreams copy(@Json(name="current_song") final String currentSong, @Json(name="geo_city") final String geoCity, @Json(name="geo_point") final String geoPoint, @Json(name="geo_radius") final String geoRadius, @Json(name="hd") final Hd hd, @Json(name="playlist") final String playlist, @Json(name="regular") final Regular regular) {
        Intrinsics.checkNotNullParameter(currentSong, "currentSong");
        Intrinsics.checkNotNullParameter(geoCity, "geoCity");
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        Intrinsics.checkNotNullParameter(geoRadius, "geoRadius");
        Intrinsics.checkNotNullParameter(hd, "hd");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(regular, "regular");
        return new CustomStreams(currentSong, geoCity, geoPoint, geoRadius, hd, playlist, regular);
    }

    /**
     * Identity returns true at once, and any argument that is not a CustomStreams, null included,
     * returns false. Fields are compared in declaration order and the first mismatch ends the
     * walk; hd and regular are compared with the nested classes' own equals.
     */
    @Override
    public final boolean equals(final Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof CustomStreams)) {
            return false;
        }
        CustomStreams other = (CustomStreams)obj;
        if(!Intrinsics.areEqual(this.currentSong, other.currentSong)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.geoCity, other.geoCity)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.geoPoint, other.geoPoint)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.geoRadius, other.geoRadius)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.hd, other.hd)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.playlist, other.playlist)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.regular, other.regular)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The output has the form CustomStreams(currentSong=..., ..., regular=Regular(android=...,
        // ios=...)), because nested values print through their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("CustomStreams(currentSong=");
        sb.append(this.currentSong);
        sb.append(", geoCity=");
        sb.append(this.geoCity);
        sb.append(", geoPoint=");
        sb.append(this.geoPoint);
        sb.append(", geoRadius=");
        sb.append(this.geoRadius);
        sb.append(", hd=");
        sb.append(this.hd);
        sb.append(", playlist=");
        sb.append(this.playlist);
        sb.append(", regular=");
        sb.append(this.regular);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A pair of android and ios strings decoded from the "hd" key; both are required and non-null.
     */
    @JsonClass(generateAdapter=true)
    public static final class Hd {
        public final String android;

        public final String ios;
        public Hd(@Json(name="android") final String android, @Json(name="ios") final String ios) {
            super();
            Intrinsics.checkNotNullParameter(android, "android");
            Intrinsics.checkNotNullParameter(ios, "ios");
            this.android = android;
            this.ios = ios;
        }

        @Override
        public final int hashCode() {
            // Example: android "a" (hash 97) and ios "b" (hash 98) give 97 * 31 + 98 = 3105.
            return this.ios.hashCode() + this.android.hashCode() * 0x1F;
        }

        public final Hd copy(@Json(name="android") final String android, @Json(name="ios") final String ios) {
            Intrinsics.checkNotNullParameter(android, "android");
            Intrinsics.checkNotNullParameter(ios, "ios");
            return new Hd(android, ios);
        }

        @Override
        public final boolean equals(final Object obj) {
            if(this == obj) {
                return true;
            }
            // The instanceof test means a Regular holding the same two strings is never equal to
            // an Hd.
            if(!(obj instanceof Hd)) {
                return false;
            }
            Hd other = (Hd)obj;
            if(!Intrinsics.areEqual(this.android, other.android)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.ios, other.ios)) {
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Hd(android=");
            sb.append(this.android);
            sb.append(", ios=");
            sb.append(this.ios);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Same shape as Hd but a separate type, filled from the "regular" key.
     */
    @JsonClass(generateAdapter=true)
    public static final class Regular {
        public final String android;

        public final String ios;
        public Regular(@Json(name="android") final String android, @Json(name="ios") final String ios) {
            super();
            Intrinsics.checkNotNullParameter(android, "android");
            Intrinsics.checkNotNullParameter(ios, "ios");
            this.android = android;
            this.ios = ios;
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-based formula as Hd, so an Hd and a Regular with equal strings
            // share a hash but stay unequal, which hash-based collections tolerate.
            return this.ios.hashCode() + this.android.hashCode() * 0x1F;
        }

        public final Regular copy(@Json(name="android") final String android, @Json(name="ios") final String ios) {
            Intrinsics.checkNotNullParameter(android, "android");
            Intrinsics.checkNotNullParameter(ios, "ios");
            return new Regular(android, ios);
        }

        @Override
        public final boolean equals(final Object obj) {
            if(this == obj) {
                return true;
            }
            if(!(obj instanceof Regular)) {
                return false;
            }
            Regular other = (Regular)obj;
            if(!Intrinsics.areEqual(this.android, other.android)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.ios, other.ios)) {
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            // Prints Regular(android=x, ios=y); the class-name prefix is what tells it apart from
            // an Hd inside CustomStreams.toString.
            StringBuilder sb = new StringBuilder();
            sb.append("Regular(android=");
            sb.append(this.android);
            sb.append(", ios=");
            sb.append(this.ios);
            sb.append(')');
            return sb.toString();
        }
    }

}
