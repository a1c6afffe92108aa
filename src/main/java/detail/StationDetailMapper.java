package detail;

import checks.NullChecks;
import collections.CollectionUtils;
import app.device.OptionalValue;
import app.radioplayer.ext.DispatchFunction;
import strings.StringUtils;

import android.util.Log;

import io.reactivex.Single;

import java.util.List;

import util.Invokable;

import ua.eldavan.core.models.Station;
import ua.eldavan.network.SongNetwork;

/**
 * Kind 0 maps a current-song URL to a Single, so it fits flatMap. Every other kind maps a song
 * list straight to an OptionalValue, so those fit map.
 */
public final class StationDetailMapper implements Invokable {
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
                // Kind 0 expects a String here; any other type fails the cast.
                String url = (String) obj;
                NullChecks.checkParameter(url, "it");
                if (StringUtils.isBlank(url)) {
                    Log.d("DetailRepository", "Empty currentSongUrl for station " + this.station.stationId);
                    // A blank URL gives an empty OptionalValue and makes no network call.
                    return Single.just(new OptionalValue(null));
                }
                DetailRepository detailRepository = this.repository;
                Single currentSong = detailRepository.playListApi.getCurrentSong(url);
                // The response goes through a kind-1 copy of this mapper for the same station,
                // which keeps only the first song.
                return currentSong.map(new DispatchFunction(8, new StationDetailMapper(this.station, detailRepository, 1)));
            }
            default: {
                List<SongNetwork> list = (List) obj;
                NullChecks.checkParameter(list, "songList");
                if (list.isEmpty()) {
                    Log.d("DetailRepository", "Empty song list for station " + this.station.stationId);
                    return new OptionalValue(null);
                }
                // Only the first song counts; the rest of the list is ignored.
                SongNetwork songNetwork = (SongNetwork) CollectionUtils.first(list);
                String logoUrl = this.station.logoUrl;
                return new OptionalValue(DetailRepository.toSongDetail(songNetwork, logoUrl, this.station.stationId));
            }
        }
    }
}
