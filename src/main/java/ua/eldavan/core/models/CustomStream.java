/*
 * Immutable value describing a stream entry: a city, a latitude/longitude point with a radius, and
 * four strings (two stream variants, a current-song URL and a playlist URL). equals, hashCode and
 * toString cover all eight fields, and CustomStreamJsonAdapter converts it to and from JSON.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;


import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CustomStream {
   public final String city;
   public final double latitude;
   public final double longitude;
   public final double radius;
   public final String streamRegular;
   public final String streamHd;
   public final String currentSongUrl;
   public final String playlistUrl;

   /**
    * Stores the arguments as given, with no range check on the coordinates or the radius.
    */
   public CustomStream(String city, double latitude, double longitude, double radius, String streamRegular, String streamHd, String currentSongUrl, String playlistUrl) {
      super();
      this.city = city;
      this.latitude = latitude;
      this.longitude = longitude;
      this.radius = radius;
      this.streamRegular = streamRegular;
      this.streamHd = streamHd;
      this.currentSongUrl = currentSongUrl;
      this.playlistUrl = playlistUrl;
   }

   public int hashCode() {
      // partial folds the city and the three doubles with multiplier 31, and the return line
      // carries the chain on through the four strings. Double.valueOf(x).hashCode() XORs the upper
      // and lower 32 bits of the value's bit pattern: 0.0 gives 0, and 1.0 gives 1072693248.
      final int partial = (((this.city.hashCode() * 31 + Double.valueOf(this.latitude).hashCode()) * 31 + Double.valueOf(this.longitude).hashCode()) * 31 + Double.valueOf(this.radius).hashCode()) * 31;
      return ((((((partial) + this.streamRegular.hashCode()) * 31) + this.streamHd.hashCode()) * 31) + this.currentSongUrl.hashCode()) * 31 + this.playlistUrl.hashCode();
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("CustomStream(city=");
      sb.append(this.city);
      sb.append(", latitude=");
      sb.append(this.latitude);
      sb.append(", longitude=");
      sb.append(this.longitude);
      sb.append(", radius=");
      sb.append(this.radius);
      sb.append(", streamRegular=");
      sb.append(this.streamRegular);
      sb.append(", streamHd=");
      sb.append(this.streamHd);
      sb.append(", currentSongUrl=");
      sb.append(this.currentSongUrl);
      sb.append(", playlistUrl=");
      sb.append(this.playlistUrl);
      sb.append(')');
      return sb.toString();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CustomStream)) {
            return false;
         }

         CustomStream stream = (CustomStream)other;
         if (!Intrinsics.areEqual(this.city, stream.city)) {
            return false;
         }

         // Double.compare, unlike ==, counts NaN as equal to NaN and 0.0 as different from -0.0,
         // which keeps equals consistent with the bit-based hash above.
         if (Double.compare(this.latitude, stream.latitude) != 0) {
            return false;
         }

         if (Double.compare(this.longitude, stream.longitude) != 0) {
            return false;
         }

         if (Double.compare(this.radius, stream.radius) != 0) {
            return false;
         }

         if (!Intrinsics.areEqual(this.streamRegular, stream.streamRegular)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.streamHd, stream.streamHd)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.currentSongUrl, stream.currentSongUrl)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.playlistUrl, stream.playlistUrl)) {
            return false;
         }
      }

      return true;
   }
}
