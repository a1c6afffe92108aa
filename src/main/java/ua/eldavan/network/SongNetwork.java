/*
 * Holds one song entry from the network as four nullable strings: time, singer, song and cover.
 * The @Json names on the constructor parameters match the keys read and written by
 * SongNetworkJsonAdapter. equals, hashCode and toString compare, combine or print all four fields,
 * with null handled as an ordinary value.
 */
package ua.eldavan.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SongNetwork {

    public final String time;

    public final String singer;

    public final String song;

    public final String cover;

    public SongNetwork(@Json(name = "time") final String time, @Json(name = "singer") final String singer, @Json(name = "song") final String song, @Json(name = "cover") final String cover) {
        this.time = time;
        this.singer = singer;
        this.song = song;
        this.cover = cover;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SongNetwork(time=");
        sb.append(time);
        sb.append(", singer=");
        sb.append(singer);
        sb.append(", song=");
        sb.append(song);
        sb.append(", cover=");
        sb.append(cover);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Builds a new instance from the four arguments given and does not take any value from this
     * one.
     */
    public final SongNetwork copy(@Json(name = "time") String time, @Json(name = "singer") String singer, @Json(name = "song") String song, @Json(name = "cover") String cover) {
        return new SongNetwork(time, singer, song, cover);
    }

    @Override
    public final boolean equals(final Object other) {
        // Matching is by value: two instances are equal only when all four fields are equal, and
        // two nulls count as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongNetwork)) {
            return false;
        }
        SongNetwork songNetwork = (SongNetwork) other;
        if (!Intrinsics.areEqual(this.time, songNetwork.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.singer, songNetwork.singer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.song, songNetwork.song)) {
            return false;
        }
        return Intrinsics.areEqual(this.cover, songNetwork.cover);
    }

    @Override
    public final int hashCode() {
        String time = this.time;
        // Each field is folded in as (acc + fieldHash) * 31, with null counting as 0. For example,
        // time "a" (hash 97) with the other fields null gives 97 * 31 * 31 * 31 = 2889727. Large
        // values wrap around silently in int arithmetic.
        int hashTime = (time == null ? 0 : time.hashCode()) * 31;
        String singer = this.singer;
        int hashSinger = (hashTime + (singer == null ? 0 : singer.hashCode())) * 31;
        String song = this.song;
        int hashSong = (hashSinger + (song == null ? 0 : song.hashCode())) * 31;
        String cover = this.cover;
        return hashSong + (cover != null ? cover.hashCode() : 0);
    }
}
