/*
 * Reads three theme attributes and the display density once, at construction, into final fields.
 * The flag is true only for a resolved boolean with non-zero data; each integer takes the resolved
 * raw data, or 0 when unresolved.
 */
package ui.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.ThemeUtils;

public final class ThemeAttributes {
    public final boolean boolFlag;
    public final int intValueOne;
    public final int intValueTwo;
    public final float density;

    public ThemeAttributes(Context context) {
        TypedValue v1 = ThemeUtils.resolveAttribute(context, 2130968881);
        boolean flag = false;
        if (v1 != null && v1.type == TypedValue.TYPE_INT_BOOLEAN) {
            flag = v1.data != 0;
        }
        this.boolFlag = flag;

        TypedValue v2 = ThemeUtils.resolveAttribute(context, 2130968880);
        this.intValueOne = v2 != null ? v2.data : 0;

        TypedValue v3 = ThemeUtils.resolveAttribute(context, 2130968773);
        this.intValueTwo = v3 != null ? v3.data : 0;

        this.density = context.getResources().getDisplayMetrics().density;
    }
}
