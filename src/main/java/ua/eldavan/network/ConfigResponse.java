/*
 * Holds a decoded configuration payload: a top-level buffer integer, a list of stations and a list
 * of tags. Each station carries localized names and tags, playlist and current-song strings, one
 * Streams holder and an optional list of CustomStreams, and each stream set has hd and regular
 * android/ios strings. Every class keeps its values in final fields and maps snake_case JSON keys
 * through @Json on its constructor. Required references are rejected when null by
 * Intrinsics.checkNotNullParameter. equals compares fields in declaration order, hashCode folds
 * them with the multiplier 31, and copy builds a new instance from a full set of arguments.
 */
package ua.eldavan.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ConfigResponse {
  /**
   * One station entry. currentSong, filteringTags, logo, names, playlist, streams and tags must be
   * non-null. customStreams and url may be null. enabled, id and sortingId are primitives, so they
   * can never hold null.
   */
  @JsonClass(generateAdapter = true)
  public static final class Station {
    /**
     * An extra stream set that adds geo strings, a playlist and a current-song string to the hd
     * and regular pairs. All seven fields are required and none may be null.
     */
    @JsonClass(generateAdapter = true)
    public static final class CustomStreams {
      /**
       * Pair of per-platform strings read from the JSON keys android and ios, both required. It
       * has the same shape as Regular and Streams.Hd, but it is a distinct type, so the instanceof
       * check in equals never matches across those types.
       */
      @JsonClass(generateAdapter = true)
      public static final class Hd {

        public final String android;

        public final String ios;

        /**
         * Both arguments are checked before they are assigned, so the final fields never hold null
         * and hashCode can call them without a null check.
         */
        public Hd(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          this.android = android;
          this.ios = ios;
        }

        /**
         * Every argument must be passed, because no default falls back to the current values. The
         * result is a new instance, and this one is left unchanged.
         */
        public final Hd copy(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          return new Hd(android, ios);
        }

        @Override
        public final boolean equals(Object obj) {
          // The identity shortcut runs before the type check and the field comparisons.
          if (this == obj) {
            return true;
          }
          if (!(obj instanceof Hd)) {
            return false;
          }
          Hd hd = (Hd) obj;
          if (!Intrinsics.areEqual(this.android, hd.android)) {
            return false;
          }
          return Intrinsics.areEqual(this.ios, hd.ios);
        }

        /**
         * Computes 31 * android.hashCode() + ios.hashCode(). For example, android "a" (97) and ios
         * "b" (98) give 97 * 31 + 98 = 3105. Int overflow wraps around, which is acceptable for a
         * hash.
         */
        @Override
        public final int hashCode() {
          return this.ios.hashCode() + (this.android.hashCode() * 31);
        }

        @Override
        public final String toString() {
          return "Hd(android=" + this.android + ", ios=" + this.ios + ")";
        }
      }

      /**
       * Same shape and null rules as Hd. Because it is a separate type, an hd pair and a regular
       * pair with identical strings still compare unequal.
       */
      @JsonClass(generateAdapter = true)
      public static final class Regular {

        public final String android;

        public final String ios;

        public Regular(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          this.android = android;
          this.ios = ios;
        }

        /**
         * Builds a fresh Regular from two required strings, checked the same way as in the
         * constructor.
         */
        public final Regular copy(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          return new Regular(android, ios);
        }

        @Override
        public final boolean equals(Object obj) {
          if (this == obj) {
            return true;
          }
          if (!(obj instanceof Regular)) {
            return false;
          }
          Regular regular = (Regular) obj;
          if (!Intrinsics.areEqual(this.android, regular.android)) {
            return false;
          }
          return Intrinsics.areEqual(this.ios, regular.ios);
        }

        /**
         * Uses the same fold as Hd.hashCode, so an Hd and a Regular with equal strings share a
         * hash code even though equals tells them apart.
         */
        @Override
        public final int hashCode() {
          return this.ios.hashCode() + (this.android.hashCode() * 31);
        }

        @Override
        public final String toString() {
          return "Regular(android=" + this.android + ", ios=" + this.ios + ")";
        }
      }

      public final String currentSong;

      /**
       * geoCity, geoPoint and geoRadius stay as the strings that were read; nothing in this class
       * parses or validates them as places or numbers.
       */
      public final String geoCity;

      public final String geoPoint;

      public final String geoRadius;

      /**
       * Required nested pairs. Their own equals and hashCode are used when this object is compared
       * or hashed.
       */
      public final Hd hd;

      public final String playlist;

      public final Regular regular;

      /**
       * All seven parameters are null-checked in declaration order, so when several are null, the
       * earliest one in that order is the one reported.
       */
      public CustomStreams(@Json(name = "current_song") String currentSong, @Json(name = "geo_city") String geoCity, @Json(name = "geo_point") String geoPoint, @Json(name = "geo_radius") String geoRadius, @Json(name = "hd") Hd hd, @Json(name = "playlist") String playlist, @Json(name = "regular") Regular regular) {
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
       * Each of the seven values must be supplied again. hd and regular are passed by reference,
       * not duplicated.
       */
      public final CustomStreams copy(@Json(name = "current_song") String currentSong, @Json(name = "geo_city") String geoCity, @Json(name = "geo_point") String geoPoint, @Json(name = "geo_radius") String geoRadius, @Json(name = "hd") Hd hd, @Json(name = "playlist") String playlist, @Json(name = "regular") Regular regular) {
        Intrinsics.checkNotNullParameter(currentSong, "currentSong");
        Intrinsics.checkNotNullParameter(geoCity, "geoCity");
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        Intrinsics.checkNotNullParameter(geoRadius, "geoRadius");
        Intrinsics.checkNotNullParameter(hd, "hd");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(regular, "regular");
        return new CustomStreams(currentSong, geoCity, geoPoint, geoRadius, hd, playlist, regular);
      }

      @Override
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof CustomStreams)) {
          return false;
        }
        CustomStreams customStreams = (CustomStreams) obj;
        // Fields are compared in declaration order. The first difference returns false without
        // checking the rest, and hd and regular compare through their own equals.
        if (!Intrinsics.areEqual(this.currentSong, customStreams.currentSong)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.geoCity, customStreams.geoCity)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.geoPoint, customStreams.geoPoint)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.geoRadius, customStreams.geoRadius)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.hd, customStreams.hd)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.playlist, customStreams.playlist)) {
          return false;
        }
        return Intrinsics.areEqual(this.regular, customStreams.regular);
      }

      /**
       * Gives the same result as starting from currentSong.hashCode() and applying h = h * 31 +
       * field.hashCode() for geoCity, geoPoint, geoRadius, hd, playlist and regular in turn.
       * Changing the field order changes every hash.
       */
      @Override
      public final int hashCode() {
        return this.regular.hashCode() + (((this.hd.hashCode() + ((((((this.currentSong.hashCode() * 31) + this.geoCity.hashCode()) * 31) + this.geoPoint.hashCode()) * 31) + this.geoRadius.hashCode()) * 31) * 31) + this.playlist.hashCode()) * 31;
      }

      @Override
      public final String toString() {
        // Nested hd and regular print through their own toString, for example "hd=Hd(android=...,
        // ios=...)".
        return "CustomStreams(currentSong=" + this.currentSong + ", geoCity=" + this.geoCity + ", geoPoint=" + this.geoPoint + ", geoRadius=" + this.geoRadius + ", hd=" + this.hd + ", playlist=" + this.playlist + ", regular=" + this.regular + ")";
      }
    }

    /**
     * Localized station names keyed by language code. en, ru and uk are required, while ro is
     * never null-checked and may hold null.
     */
    @JsonClass(generateAdapter = true)
    public static final class Names {

      public final String en;

      public final String ru;

      public final String uk;

      public final String ro;

      /**
       * Only three of the four parameters are checked. ro is stored as given, so readers of ro
       * must allow for null.
       */
      public Names(@Json(name = "en") String en, @Json(name = "ru") String ru, @Json(name = "uk") String uk, @Json(name = "ro") String ro) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        Intrinsics.checkNotNullParameter(uk, "uk");
        this.en = en;
        this.ru = ru;
        this.uk = uk;
        this.ro = ro;
      }

      /**
       * ro is passed through unchanged even when it is null.
       */
      public final Names copy(@Json(name = "en") String en, @Json(name = "ru") String ru, @Json(name = "uk") String uk, @Json(name = "ro") String ro) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        Intrinsics.checkNotNullParameter(uk, "uk");
        return new Names(en, ru, uk, ro);
      }

      /**
       * Intrinsics.areEqual treats two nulls as equal, so two Names that both lack ro can still
       * match when en, ru and uk agree.
       */
      @Override
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof Names)) {
          return false;
        }
        Names names = (Names) obj;
        if (!Intrinsics.areEqual(this.en, names.en)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.ru, names.ru)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.uk, names.uk)) {
          return false;
        }
        return Intrinsics.areEqual(this.ro, names.ro);
      }

      /**
       * Folds en, ru and uk with 31, multiplies once more and adds ro's hash, or 0 when ro is
       * null. For example, all four hashes equal to 1 give ((1 * 31 + 1) * 31 + 1) * 31 + 1 =
       * 30784.
       */
      @Override
      public final int hashCode() {
        int hash = ((((this.en.hashCode() * 31) + this.ru.hashCode()) * 31) + this.uk.hashCode()) * 31;
        String ro = this.ro;
        return hash + (ro == null ? 0 : ro.hashCode());
      }

      /**
       * StringBuilder.append writes the text "null" for a missing ro instead of failing.
       */
      @Override
      public final String toString() {
        return new StringBuilder("Names(en=").append(this.en).append(", ru=").append(this.ru).append(", uk=").append(this.uk).append(", ro=").append(this.ro).append(")").toString();
      }
    }

    /**
     * The main stream set of a station: one required Hd and one required Regular, without the geo
     * or playlist fields that CustomStreams has.
     */
    @JsonClass(generateAdapter = true)
    public static final class Streams {
      /**
       * Has the same fields as CustomStreams.Hd but is a separate type, so moving data between
       * them means reading android and ios and calling the other constructor.
       */
      @JsonClass(generateAdapter = true)
      public static final class Hd {

        public final String android;

        public final String ios;

        public Hd(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          this.android = android;
          this.ios = ios;
        }

        public final Hd copy(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          return new Hd(android, ios);
        }

        @Override
        public final boolean equals(Object obj) {
          if (this == obj) {
            return true;
          }
          if (!(obj instanceof Hd)) {
            return false;
          }
          Hd hd = (Hd) obj;
          if (!Intrinsics.areEqual(this.android, hd.android)) {
            return false;
          }
          return Intrinsics.areEqual(this.ios, hd.ios);
        }

        /**
         * Computes 31 * android.hashCode() + ios.hashCode(), the same formula as the other
         * platform pairs.
         */
        @Override
        public final int hashCode() {
          return this.ios.hashCode() + (this.android.hashCode() * 31);
        }

        @Override
        public final String toString() {
          return "Hd(android=" + this.android + ", ios=" + this.ios + ")";
        }
      }

      /**
       * Mirrors CustomStreams.Regular field for field, but the two never compare equal because of
       * the instanceof check.
       */
      @JsonClass(generateAdapter = true)
      public static final class Regular {

        public final String android;

        public final String ios;

        public Regular(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          this.android = android;
          this.ios = ios;
        }

        public final Regular copy(@Json(name = "android") String android, @Json(name = "ios") String ios) {
          Intrinsics.checkNotNullParameter(android, "android");
          Intrinsics.checkNotNullParameter(ios, "ios");
          return new Regular(android, ios);
        }

        @Override
        public final boolean equals(Object obj) {
          if (this == obj) {
            return true;
          }
          if (!(obj instanceof Regular)) {
            return false;
          }
          Regular regular = (Regular) obj;
          if (!Intrinsics.areEqual(this.android, regular.android)) {
            return false;
          }
          return Intrinsics.areEqual(this.ios, regular.ios);
        }

        @Override
        public final int hashCode() {
          return this.ios.hashCode() + (this.android.hashCode() * 31);
        }

        @Override
        public final String toString() {
          return "Regular(android=" + this.android + ", ios=" + this.ios + ")";
        }
      }

      public final Hd hd;

      public final Regular regular;

      /**
       * Both nested pairs are required and are stored by reference.
       */
      public Streams(@Json(name = "hd") Hd hd, @Json(name = "regular") Regular regular) {
        Intrinsics.checkNotNullParameter(hd, "hd");
        Intrinsics.checkNotNullParameter(regular, "regular");
        this.hd = hd;
        this.regular = regular;
      }

      public final Streams copy(@Json(name = "hd") Hd hd, @Json(name = "regular") Regular regular) {
        Intrinsics.checkNotNullParameter(hd, "hd");
        Intrinsics.checkNotNullParameter(regular, "regular");
        return new Streams(hd, regular);
      }

      /**
       * hd is compared before regular, and each uses its own equals.
       */
      @Override
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof Streams)) {
          return false;
        }
        Streams streams = (Streams) obj;
        if (!Intrinsics.areEqual(this.hd, streams.hd)) {
          return false;
        }
        return Intrinsics.areEqual(this.regular, streams.regular);
      }

      /**
       * Computes 31 * hd.hashCode() + regular.hashCode(). Each nested hash is itself folded the
       * same way one level down.
       */
      @Override
      public final int hashCode() {
        return this.regular.hashCode() + (this.hd.hashCode() * 31);
      }

      @Override
      public final String toString() {
        return "Streams(hd=" + this.hd + ", regular=" + this.regular + ")";
      }
    }

    /**
     * Localized tag strings with the same shape and null rules as Names: en, ru and uk are
     * required and ro may be null. Because it is a different type, a Names and a Tags with equal
     * strings are never equal.
     */
    @JsonClass(generateAdapter = true)
    public static final class Tags {

      public final String en;

      public final String ru;

      public final String uk;

      public final String ro;

      /**
       * ro is the only parameter left unchecked.
       */
      public Tags(@Json(name = "en") String en, @Json(name = "ru") String ru, @Json(name = "uk") String uk, @Json(name = "ro") String ro) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        Intrinsics.checkNotNullParameter(uk, "uk");
        this.en = en;
        this.ru = ru;
        this.uk = uk;
        this.ro = ro;
      }

      public final Tags copy(@Json(name = "en") String en, @Json(name = "ru") String ru, @Json(name = "uk") String uk, @Json(name = "ro") String ro) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        Intrinsics.checkNotNullParameter(uk, "uk");
        return new Tags(en, ru, uk, ro);
      }

      @Override
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof Tags)) {
          return false;
        }
        Tags tags = (Tags) obj;
        if (!Intrinsics.areEqual(this.en, tags.en)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.ru, tags.ru)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.uk, tags.uk)) {
          return false;
        }
        return Intrinsics.areEqual(this.ro, tags.ro);
      }

      /**
       * Uses the same fold as Names.hashCode: en, ru and uk are multiplied through by 31, and a
       * null ro contributes 0.
       */
      @Override
      public final int hashCode() {
        int hash = ((((this.en.hashCode() * 31) + this.ru.hashCode()) * 31) + this.uk.hashCode()) * 31;
        String ro = this.ro;
        return hash + (ro == null ? 0 : ro.hashCode());
      }

      @Override
      public final String toString() {
        return new StringBuilder("Tags(en=").append(this.en).append(", ru=").append(this.ru).append(", uk=").append(this.uk).append(", ro=").append(this.ro).append(")").toString();
      }
    }

    public final String currentSong;

    /**
     * Primitive, so it compares with != in equals and adds 1231 or 1237 to the hash.
     */
    public final boolean enabled;

    /**
     * Raw List that is expected to hold strings. The constructor stores the reference as passed
     * without making a copy.
     */
    public final List filteringTags;

    public final int id;

    public final String logo;

    public final Names names;

    public final String playlist;

    public final int sortingId;

    public final Streams streams;

    /**
     * Raw List of CustomStreams that may be null. hashCode counts a null list as 0, and toString
     * prints "null" for it.
     */
    public final List customStreams;

    public final Tags tags;

    /**
     * May be null, like customStreams.
     */
    public final String url;

    /**
     * Seven reference parameters are null-checked. customStreams and url are the only references
     * left unchecked, and the three primitives need no check.
     */
    public Station(@Json(name = "current_song") String currentSong, @Json(name = "enabled") boolean enabled, @Json(name = "filtering_tags") List<String> filteringTags, @Json(name = "id") int id, @Json(name = "logo") String logo, @Json(name = "names") Names names, @Json(name = "playlist") String playlist, @Json(name = "sorting_id") int sortingId, @Json(name = "streams") Streams streams, @Json(name = "custom_streams") List<CustomStreams> customStreams, @Json(name = "tags") Tags tags, @Json(name = "url") String url) {
      Intrinsics.checkNotNullParameter(currentSong, "currentSong");
      Intrinsics.checkNotNullParameter(filteringTags, "filteringTags");
      Intrinsics.checkNotNullParameter(logo, "logo");
      Intrinsics.checkNotNullParameter(names, "names");
      Intrinsics.checkNotNullParameter(playlist, "playlist");
      Intrinsics.checkNotNullParameter(streams, "streams");
      Intrinsics.checkNotNullParameter(tags, "tags");
      this.currentSong = currentSong;
      this.enabled = enabled;
      this.filteringTags = filteringTags;
      this.id = id;
      this.logo = logo;
      this.names = names;
      this.playlist = playlist;
      this.sortingId = sortingId;
      this.streams = streams;
      this.customStreams = customStreams;
      this.tags = tags;
      this.url = url;
    }

    /**
     * Every one of the twelve values must be supplied. The lists are passed by reference, so the
     * copy shares them with whatever the caller passes.
     */
    public final Station copy(@Json(name = "current_song") String currentSong, @Json(name = "enabled") boolean enabled, @Json(name = "filtering_tags") List<String> filteringTags, @Json(name = "id") int id, @Json(name = "logo") String logo, @Json(name = "names") Names names, @Json(name = "playlist") String playlist, @Json(name = "sorting_id") int sortingId, @Json(name = "streams") Streams streams, @Json(name = "custom_streams") List<CustomStreams> customStreams, @Json(name = "tags") Tags tags, @Json(name = "url") String url) {
      Intrinsics.checkNotNullParameter(currentSong, "currentSong");
      Intrinsics.checkNotNullParameter(filteringTags, "filteringTags");
      Intrinsics.checkNotNullParameter(logo, "logo");
      Intrinsics.checkNotNullParameter(names, "names");
      Intrinsics.checkNotNullParameter(playlist, "playlist");
      Intrinsics.checkNotNullParameter(streams, "streams");
      Intrinsics.checkNotNullParameter(tags, "tags");
      return new Station(currentSong, enabled, filteringTags, id, logo, names, playlist, sortingId, streams, customStreams, tags, url);
    }

    /**
     * Primitives compare with != and references compare through the null-safe Intrinsics.areEqual,
     * field by field in declaration order.
     */
    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Station)) {
        return false;
      }
      Station station = (Station) obj;
      if (!Intrinsics.areEqual(this.currentSong, station.currentSong)) {
        return false;
      }
      if (this.enabled != station.enabled) {
        return false;
      }
      if (!Intrinsics.areEqual(this.filteringTags, station.filteringTags)) {
        return false;
      }
      if (this.id != station.id) {
        return false;
      }
      if (!Intrinsics.areEqual(this.logo, station.logo)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.names, station.names)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.playlist, station.playlist)) {
        return false;
      }
      if (this.sortingId != station.sortingId) {
        return false;
      }
      if (!Intrinsics.areEqual(this.streams, station.streams)) {
        return false;
      }
      // Two stations that both lack customStreams match here. When one is null and the other is
      // not, they differ. Non-null lists compare element by element in order.
      if (!Intrinsics.areEqual(this.customStreams, station.customStreams)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.tags, station.tags)) {
        return false;
      }
      return Intrinsics.areEqual(this.url, station.url);
    }

    /**
     * Folds the fields in declaration order with 31. enabled contributes 1231 for true and 1237
     * for false, and id and sortingId contribute their own values. For example, a currentSong hash
     * of 10 with enabled true gives 10 * 31 + 1231 = 1541 before filteringTags is folded in.
     */
    @Override
    public final int hashCode() {
      int hashCode = (this.streams.hashCode() + (((((this.names.hashCode() + ((((this.filteringTags.hashCode() + ((this.currentSong.hashCode() * 31 + (this.enabled ? 1231 : 1237)) * 31)) * 31 + this.id) * 31) + this.logo.hashCode()) * 31) * 31) + this.playlist.hashCode()) * 31 + this.sortingId) * 31)) * 31;
      // customStreams may be null, so it adds 0 instead of a hash, and then tags is folded in.
      List list = this.customStreams;
      int hashCode2 = (this.tags.hashCode() + ((hashCode + (list == null ? 0 : list.hashCode())) * 31)) * 31;
      // url closes the fold and adds 0 when it is null.
      String url = this.url;
      return hashCode2 + (url != null ? url.hashCode() : 0);
    }

    /**
     * Every nested holder and list prints through its own toString, so one station can produce a
     * long line.
     */
    @Override
    public final String toString() {
      return "Station(currentSong=" + this.currentSong + ", enabled=" + this.enabled + ", filteringTags=" + this.filteringTags + ", id=" + this.id + ", logo=" + this.logo + ", names=" + this.names + ", playlist=" + this.playlist + ", sortingId=" + this.sortingId + ", streams=" + this.streams + ", customStreams=" + this.customStreams + ", tags=" + this.tags + ", url=" + this.url + ")";
    }
  }

  /**
   * A tag definition made of a required string id and a required localized Name.
   */
  @JsonClass(generateAdapter = true)
  public static final class Tag {
    /**
     * Localized tag name with the same rules as Names and Tags: en, ru and uk are required and ro
     * may be null. It is a distinct type, so it never equals either of those.
     */
    @JsonClass(generateAdapter = true)
    public static final class Name {

      public final String en;

      public final String ru;

      public final String uk;

      public final String ro;

      /**
       * ro is stored without a check and may be null.
       */
      public Name(@Json(name = "en") String en, @Json(name = "ru") String ru, @Json(name = "uk") String uk, @Json(name = "ro") String ro) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        Intrinsics.checkNotNullParameter(uk, "uk");
        this.en = en;
        this.ru = ru;
        this.uk = uk;
        this.ro = ro;
      }

      public final Name copy(@Json(name = "en") String en, @Json(name = "ru") String ru, @Json(name = "uk") String uk, @Json(name = "ro") String ro) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(ru, "ru");
        Intrinsics.checkNotNullParameter(uk, "uk");
        return new Name(en, ru, uk, ro);
      }

      @Override
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof Name)) {
          return false;
        }
        Name name = (Name) obj;
        if (!Intrinsics.areEqual(this.en, name.en)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.ru, name.ru)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.uk, name.uk)) {
          return false;
        }
        return Intrinsics.areEqual(this.ro, name.ro);
      }

      /**
       * Folds en, ru and uk with 31, and a null ro adds 0.
       */
      @Override
      public final int hashCode() {
        int hash = ((((this.en.hashCode() * 31) + this.ru.hashCode()) * 31) + this.uk.hashCode()) * 31;
        String ro = this.ro;
        return hash + (ro == null ? 0 : ro.hashCode());
      }

      @Override
      public final String toString() {
        return new StringBuilder("Name(en=").append(this.en).append(", ru=").append(this.ru).append(", uk=").append(this.uk).append(", ro=").append(this.ro).append(")").toString();
      }
    }

    public final String id;

    public final Name name;

    /**
     * Both values are required, and name is stored by reference.
     */
    public Tag(@Json(name = "id") String id, @Json(name = "name") Name name) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
    }

    public final Tag copy(@Json(name = "id") String id, @Json(name = "name") Name name) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      return new Tag(id, name);
    }

    /**
     * Compares id first and then name through Name.equals.
     */
    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Tag)) {
        return false;
      }
      Tag tag = (Tag) obj;
      if (!Intrinsics.areEqual(this.id, tag.id)) {
        return false;
      }
      return Intrinsics.areEqual(this.name, tag.name);
    }

    /**
     * Computes 31 * id.hashCode() + name.hashCode().
     */
    @Override
    public final int hashCode() {
      return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
      return "Tag(id=" + this.id + ", name=" + this.name + ")";
    }
  }

  /**
   * Required int. The adapter throws when the key is missing or null instead of falling back to 0.
   */
  public final int buffer;

  /**
   * Raw Lists of Station and Tag. The constructor stores the references it receives without making
   * a copy.
   */
  public final List stations;

  public final List tags;

  /**
   * buffer is a primitive, so only the two lists are null-checked.
   */
  public ConfigResponse(@Json(name = "buffer") int buffer, @Json(name = "stations") List<Station> stations, @Json(name = "tags") List<Tag> tags) {
    Intrinsics.checkNotNullParameter(stations, "stations");
    Intrinsics.checkNotNullParameter(tags, "tags");
    this.buffer = buffer;
    this.stations = stations;
    this.tags = tags;
  }

  public final ConfigResponse copy(@Json(name = "buffer") int buffer, @Json(name = "stations") List<Station> stations, @Json(name = "tags") List<Tag> tags) {
    Intrinsics.checkNotNullParameter(stations, "stations");
    Intrinsics.checkNotNullParameter(tags, "tags");
    return new ConfigResponse(buffer, stations, tags);
  }

  /**
   * buffer is compared first because it is the cheapest. The lists then compare element by element
   * in order.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConfigResponse)) {
      return false;
    }
    ConfigResponse configResponse = (ConfigResponse) obj;
    if (this.buffer != configResponse.buffer) {
      return false;
    }
    if (!Intrinsics.areEqual(this.stations, configResponse.stations)) {
      return false;
    }
    return Intrinsics.areEqual(this.tags, configResponse.tags);
  }

  /**
   * Equals 31 * (31 * buffer + stations.hashCode()) + tags.hashCode(). For example, buffer 2 with
   * two empty lists (each List hash is 1) gives 31 * (62 + 1) + 1 = 1954.
   */
  @Override
  public final int hashCode() {
    return this.tags.hashCode() + ((this.stations.hashCode() + this.buffer * 31) * 31);
  }

  /**
   * Nested stations and tags print through their own toString, so a full config yields a very long
   * string.
   */
  @Override
  public final String toString() {
    return "ConfigResponse(buffer=" + this.buffer + ", stations=" + this.stations + ", tags=" + this.tags + ")";
  }
}
