package app.radio.media;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.Log;

import app.device.PlayerMarker;
import app.radio.stations.StationStore;
import app.radioplayer.ext.FavoritesStore;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import ua.eldavan.core.FavoritesInteractor;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.Tag;

/** The browse items of the media service (Android Auto) and the previous/next station rule. */
public final class RadioMediaExt {
    private RadioMediaExt() {}

    /** AlbumArtContentProvider's authority (see the manifest). */
    public static final String ART_AUTHORITY = "ua.eldavan.radioplayer.albumart";

    /**
     * A playable item; its media id is the station id, its icon the logo as Glide keeps it in the
     * cache dir, served by AlbumArtContentProvider. Loads the logo: not on the main thread.
     */
    public static MediaBrowserCompat.MediaItem createStationItem(Station station, Context context) {
        MediaDescriptionCompat.Builder description = new MediaDescriptionCompat.Builder()
                .setMediaId(String.valueOf(station.id))
                .setTitle(station.name)
                .setSubtitle(station.tag);
        try {
            // get() blocks until the download ends; on any failure the item is still built, only
            // without an icon.
            File logo = Glide.with(context).downloadOnly().load(station.logoUrl).submit().get();
            // The content URI's path is the cached file's path, which the provider maps back to
            // the file.
            description.setIconUri(new Uri.Builder().scheme("content").authority(ART_AUTHORITY).path(logo.getPath()).build());
        } catch (Exception e) {
            Log.w("RadioMediaExt", "Error loading image for " + station.name + ": " + e.getMessage());
        }
        return new MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /** A browsable folder of the stations that carry the tag; its media id is the tag id. */
    public static MediaBrowserCompat.MediaItem createTagItem(Tag tag) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(tag.id)
                .setTitle(tag.name)
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    /**
     * Plays the previous or the next station: within the favourites when the playing station is
     * one of two or more, else within all stations; nothing with fewer than two, the first one
     * when the playing station is not in the list.
     */
    public static void skipStation(PlayerMarker player, boolean previous, FavoritesInteractor interactor) {
        // Works only with these two stores; any other implementation throws ClassCastException.
        FavoritesStore store = (FavoritesStore) player;
        StationStore stationStore = (StationStore) interactor;
        Station current = store.playbackState.station;
        if (current == null) {
            return;
        }
        List<Station> stations = stationStore.getCurrentStations();
        // Null until the favourites subject has a value; then all stations are used.
        List<Station> favorites = (List<Station>) stationStore.favoriteStationsSubject.getValue();
        if (favorites != null && favorites.size() > 1 && indexOf(favorites, current) != -1) {
            stations = favorites;
        }
        // Stops here also when the chosen list is empty.
        if (stations.size() < 2) {
            return;
        }
        int index = indexOf(stations, current);
        if (index == -1) {
            store.play(stations.get(0), false);
            return;
        }
        int size = stations.size();
        // Wraps round. Example: 5 stations, index 0, previous gives (0 - 1 + 5) % 5 = 4; next at
        // index 4 gives 0.
        store.play(stations.get(previous ? (index - 1 + size) % size : (index + 1) % size), false);
    }

    static int indexOf(List<Station> stations, Station station) {
        for (int i = 0; i < stations.size(); i++) {
            // Matches by id, since the playing station can be a copy with the phone's location
            // rather than the list's own object.
            if (stations.get(i).id == station.id) {
                return i;
            }
        }
        return -1;
    }
}
