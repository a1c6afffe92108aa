package ua.eldavan.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The last station config that loaded (STATIONS_KEY, as JSON) and the ids of the recently played
 * stations (RECENT_STATIONS_KEY, space-separated, newest first).
 */
public final class ConfigCache {
    public final SharedPreferences preferences;

    public ConfigCache(Context context) {
        this.preferences = context.getSharedPreferences("CONFIG_CACHE", Context.MODE_PRIVATE);
    }

    public final Set<String> recentIds() {
        String recent = this.preferences.getString("RECENT_STATIONS_KEY", "");
        // Splitting "" gives one empty string, which is removed below. Repeats are dropped and the
        // order is kept: "5 3 5" gives [5, 3].
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(recent.split(" ")));
        ids.remove("");
        return ids;
    }
}
