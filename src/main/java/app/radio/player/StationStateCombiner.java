package app.radio.player;

import java.util.ArrayList;
import java.util.List;

import app.device.PlaybackDetail;
import kotlin.jvm.functions.Function4;
import ua.eldavan.core.models.Station;

/**
 * The player's lists from the enabled stations, the favourites, the current station and its song:
 * the strip (the current one selected) and the carousel, whose covers repeat ten times so that it
 * can be swiped round; the current station shows its song's cover.
 */
public final class StationStateCombiner implements Function4 {
    public final PlayerViewModel viewModel;

    public StationStateCombiner(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object enabled, Object favorites, Object current, Object detail) {
        Station station = (Station) current;
        List<Station> favoriteList = (List<Station>) favorites;
        boolean isFavorite = false;
        for (Station favorite : favoriteList) {
            if (favorite.id == station.id) {
                isFavorite = true;
            }
        }
        // The favourites get a strip and covers of their own, built the same way as those of all
        // enabled stations.
        return new Stations(station, selectable((List<Station>) enabled, station), selectable(favoriteList, station),
                covers((List<Station>) enabled, station, (PlaybackDetail) detail), covers(favoriteList, station, (PlaybackDetail) detail),
                !favoriteList.isEmpty(), isFavorite);
    }

    static List<SelectableStation> selectable(List<Station> stations, Station current) {
        ArrayList<SelectableStation> list = new ArrayList<>(stations.size());
        for (Station station : stations) {
            // Selected by id, so a copy of the current station still counts.
            list.add(new SelectableStation(station, station.id == current.id));
        }
        return list;
    }

    static List<Cover> covers(List<Station> stations, Station current, PlaybackDetail detail) {
        // Example: 4 stations give 40 covers, copy k at positions 4k to 4k + 3.
        ArrayList<Cover> list = new ArrayList<>(stations.size() * 10);
        for (int copy = 0; copy < 10; copy++) {
            for (Station station : stations) {
                // The song's cover shows only when the detail is for this very station and has a
                // non-empty logo; otherwise the station's logo.
                boolean song = station.id == current.id && detail.stationId != null && detail.stationId == station.id && detail.logo.length() > 0;
                list.add(new Cover(song ? detail.logo : station.logoUrl, station.logoUrl, station));
            }
        }
        return list;
    }
}
