package playback;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.device.LaunchSource;

/** The intents the service sends: MAIN opens the app, any other source refreshes the widgets. */
public final class LaunchIntents {
    public final Context context;

    public LaunchIntents(Context context) {
        this.context = context;
    }

    public final Intent intentFor(LaunchSource source) {
        if (source == LaunchSource.MAIN) {
            return this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        }
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(this.context.getPackageName());
    }
}
