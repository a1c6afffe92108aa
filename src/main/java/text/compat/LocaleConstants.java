/*
 * Defines 0 as the left-to-right layout direction value.
 */
package text.compat;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final int LAYOUT_DIRECTION_LTR;

    static {
        LAYOUT_DIRECTION_LTR = 0;
        new Locale("", "");
    }
}
