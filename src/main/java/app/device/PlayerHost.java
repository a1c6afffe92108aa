package app.device;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;

/** The activity that holds the player in its bottom sheet. */
public interface PlayerHost {
    BottomSheetBehavior getBottomSheet();

    /** Expands the sheet. */
    void showPlayerSheet();

    /** The player's reaction to the sheet's slide offset (0 collapsed, 1 expanded). */
    void setNavigationState(Function1 onSlide);
}
