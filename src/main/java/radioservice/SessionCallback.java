/*
 * Turns media-session transport commands into calls on the service's settings object, cast to
 * FavoritesStore, whose playback state holds the current station. Play and pause act only when
 * that state already has a station, so with nothing selected they do nothing. Stop is handled as a
 * pause. Skips, media-id playback and custom actions are handed to helpers that get the store or
 * service together with the station repository.
 */
package radioservice;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import app.radio.media.RadioMediaExt;
import app.radio.service.ServiceHolder;
import app.radio.service.StationSearchFunction;
import app.radioplayer.ext.FavoritesStore;

import java.util.List;

import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

/**
 * The media session's transport controls (notification, Android Auto, Bluetooth): play, pause,
 * stop, previous/next station, play by media id or by a spoken name, and the HD action.
 */
public final class SessionCallback extends MediaSessionCompat.Callback {
    public final RadioService service;

    public SessionCallback(RadioService service) {
        this.service = service;
    }

    FavoritesStore store() {
        // The cast assumes getSettings returns a FavoritesStore; any other object throws
        // ClassCastException on the first command.
        return (FavoritesStore) this.service.getSettings();
    }

    @Override
    public void onPlay() {
        Station station = store().playbackState.station;
        if (station != null) {
            store().play(station, false);
        }
    }

    @Override
    public void onPause() {
        Station station = store().playbackState.station;
        if (station != null) {
            store().pause(station);
        }
    }

    @Override
    public void onStop() {
        // Stop reuses pause, including its check that a station is present.
        onPause();
    }

    @Override
    public void onSkipToNext() {
        // The boolean picks the direction: false here for next, and true below for previous.
        RadioMediaExt.skipStation(store(), false, this.service.stationsRepo);
    }

    @Override
    public void onSkipToPrevious() {
        RadioMediaExt.skipStation(store(), true, this.service.stationsRepo);
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        // The lookup by media id runs over the repository's current stations and is left entirely
        // to StationSearchFunction.
        new StationSearchFunction(mediaId, this.service, 1).invoke(this.service.stationsRepo.getCurrentStations());
    }

    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
        // The first station whose name contains the query, ignoring case, is played. A null query
        // or no match falls back to onPlay, which resumes the current station if there is one.
        for (Station station : (List<Station>) this.service.stationsRepo.getCurrentStations()) {
            if (query != null && station.name.toLowerCase().contains(query.toLowerCase())) {
                store().play(station, false);
                return;
            }
        }
        onPlay();
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        // A new ServiceHolder is built for each action and given the service's player, and it
        // decides what the action does.
        new ServiceHolder(this.service).onCustomAction(this.service.getPlayer(), action, extras);
    }
}
