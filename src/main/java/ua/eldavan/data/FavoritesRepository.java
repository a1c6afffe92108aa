package ua.eldavan.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.NotificationStyle;
import app.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;
import ua.eldavan.settings.LocaleProvider;

/**
 * The favourite stations: their ids in the user's order (FAVORITES_KEY, newest first) and each
 * one's data in the preference slot of its id, so the row can be shown before the config loads.
 */
public final class FavoritesRepository extends NotificationStyle {
    public static final String FAVORITES_KEY = "FAVORITES_KEY";

    public final SharedPreferences preferences;
    /** Upgrades of the stored data, indexed by PREFERENCES_VERSION_KEY; version 0 needs none. */
    public final Function0[] migrations = new Function0[1];

    public FavoritesRepository(Context context, LocaleProvider localeProvider) {
        super(localeProvider);
        this.preferences = context.getSharedPreferences("FAVORITES", Context.MODE_PRIVATE);
    }

    @Override
    public final SharedPreferences getPrefs() {
        return this.preferences;
    }

    public final ArrayList<Integer> getFavoriteIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // An empty preference splits to one blank, which is skipped.
        for (String id : this.preferences.getString(FAVORITES_KEY, "").split(" ")) {
            if (!id.isEmpty()) {
                // Each part must be a whole number; any other text throws NumberFormatException.
                ids.add(Integer.valueOf(id));
            }
        }
        return ids;
    }

    public final Station getStation(int id) {
        return loadStation(id);
    }

    public final void addFavorite(StationFull station) {
        ArrayList<Integer> ids = getFavoriteIds();
        // Boxed so remove(Object) drops the id; an int would remove by position instead.
        ids.remove(Integer.valueOf(station.id));
        // Newest first; adding an existing favourite again moves it to the front.
        ids.add(0, station.id);
        SharedPreferences.Editor editor = this.preferences.edit();
        // The data and the id list go through one editor, so a single apply writes both.
        saveStation(editor, station.id, station);
        editor.putString(FAVORITES_KEY, ViewUtils.encodeIds(ids));
        editor.apply();
    }

    public final void removeFavorite(int id) {
        ArrayList<Integer> ids = getFavoriteIds();
        ids.remove(Integer.valueOf(id));
        SharedPreferences.Editor editor = this.preferences.edit();
        // Null clears the station's stored data along with its id.
        saveStation(editor, id, null);
        editor.putString(FAVORITES_KEY, ViewUtils.encodeIds(ids));
        editor.apply();
    }

    /** Refreshes the stored data of the favourites from a newly loaded config. */
    public final void updateStations(List<StationFull> stations) {
        List<Integer> ids = getFavoriteIds();
        SharedPreferences.Editor editor = this.preferences.edit();
        for (StationFull station : stations) {
            // Refreshes only stations already in the favourites; the config never adds or removes
            // any.
            if (ids.contains(station.id)) {
                saveStation(editor, station.id, station);
            }
        }
        editor.apply();
    }
}
