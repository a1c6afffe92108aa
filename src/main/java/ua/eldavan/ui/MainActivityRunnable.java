/*
 * Runs one of three tasks on the main activity, chosen by action: 0 empties and hides the overlay,
 * 1 expands the bottom sheet, and any other value closes the end drawer and collapses the sheet.
 * Each branch reads activity fields that may still be null and throws
 * UninitializedPropertyAccessException when one is.
 */
package ua.eldavan.ui;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.view.GravityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ua.eldavan.radioplayer.MainActivity;

import app.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityRunnable implements Runnable {

    public final int action;
    public final MainActivity activity;


    public MainActivityRunnable(final int action, final MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            // OverlayClickListener runs this as the end action of its 300 ms fade.
            case 0: {
                final MainActivity activity = this.activity;
                final FrameLayout overlayLayout = activity.overlayLayout;
                if (overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    // Sets the launch intent's OVERLAY_EXTRA to -1 after the overlay is cleared,
                    // so code reading the same intent later finds -1 instead of the value it was
                    // started with.
                    final Intent intent = activity.getIntent();
                    if (intent != null) {
                        intent.putExtra("OVERLAY_EXTRA", -1);
                    }
                    // The field is read again rather than reusing the first reference; both checks
                    // guard the same field.
                    final FrameLayout overlayLayout2 = activity.overlayLayout;
                    if (overlayLayout2 != null) {
                        ViewUtils.hide(overlayLayout2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
                    // Never reached, because the Intrinsics call always throws.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("overlayLayout");
                throw null;
            }
            case 1: {
                final BottomSheetBehavior bottomSheetBehavior = this.activity.bottomSheet;
                if (bottomSheetBehavior != null) {
                    // Opens the sheet fully; the drawer is left as it is.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                throw null;
            }
            default: {
                final MainActivity activity = this.activity;
                final DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout != null) {
                    // Closes the drawer on the end side first, then collapses the sheet.
                    drawerLayout.closeDrawer(GravityCompat.END);
                    final BottomSheetBehavior bottomSheetBehavior2 = activity.bottomSheet;
                    if (bottomSheetBehavior2 != null) {
                        // Collapsed, not hidden, so the sheet stays visible at its peek height.
                        bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
        }
    }

}
