package playback;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.device.LaunchSource;

import ua.eldavan.alarms.DefaultAlarmActivity;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.ui.SourceTypeSwitchMap;

/**
 * The intents of each launch source: MAIN opens the app, ALARM starts the service on an alarm,
 * ALARM_DEFAULT opens the alarm without network, WIDGET refreshes the widgets.
 */
public final class LaunchIntents {
    public final Context context;

    public LaunchIntents(Context context) {
        this.context = context;
    }

    public final Intent intentFor(LaunchSource source) {
        // Switch by the source's ordinal through the generated map: 1 MAIN, 2 ALARM, 3
        // ALARM_DEFAULT, anything else WIDGET.
        switch (SourceTypeSwitchMap.$SwitchMap$app$device$SourceType[source.ordinal()]) {
            case 1:
                // The package manager returns null when the package has no launcher activity.
                return this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
            case 2:
                return new Intent(this.context, RadioService.class).setAction("ALARM_AUDIO")
                        .putExtra(source.EXTRA_IS_ALARM, true);
            case 3:
                return new Intent(this.context, DefaultAlarmActivity.class).putExtra(source.EXTRA_PLAY_DEFAULT, true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            default:
                // setPackage limits the update broadcast to this app's receivers.
                return new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(this.context.getPackageName());
        }
    }
}
