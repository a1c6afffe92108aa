/*
 * Gives the NotificationStyle base class its preferences: a private SharedPreferences file named
 * PLAYER_STORAGE, opened once in the constructor and returned by getPrefs, with the locale
 * provider passed to the base.
 */
package detail;

import app.util2.NotificationStyle;

import android.content.Context;

import ua.eldavan.settings.LocaleProvider;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStorage extends NotificationStyle {
    public final SharedPreferences prefs;

    public PlayerStorage(Context context, LocaleProvider localeProvider) {
        super(localeProvider);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.prefs = context.getSharedPreferences("PLAYER_STORAGE", Context.MODE_PRIVATE);
    }

    @Override
    public final SharedPreferences getPrefs() {
        return this.prefs;
    }
}
