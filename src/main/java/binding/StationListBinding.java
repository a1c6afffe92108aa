package binding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ua.eldavan.radioplayer.MainActivity;

/** The player sheet's callback (kind 29): its slide offset goes to the player. */
public final class StationListBinding extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final MainActivity activity;

    public StationListBinding(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * State changes are ignored; only the slide progress is passed on.
     */
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // The player registers its reaction when its view is created.
        if (this.activity.navigationState != null) {
            // slideOffset is 0 when collapsed and 1 when expanded, and falls below 0 toward
            // hidden.
            this.activity.navigationState.invoke(slideOffset);
        }
    }
}
