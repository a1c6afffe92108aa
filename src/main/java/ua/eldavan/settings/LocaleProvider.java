package ua.eldavan.settings;

import android.content.Context;

import java.util.Locale;

import region.Region;

/**
 * Tells which language the station names and tags are shown in: the phone's language when the
 * config has it, English otherwise.
 */
public final class LocaleProvider {
    public final Context context;

    public LocaleProvider(Context context) {
        this.context = context;
    }

    public final Region getRegion() {
        // Only the language is compared, so "uk" with any country gives UK.
        Locale locale = this.context.getResources().getConfiguration().locale;
        switch (locale.getLanguage()) {
            case "uk":
                return Region.UK;
            case "ru":
                return Region.RU;
            case "ro":
                return Region.RO;
            default:
                // Any unlisted language, English included, falls back to EN.
                return Region.EN;
        }
    }
}
