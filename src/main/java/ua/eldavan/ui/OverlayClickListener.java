/*
 * Click handler for the activity's onboarding overlay: it fades the overlay out over 300 ms and
 * hands cleanup to MainActivityRunnable action 0, which empties the overlay, resets the intent
 * extra and hides the layout.
 */
package ua.eldavan.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;




import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.radioplayer.MainActivity;
import ua.eldavan.radioplayer.R;
import ua.eldavan.settings.PreferencesHolder;

/**
 * Closes the onboarding overlay. For one specific layout it also clears the first-start flag.
 */
public final class OverlayClickListener implements View.OnClickListener {

    public final int layoutId;
    public final MainActivity activity;


    public OverlayClickListener(final int layoutId, final MainActivity activity) {
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MainActivity activity = this.activity;
        // Only this layout marks the first player start as done, so the overlay is not shown
        // again.
        if (layoutId == R.layout.fragment_player_battery_optimization) {
            // apply updates the stored flag in memory at once and writes it to disk in the
            // background.
            final SharedPreferences.Editor edit = ((PreferencesHolder) activity.settingsPreferences.getValue()).preferences.edit();
            edit.putBoolean("FIRST_PLAYER_START", false);
            edit.apply();
        }
        // A null overlay at either check throws UninitializedPropertyAccessException, even after
        // the preference has been written.
        final ViewGroup viewGroup = activity.overlayLayout;
        if (viewGroup != null) {
            // With no children there is nothing to fade, so the click does nothing beyond the
            // preference write above.
            if (viewGroup.getChildCount() > 0) {
                final ViewGroup viewGroup2 = activity.overlayLayout;
                if (viewGroup2 != null) {
                    viewGroup2.animate().alpha(0.0f).setDuration(300L).withEndAction(new MainActivityRunnable(0, activity)).start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
                    throw null;
                }
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
            throw null;
        }
    }

}
