package detail;

import app.util2.NotificationStyle;

import android.content.Context;

import i18n.LocaleProvider;

import prefs.PreferencesStore;
import prefs.PreferencesStoreBuilder;

import checks.NullChecks;

/**
 * NotificationStyle reads its preferences through getPrefs. This class supplies one store built
 * under the fixed name "PLAYER_STORAGE", so every instance uses that same name.
 */
public final class PlayerStorage extends NotificationStyle {
    public final PreferencesStore prefs;

    public PlayerStorage(Context context, LocaleProvider localeProvider) {
        super(localeProvider);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(localeProvider, "localeProvider");
        PreferencesStoreBuilder preferencesStoreBuilder = new PreferencesStoreBuilder(context);
        preferencesStoreBuilder.name = "PLAYER_STORAGE";
        this.prefs = preferencesStoreBuilder.build();
    }

    @Override
    public final PreferencesStore getPrefs() {
        return this.prefs;
    }
}
