/*
 * Builds playback details and media notifications for a station. loadCurrentSong and loadDetail
 * each choose a URL, preferring the nearest custom stream's value over the station's own, then
 * feed it into an RxJava Single chain; loadDetail ends in DetailErrorFallback so failures become a
 * substitute result. buildNotification and loadBitmap fetch images with Glide synchronously, so
 * any chain that reaches them blocks the thread it runs on.
 */
package detail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.device.PlaybackAction;
import app.device.PlaybackDetail;
import app.device.PlaybackDetailNotify;
import app.radioplayer.ext.DispatchFunction;
import app.radioplayer.ext.VolumeFadeAction;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ua.eldavan.core.models.CustomStream;
import ua.eldavan.core.models.Station;
import ua.eldavan.network.SongNetwork;
import ua.eldavan.player.repositories.PlayListApi;

public final class DetailRepository {
    public final Context context;
    public final PlayListApi playListApi;

    public DetailRepository(Context context, PlayListApi playListApi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playListApi, "playListApi");
        this.context = context;
        this.playListApi = playListApi;
    }

    /**
     * Makes a playlist whose one entry is the station itself, stamped with the current device time
     * as HH:mm, e.g. 14:05, and paired with a station-info notification.
     */
    public static final PlaylistDetail buildDefaultDetail(DetailRepository detailRepository, Station station) {
        String format = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        PlaybackDetail playbackDetail = new PlaybackDetail(Integer.valueOf(station.id), station.name, station.tag, station.logoUrl, station.logoUrl, format);
        ArrayList list = CollectionsKt.arrayListOf(new PlaybackDetail[]{playbackDetail});
        return new PlaylistDetail(list, playbackDetail, detailRepository.buildNotification(station.logoUrl, station.name, station.tag, station.logoUrl, true));
    }

    /**
     * Loads a size-by-size bitmap, trying url first and fallbackUrl after any exception; if both
     * fail, the second exception is rethrown wrapped in a RuntimeException. get() blocks until the
     * image is ready.
     */
    public final Bitmap loadBitmap(String url, int size, String fallbackUrl) {
        Bitmap bitmap;
        Context context = this.context;
        try {
            bitmap = Glide.with(context).asBitmap().load(url).submit(size, size).get();
        } catch (Exception unused) {
            // retry with the fallback image
            try {
                bitmap = Glide.with(context).asBitmap().load(fallbackUrl).submit(size, size).get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

    public final Single loadCurrentSong(Station station) {
        String songUrl;
        Intrinsics.checkNotNullParameter(station, "station");
        CustomStream nearestCustomStream = station.getNearestCustomStream();
        // A custom stream overrides the station URL only when its own currentSongUrl is non-null;
        // a blank value is still passed on and handled by StationDetailMapper.
        if (nearestCustomStream != null) {
            songUrl = nearestCustomStream.currentSongUrl;
            if (songUrl == null) {
                songUrl = station.currentSongUrl;
            }
        } else {
            songUrl = station.currentSongUrl;
        }
        Single just = Single.just(songUrl);
        // Kind 0 selects the mapper branch that turns the URL into a song request or an empty
        // OptionalValue.
        StationDetailMapper stationDetailMapper = new StationDetailMapper(station, this, 0);
        Single flatMap = just.flatMap(new DispatchFunction(5, stationDetailMapper));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    public final PlaybackDetailNotify buildNotification(String url, String title, String subtitle, String fallbackUrl, boolean stationInfo) {
        // Two sizes are loaded, 500 and 144 pixels square, each with its own Glide request and
        // fallback; if both URLs fail, the exception escapes this method.
        Bitmap largeBitmap = loadBitmap(url, 500, fallbackUrl);
        Bitmap smallBitmap = loadBitmap(url, 144, fallbackUrl);
        return new PlaybackDetailNotify(title, subtitle, largeBitmap, smallBitmap, stationInfo);
    }

    public final Single loadDetail(Station station, PlaybackDetail playbackDetail) {
        String playlistUrl;
        Intrinsics.checkNotNullParameter(station, "station");
        CustomStream nearestCustomStream = station.getNearestCustomStream();
        if (nearestCustomStream != null) {
            playlistUrl = nearestCustomStream.playlistUrl;
            if (playlistUrl == null) {
                playlistUrl = station.playlistUrl;
            }
        } else {
            playlistUrl = station.playlistUrl;
        }
        Single just = Single.just(playlistUrl);
        PlaybackAction playbackAction = new PlaybackAction(1, this);
        Single flatMap = just.flatMap(new DispatchFunction(6, playbackAction));
        VolumeFadeAction volumeFadeAction = new VolumeFadeAction(playbackDetail, this, station, 1);
        Single map = flatMap.map(new DispatchFunction(7, volumeFadeAction));
        DetailErrorFallback detailErrorFallback = new DetailErrorFallback(playbackDetail, this, station);
        // onErrorReturn replaces any upstream error with DetailErrorFallback's result; if the
        // fallback itself throws, for example from loadBitmap, the Single still fails.
        Single onErrorReturn = map.onErrorReturn(detailErrorFallback);
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }

    public final Single fetchPlaylist(Station station) {
        Intrinsics.checkNotNullParameter(station, "station");
        // Single.create defers buildDefaultDetail until subscription, so the bitmap loads run on
        // the subscribing thread and each subscription rebuilds the result.
        Single single = Single.create(emitter -> emitter.onSuccess(buildDefaultDetail(this, station)));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    /**
     * Converts one network song into a PlaybackDetail: a null cover, song or singer becomes an
     * empty string, a null time becomes the current HH:mm, and the station logo is kept as the
     * second image.
     */
    public static PlaybackDetail toSongDetail(SongNetwork songNetwork, String logoUrl, int stationId) {
        String cover = songNetwork.cover;
        if (cover == null) {
            cover = "";
        }
        String song = songNetwork.song;
        if (song == null) {
            song = "";
        }
        String singer = songNetwork.singer;
        if (singer == null) {
            singer = "";
        }
        String time = songNetwork.time;
        if (time == null) {
            time = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        }
        Intrinsics.checkNotNull(time);
        return new PlaybackDetail(stationId, song, singer, cover, logoUrl, time);
    }
}
