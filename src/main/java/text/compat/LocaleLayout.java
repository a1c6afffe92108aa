/*
 * Asks Android's TextUtils for the layout direction of a locale.
 */
package text.compat;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LocaleLayout {
    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
