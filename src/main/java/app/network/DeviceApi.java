/*
 * Static wrappers for two platform calls: the SDK extension version for Android R, and historical
 * process exit reasons queried with a null package, pid 0 and limit 0.
 */
package app.network;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class DeviceApi {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
