/*
 * Function callbacks for the radio service, with one behaviour per type code fixed at
 * construction. Some build media items for the browser: type 1 from the loaded config, 2 from
 * stored recent ids matched against the current stations, 3 from a given station list. The others
 * act on the service or store and return Unit: 0 records an error with Crashlytics, 4 applies a
 * playback state, 6 sets the player volume, 7 refreshes the notification, 8 restarts the current
 * station, and 9 and any other code play the station passed in.
 */
package app.radio.service;

import app.device.DataStations;
import app.device.PlaybackState;
import app.device.PlayerMarker;

import app.radioplayer.ext.FavoritesStore;

import app.radio.media.RadioMediaExt;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

public final class ServiceCallbackFunction implements Function1 {
    /**
     * There is no case 5, so type 5 falls through to the default branch and expects a Station.
     */
    public final int type;
    public final RadioService service;

    public ServiceCallbackFunction(RadioService radioService, int type) {
        this.type = type;
        this.service = radioService;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RadioService radioService = this.service;
        switch (this.type) {
            case 0: {
                Throwable error = (Throwable) obj;
                FirebaseCrashlytics.getInstance().recordException(error);
                return unit;
            }
            case 1: {
                DataStations dataStations = (DataStations) obj;
                Config config = dataStations.config;
                Object result;
                // A null config yields an empty list rather than an error, so browser clients see
                // an empty node.
                if (config != null) {
                    Iterable stations = config.stations;
                    // collectionSizeOrDefault gives the collection's size, or 10 when the stations
                    // are only an Iterable; it just presizes the list.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
                    result = items;
                    for (Station station : (Iterable<Station>) stations) {
                        Context applicationContext = radioService.getApplicationContext();
                        items.add(RadioMediaExt.createStationItem(station, applicationContext));
                    }
                } else {
                    result = CollectionsKt.emptyList();
                }
                return result;
            }
            case 2: {
                // The result follows the set's iteration order, and ids with no matching station
                // are dropped without notice.
                Iterable recentIds = (Set) obj;
                ArrayList recentStations = new ArrayList<>();
                for (String recentId : (Iterable<String>) recentIds) {
                    Iterator iterator = radioService.stationsRepo.getCurrentStations().iterator();
                    Object found;
                    int stationId;
                    Integer parsedId;
                    // first station whose id equals the stored id
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        stationId = ((Station) found).id;
                        // toIntOrNull gives null for a non-numeric id, so for a stored id "abc"
                        // the loop runs to the end of the stations and found stays null; for "12"
                        // it stops on the first station with id 12.
                        parsedId = StringsKt.toIntOrNull(recentId);
                    } while (parsedId == null || stationId != parsedId.intValue());
                    Station station = (Station) found;
                    if (station != null) {
                        recentStations.add(station);
                    }
                }
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentStations, 10));
                for (Station station : (ArrayList<Station>) recentStations) {
                    Context applicationContext = radioService.getApplicationContext();
                    items.add(RadioMediaExt.createStationItem(station, applicationContext));
                }
                return items;
            }
            case 3: {
                Iterable stations = (List) obj;
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
                for (Station station : (Iterable<Station>) stations) {
                    Context applicationContext = radioService.getApplicationContext();
                    items.add(RadioMediaExt.createStationItem(station, applicationContext));
                }
                return items;
            }
            case 4: {
                PlaybackState playbackState = (PlaybackState) obj;
                radioService.applyPlaybackState(playbackState);
                return unit;
            }
            case 6: {
                Float volume = (Float) obj;
                radioService.getPlayer().setVolume(volume.floatValue());
                return unit;
            }
            case 7: {
                radioService.updateNotification();
                return unit;
            }
            case 8: {
                // Nothing plays when no station has been chosen yet.
                Station station = ((FavoritesStore) radioService.getSettings()).playbackState.station;
                if (station != null) {
                    ((FavoritesStore) radioService.getSettings()).play(station, false);
                }
                return unit;
            }
            case 9: {
                Station station = (Station) obj;
                PlayerMarker settings = radioService.getSettings();
                ((FavoritesStore) settings).play(station, false);
                return unit;
            }
            default: {
                Station station = (Station) obj;
                PlayerMarker settings = radioService.getSettings();
                ((FavoritesStore) settings).play(station, false);
                return unit;
            }
        }
    }
}
