/*
 * Builds one notification action from an icon resource id, a label and a PendingIntent. It
 * resolves the icon type so that a resource icon's id is kept in iconResourceId. The label is
 * capped by NotificationBuilder.limitCharSequence, and the action starts with empty extras and
 * enabled set.
 */
package app.util2;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public IconCompat icon;
    public final CharSequence label;
    public final Bundle extras;
    public final boolean enabled;
    public boolean needsRefresh;
    public int iconResourceId;

    public NotificationAction(final int n, final String s, final PendingIntent pendingIntent) {
        IconCompat iconCompat;
        // A resource id of 0 means no icon, which leaves iconResourceId at 0.
        if (n == 0) {
            iconCompat = null;
        } else {
            iconCompat = IconCompat.createWithResource(null, "", n);
        }
        final Bundle extras = new Bundle();
        this.needsRefresh = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int iconType = iconCompat.mType;
            // an unknown type is read from the platform icon
            if (iconType == -1) {
                int sdkInt = Build.VERSION.SDK_INT;
                // On 28 and up the type comes from IconTypes, on 23 to 27 from a reflective
                // getType call on the platform icon, and below 23 it stays -1.
                if (sdkInt >= 23) {
                    Object platformIcon = iconCompat.mObj1;
                    if (sdkInt >= 28) {
                        iconType = icons.IconTypes.getType(platformIcon);
                    } else {
                        try {
                            iconType = (Integer) platformIcon.getClass().getMethod("getType", (Class[]) null).invoke(platformIcon, (Object[]) null);
                        } catch (IllegalAccessException e) {
                            Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                            // Any of the caught reflection failures is logged and leaves the type
                            // at -1, so no resource id is recorded.
                            iconType = -1;
                        } catch (InvocationTargetException e) {
                            Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                            iconType = -1;
                        } catch (NoSuchMethodException e) {
                            Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                            iconType = -1;
                        }
                    }
                }
            }
            // Type 2 is IconCompat's resource type; only then is the resource id read.
            if (iconType == 2) {
                this.iconResourceId = iconCompat.getResId();
            }
        }
        this.label = NotificationBuilder.limitCharSequence(s);
        this.actionIntent = pendingIntent;
        this.extras = extras;
        this.enabled = true;
        this.needsRefresh = true;
    }
}
