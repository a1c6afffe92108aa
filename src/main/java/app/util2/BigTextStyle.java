/*
 * Fills a platform big-text notification layout from bigText and reports the androidx big-text
 * template name, which the builder records in the notification's extras.
 */
package app.util2;

import android.app.Notification;

public final class BigTextStyle extends NotificationStyle {

    public CharSequence bigText;

    @Override
    public final void populate(final com.facebook.w_2 compatBuilder) {
        new Notification.BigTextStyle((Notification.Builder)compatBuilder.e_3).setBigContentTitle((CharSequence)null).bigText(bigText);
    }

    @Override
    public final String getTemplateName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    public BigTextStyle(final int n) {
        super(n);
    }
}
