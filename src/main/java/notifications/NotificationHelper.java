package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts the playback notification (id 41785, the one the service runs in the foreground with). */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void show(Notification notification) {
        // One fixed id, so each call replaces the shown notification instead of adding another.
        this.manager.notify(41785, notification);
    }
}
