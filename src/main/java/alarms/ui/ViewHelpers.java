/*
 * Static one-line wrappers around platform calls on KeyguardManager and TextView, taking the
 * target object as their first argument.
 */
package alarms.ui;

import android.app.KeyguardManager;
import android.widget.TextView;

import ua.eldavan.alarms.DefaultAlarmActivity;

public abstract class ViewHelpers {
    public static void dismissKeyguard(KeyguardManager keyguardManager, DefaultAlarmActivity defaultAlarmActivity) {
        // With a null callback, the caller is not told whether the dismissal succeeded or was
        // cancelled.
        keyguardManager.requestDismissKeyguard(defaultAlarmActivity, null);
    }

    public static void setAutoSizeTextUniform(TextView textView, int minTextSize, int maxTextSize, int stepGranularity) {
        // The final 0 is the size unit TypedValue.COMPLEX_UNIT_PX, so the minimum, maximum and
        // step are in pixels.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, 0);
    }

    public static void setFontVariation(TextView textView, String fontVariationSettings) {
        // The settings string is passed to the platform unchanged.
        textView.setFontVariationSettings(fontVariationSettings);
    }

    public static void setAutoSizePresets(TextView textView, int[] presets) {
        // Preset sizes are also in pixels, given by the unit argument 0.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presets, 0);
    }
}
