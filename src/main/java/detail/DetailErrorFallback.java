/*
 * Supplies a replacement result when the detail-loading chain in DetailRepository.loadDetail
 * fails, so the stream emits a PlaylistDetail instead of an error. It prefers the detail handed in
 * at construction, then tries the repository's fetchPlaylist synchronously, and if both give
 * nothing it builds a station-only entry. Notification bitmaps are loaded through
 * buildNotification, which blocks the calling thread.
 */
package detail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.device.PlaybackDetail;
import app.device.PlaybackDetailNotify;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ua.eldavan.core.models.Station;

public final class DetailErrorFallback implements Function {
    public final PlaybackDetail detail;
    public final DetailRepository repository;
    public final Station station;

    public DetailErrorFallback(PlaybackDetail playbackDetail, DetailRepository detailRepository, Station station) {
        this.detail = playbackDetail;
        this.repository = detailRepository;
        this.station = station;
    }

    @Override
    public final Object apply(Object obj) {
        // The error itself is only checked for null and then ignored; an argument that is not a
        // Throwable fails the cast.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        PlaybackDetail playbackDetail = this.detail;
        DetailRepository detailRepository = this.repository;
        Station station = this.station;
        if (playbackDetail == null) {
            try {
                // blockingGet waits on the current thread; any failure here is swallowed and
                // leaves the detail null.
                playbackDetail = ((PlaylistDetail) detailRepository.fetchPlaylist(station).blockingGet()).detail;
            } catch (Exception unused) {
            }
        }
        if (playbackDetail == null) {
            // nothing known about the song: show the station itself
            String format = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            PlaybackDetail stationDetail = new PlaybackDetail(Integer.valueOf(station.id), station.name, station.tag, station.logoUrl, station.logoUrl, format);
            ArrayList list = CollectionsKt.arrayListOf(new PlaybackDetail[]{stationDetail});
            String logoUrl = station.logoUrl;
            // The station logo serves as both image and fallback; true flags the notification as
            // station info rather than a song.
            PlaybackDetailNotify notification = detailRepository.buildNotification(logoUrl, station.name, station.tag, logoUrl, true);
            return new PlaylistDetail(list, stationDetail, notification);
        }
        String logoUrl = station.logoUrl;
        // A known detail gets an empty playlist, and its notification still uses the station logo
        // rather than the song cover.
        return new PlaylistDetail(kotlin.collections.EmptyList.INSTANCE, playbackDetail, detailRepository.buildNotification(logoUrl, playbackDetail.title, playbackDetail.subtitle, logoUrl, false));
    }
}
