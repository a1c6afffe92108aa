/*
 * Describes one playback item as an immutable value: a station id, title, subtitle, logo,
 * retreatUrl and time. The constructor rejects a null title, subtitle, logo or retreatUrl.
 * stationId and time may be null.
 */
package app.device;

public final class PlaybackDetail {
    /**
     * Nullable: equals treats two null ids as equal, and hashCode maps null to 0.
     */
    public final Integer stationId;
    public final String title;
    public final String subtitle;
    public final String logo;
    public final String retreatUrl;
    public final String time;

    public PlaybackDetail(Integer stationId, String title, String subtitle, String logo, String retreatUrl, String time) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retreatUrl, "retreatUrl");
        this.stationId = stationId;
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.retreatUrl = retreatUrl;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackDetail)) {
            return false;
        }
        PlaybackDetail playbackDetail = (PlaybackDetail) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.stationId, playbackDetail.stationId) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, playbackDetail.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, playbackDetail.subtitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.logo, playbackDetail.logo) && kotlin.jvm.internal.Intrinsics.areEqual(this.retreatUrl, playbackDetail.retreatUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.time, playbackDetail.time);
    }

    @Override
    public final int hashCode() {
        Integer stationId = this.stationId;
        // Fields are combined in declaration order. Each step multiplies the running hash by 31
        // and adds the next field's hash, and time's hash is added last.
        return this.time.hashCode() + (((((((((stationId == null ? 0 : stationId.hashCode()) * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.logo.hashCode()) * 31) + this.retreatUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints every field, with null ones shown as null.
        return "PlaybackDetail(stationId=" + this.stationId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", logo=" + this.logo + ", retreatUrl="
                + this.retreatUrl + ", time=" + this.time + ")";
    }
}
