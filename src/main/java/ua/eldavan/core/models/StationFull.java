/*
 * Holds one station record with its names object, tag data, stream and logo URLs and a favorite
 * flag, as a value type that Moshi builds from JSON through the generated StationFullJsonAdapter.
 * The constructor rejects null for six reference arguments but accepts null for names, tags and
 * customStreams. equals, hashCode and toString all cover the same thirteen fields in declaration
 * order. favorite is the only non-final field, and since it takes part in equals and hashCode,
 * changing it changes both results for an existing instance.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi finds the adapter by the class name plus JsonAdapter in the same package, so the
 * constructor below must keep the parameter list that StationFullJsonAdapter.fromJson calls.
 */
@JsonClass(generateAdapter = true)
public final class StationFull {
    public final int id;
    public final Names names;
    public final boolean enabled;
    public final int sortingId;
    public final List filteringTags;
    public final Tags tags;
    public final String logoUrl;
    public final String streamRegular;
    public final String streamHd;
    /**
     * The only list field that may be null: the adapter leaves it null when the key is absent or
     * explicitly null.
     */
    public final List customStreams;
    /**
     * Mutable and part of hashCode, so setting it on an instance already used as a HashMap key or
     * HashSet element moves it to a different hash than the one it was stored under.
     */
    public boolean favorite;
    public final String currentSongUrl;
    public final String playlistUrl;

    /**
     * Parameter order must match the call in StationFullJsonAdapter.fromJson. names and tags are
     * not checked here, yet hashCode dereferences both.
     */
    public StationFull(int id, Names names, boolean enabled, int sortingId, List filteringTags, Tags tags, String logoUrl, String streamRegular, String streamHd, List customStreams, boolean favorite, String currentSongUrl, String playlistUrl) {
        // checkNotNullParameter throws NullPointerException naming the parameter when the argument
        // is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(filteringTags, "filteringTags");
        Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
        Intrinsics.checkNotNullParameter(streamRegular, "streamRegular");
        Intrinsics.checkNotNullParameter(streamHd, "streamHd");
        Intrinsics.checkNotNullParameter(currentSongUrl, "currentSongUrl");
        Intrinsics.checkNotNullParameter(playlistUrl, "playlistUrl");
        this.id = id;
        this.names = names;
        this.enabled = enabled;
        this.sortingId = sortingId;
        this.filteringTags = filteringTags;
        this.tags = tags;
        this.logoUrl = logoUrl;
        this.streamRegular = streamRegular;
        this.streamHd = streamHd;
        this.customStreams = customStreams;
        this.favorite = favorite;
        this.currentSongUrl = currentSongUrl;
        this.playlistUrl = playlistUrl;
    }

    /**
     * Folds each field in declaration order as h = h * 31 + fieldHash, with int overflow wrapping
     * silently; for example id 2 and a names hash of 7 give 2 * 31 + 7 = 69 before the next
     * multiply. Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does. Calling
     * this with a null names or tags throws NullPointerException.
     */
    @Override
    public int hashCode() {
        int idHash = this.id * 31;
        int namesHash = ((((this.names.hashCode() + idHash) * 31) + (this.enabled ? 1231 : 1237)) * 31 + this.sortingId) * 31;
        int filteringTagsHash = (this.filteringTags.hashCode() + namesHash) * 31;
        int streamsHash = (((((((this.tags.hashCode() + filteringTagsHash) * 31) + this.logoUrl.hashCode()) * 31) + this.streamRegular.hashCode()) * 31) + this.streamHd.hashCode()) * 31;
        // Of the reference fields only customStreams is null-tolerant here: a null list adds 0.
        List customStreams = this.customStreams;
        return this.playlistUrl.hashCode() + ((((streamsHash + (customStreams == null ? 0 : customStreams.hashCode())) * 31 + (this.favorite ? 1231 : 1237)) * 31) + this.currentSongUrl.hashCode()) * 31;
    }

    /**
     * Produces text such as "StationFull(id=1, names=..., enabled=true, ...)", using each field's
     * own toString and "null" for a null customStreams.
     */
    @Override
    public String toString() {
        int id = this.id;
        Names names = this.names;
        boolean enabled = this.enabled;
        int sortingId = this.sortingId;
        List filteringTags = this.filteringTags;
        Tags tags = this.tags;
        String logoUrl = this.logoUrl;
        String streamRegular = this.streamRegular;
        String streamHd = this.streamHd;
        List customStreams = this.customStreams;
        boolean favorite = this.favorite;
        String currentSongUrl = this.currentSongUrl;
        String playlistUrl = this.playlistUrl;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StationFull(id=");
        stringBuilder.append(id);
        stringBuilder.append(", names=");
        stringBuilder.append(names);
        stringBuilder.append(", enabled=");
        stringBuilder.append(enabled);
        stringBuilder.append(", sortingId=");
        stringBuilder.append(sortingId);
        stringBuilder.append(", filteringTags=");
        stringBuilder.append(filteringTags);
        stringBuilder.append(", tags=");
        stringBuilder.append(tags);
        stringBuilder.append(", logoUrl=");
        stringBuilder.append(logoUrl);
        stringBuilder.append(", streamRegular=");
        stringBuilder.append(streamRegular);
        stringBuilder.append(", streamHd=");
        stringBuilder.append(streamHd);
        stringBuilder.append(", customStreams=");
        stringBuilder.append(customStreams);
        stringBuilder.append(", favorite=");
        stringBuilder.append(favorite);
        stringBuilder.append(", currentSongUrl=");
        stringBuilder.append(currentSongUrl);
        stringBuilder.append(", playlistUrl=");
        stringBuilder.append(playlistUrl);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Returns at the first field that differs, checked in declaration order. Reference fields go
     * through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on
     * this object's value, so a null customStreams matches only another null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(object instanceof StationFull)) {
            return false;
        }
        StationFull stationFull = (StationFull) object;
        if (this.id != stationFull.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.names, stationFull.names)) {
            return false;
        }
        if (this.enabled != stationFull.enabled) {
            return false;
        }
        if (this.sortingId != stationFull.sortingId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteringTags, stationFull.filteringTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, stationFull.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, stationFull.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamRegular, stationFull.streamRegular)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamHd, stationFull.streamHd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customStreams, stationFull.customStreams)) {
            return false;
        }
        if (this.favorite != stationFull.favorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSongUrl, stationFull.currentSongUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.playlistUrl, stationFull.playlistUrl);
    }
}
