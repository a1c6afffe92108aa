/*
 * Maps the steps of the current-song lookup for one station, with the kind field picking the
 * branch. Kind 0 takes a URL and returns a Single: an empty OptionalValue for a blank URL,
 * otherwise the playListApi request whose song list is mapped by a new mapper of kind 1. That
 * branch turns the list into an OptionalValue holding the first song's detail, or an empty one.
 */
package detail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.device.OptionalValue;
import app.radioplayer.ext.DispatchFunction;
import kotlin.text.StringsKt;

import android.util.Log;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ua.eldavan.core.models.Station;
import ua.eldavan.network.SongNetwork;

public final class StationDetailMapper implements Function1 {
    // 0: maps the current song url to a request, otherwise maps the loaded song list
    public final int kind;
    public final Station station;
    public final DetailRepository repository;

    public StationDetailMapper(Station station, DetailRepository detailRepository, int kind) {
        this.kind = kind;
        this.station = station;
        this.repository = detailRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                // isBlank treats an empty or whitespace-only URL, such as "  ", as missing, so no
                // request is made.
                if (StringsKt.isBlank(url)) {
                    Log.d("DetailRepository", "Empty currentSongUrl for station " + this.station.id);
                    return Single.just(new OptionalValue(null));
                }
                DetailRepository detailRepository = this.repository;
                Single currentSong = detailRepository.playListApi.getCurrentSong(url);
                return currentSong.map(new DispatchFunction(8, new StationDetailMapper(this.station, detailRepository, 1)));
            }
            default: {
                List<SongNetwork> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "songList");
                // An empty list yields an empty OptionalValue rather than an error; otherwise only
                // the first song is used.
                if (list.isEmpty()) {
                    Log.d("DetailRepository", "Empty song list for station " + this.station.id);
                    return new OptionalValue(null);
                }
                SongNetwork songNetwork = CollectionsKt.first(list);
                String logoUrl = this.station.logoUrl;
                return new OptionalValue(DetailRepository.toSongDetail(songNetwork, logoUrl, this.station.id));
            }
        }
    }
}
