/*
 * Sets the visibility of two image views around the bubble scale animation of an added item.
 * PendingAnimationRunnable passes one instance as the start action (mode 0) and another as the end
 * action (any other mode). A null view is skipped. When swapped is false, both modes show the
 * first view and hide the second. When it is true, the start shows both views and the end hides
 * the first, leaving only the second.
 */
package app.ui.stations;

import android.widget.ImageView;

import util.ViewUtils;

/** Toggles the visibility of two image views at the start (mode 0) or end (other modes) of an animation. */
public final class ImageSwapRunnable implements Runnable {
    public final int mode;
    /**
     * Set by PendingAnimationRunnable to whether the second view, the bubble, was visible before
     * the animation began.
     */
    public final boolean swapped;
    public final ImageView first;
    public final ImageView second;

    public ImageSwapRunnable(boolean swapped, ImageView first, ImageView second, int mode) {
        this.mode = mode;
        this.swapped = swapped;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Both views stay visible while the animation runs.
                if (this.swapped) {
                    ImageView image = this.first;
                    if (image != null) {
                        ViewUtils.show(image);
                    }

                    image = this.second;
                    if (image != null) {
                        ViewUtils.show(image);
                    }
                } else {
                    ImageView otherImage = this.first;
                    if (otherImage != null) {
                        ViewUtils.show(otherImage);
                    }

                    otherImage = this.second;
                    if (otherImage != null) {
                        ViewUtils.hide(otherImage);
                    }
                }
                break;

            default:
                // At the end only the second view is left visible.
                if (this.swapped) {
                    ImageView image = this.first;
                    if (image != null) {
                        ViewUtils.hide(image);
                    }

                    image = this.second;
                    if (image != null) {
                        ViewUtils.show(image);
                    }
                } else {
                    // Gives the same result as the start action, so this end action only reasserts
                    // it.
                    ImageView otherImage = this.first;
                    if (otherImage != null) {
                        ViewUtils.show(otherImage);
                    }

                    otherImage = this.second;
                    if (otherImage != null) {
                        ViewUtils.hide(otherImage);
                    }
                }
                break;
        }
    }
}
