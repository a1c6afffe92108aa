/*
 * Collects notification fields, then build turns them into a platform Notification. build passes
 * this builder to com.facebook.w_2 and lets the style populate the Notification.Builder held in
 * its e_3 field. It then builds that builder and records the style's template name in the result's
 * extras. setStyle keeps the builder and its style pointing at each other.
 */
package app.util2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final Notification notification;
    public final Context context;
    public final boolean initialized;
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public Bundle extras;
    public final ArrayList actions;
    public NotificationStyle style;
    public String category;
    public String channelId;
    public int number;
    public boolean showWhen;
    public boolean localOnly;
    public int priority;
    public int color;
    public final ArrayList invisibleActions;

    public final ArrayList persons;
    public final ArrayList tickerItems;

    public NotificationBuilder(final Context context, final String channelId) {
        this.actions = new ArrayList();
        this.persons = new ArrayList();
        this.tickerItems = new ArrayList();
        this.showWhen = true;
        this.localOnly = false;
        this.color = 0;
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        // New notifications are stamped with the current time and start with audioStreamType -1.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.number = 0;
        this.invisibleActions = new ArrayList();
        this.initialized = true;
    }

    /**
     * Caps text at 5120 chars: a 6000-char label keeps its first 5120, while shorter text and null
     * come back unchanged.
     */
    public static CharSequence limitCharSequence(final CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        if (charSequence.length() > 5120) {
            return charSequence.subSequence(0, 5120);
        }
        return charSequence;
    }

    public final Notification build() {
        final com.facebook.w_2 compatBuilder = new com.facebook.w_2(this);
        final NotificationBuilder notificationBuilder = (NotificationBuilder)compatBuilder.f;
        NotificationStyle style;
        if ((style = notificationBuilder.style) != null) {
            style.populate(compatBuilder);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        final Notification.Builder builder = (Notification.Builder)compatBuilder.e_3;
        final Notification notification;
        if (sdkInt >= 26) {
            notification = builder.build();
        }
        else if (sdkInt >= 24) {
            notification = builder.build();
        }
        else {
            // Below API 24 the extras held in w_2's j field are set on the builder before
            // building; newer levels build straight away.
            builder.setExtras((Bundle)compatBuilder.j);
            notification = builder.build();
        }
        if (style != null) {
            notificationBuilder.style.getClass();
        }
        if (style != null) {
            final Bundle extras = notification.extras;
            if (extras != null) {
                final String templateName = style.getTemplateName();
                if (templateName != null) {
                    // Skipped when the style gives no template name or the notification has no
                    // extras bundle.
                    extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
                }
            }
        }
        return notification;
    }

    public final void setFlag(final int n, final boolean b) {
        if (b) {
            this.notification.flags |= n;
            return;
        }
        // Clearing ANDs with the complement, so flags 0b0110 with n 0b0010 becomes 0b0100; setting
        // ORs n in.
        this.notification.flags = ~n & this.notification.flags;
    }

    public final void setStyle(final NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            // Once style.data is set, the recursive call finds this.style already equal and
            // returns, so it goes only one level deep. Passing null drops the style without
            // touching the old style's data.
            if (style != null && (NotificationBuilder)style.data != this) {
                style.data = this;
                this.setStyle(style);
            }
        }
    }
}
