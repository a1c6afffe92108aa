package app.device;

public final class PlaybackDetail {
    public final Integer stationId;
    public final String title;
    public final String subtitle;
    public final String logo;
    public final String retreatUrl;
    public final String time;

    public PlaybackDetail(Integer stationId, String title, String subtitle, String logo, String retreatUrl, String time) {
        // Every string except time must be non-null.
        m5.g_2.f(title, "title");
        m5.g_2.f(subtitle, "subtitle");
        m5.g_2.f(logo, "logo");
        m5.g_2.f(retreatUrl, "retreatUrl");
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
        return m5.g_2.a(this.stationId, playbackDetail.stationId) && m5.g_2.a(this.title, playbackDetail.title) && m5.g_2.a(this.subtitle, playbackDetail.subtitle) && m5.g_2.a(this.logo, playbackDetail.logo) && m5.g_2.a(this.retreatUrl, playbackDetail.retreatUrl) && m5.g_2.a(this.time, playbackDetail.time);
    }

    @Override
    public final int hashCode() {
        Integer stationId = this.stationId;
        // The fields are chained with multiplier 31, and time is added last without a multiplier.
        return this.time.hashCode() + i0.a_2.f(i0.a_2.f(i0.a_2.f(i0.a_2.f((stationId == null ? 0 : stationId.hashCode()) * 31, 31, this.title), 31, this.subtitle), 31, this.logo), 31, this.retreatUrl);
    }

    @Override
    public final String toString() {
        return "PlaybackDetail(stationId=" + this.stationId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", logo=" + this.logo + ", retreatUrl="
                + this.retreatUrl + ", time=" + this.time + ")";
    }
}
