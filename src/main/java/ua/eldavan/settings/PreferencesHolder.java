package ua.eldavan.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings (FIRST_PLAYER_START: the battery-optimisation prompt is still due). */
public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(Context context) {
        // Its own "SETTINGS" file, kept apart from the config and favourites files.
        this.preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }
}
