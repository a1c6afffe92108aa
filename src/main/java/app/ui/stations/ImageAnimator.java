/*
 * Puts a pair of image views into one of four visibility states chosen by the kind code, as a
 * Runnable, so the change happens whenever the caller runs it. run passes each view to
 * ViewUtils.show or ViewUtils.hide, and code 0 also gives the primary view the add-favorite icon
 * and the dashed circle background.
 */
package app.ui.stations;

import android.view.View;
import android.widget.ImageView;

import app.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.radioplayer.R;

public final class ImageAnimator implements Runnable {
    /**
     * The values 0, 1 and 2 each select their own branch; any other value takes the default, which
     * shows the primary view and hides the secondary one.
     */
    public final int kind;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public ImageAnimator(ImageView primaryImage, ImageView secondaryImage, int kind) {
        this.kind = kind;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageView imageView = this.primaryImage;
                imageView.setImageResource(R.drawable.ic_add_favorite);
                imageView.setBackgroundResource(R.drawable.circle_dashed);
                ViewUtils.show(imageView);
                ImageView imageView2 = this.secondaryImage;
                // checkNotNull throws NullPointerException if the secondary view is null, and in
                // this branch the primary view has already been changed by then.
                Intrinsics.checkNotNull(imageView2);
                ViewUtils.show(imageView2);
                return;
            case 1:
                ImageView imageView3 = this.primaryImage;
                Intrinsics.checkNotNull(imageView3);
                ViewUtils.hide(imageView3);
                ImageView imageView4 = this.secondaryImage;
                Intrinsics.checkNotNull(imageView4);
                ViewUtils.show(imageView4);
                return;
            case 2:
                ImageView imageView5 = this.primaryImage;
                Intrinsics.checkNotNull(imageView5);
                ViewUtils.show(imageView5);
                ImageView imageView6 = this.secondaryImage;
                Intrinsics.checkNotNull(imageView6);
                ViewUtils.show(imageView6);
                return;
            default:
                ImageView imageView7 = this.primaryImage;
                Intrinsics.checkNotNull(imageView7);
                ViewUtils.show(imageView7);
                View view = this.secondaryImage;
                Intrinsics.checkNotNull(view);
                ViewUtils.hide(view);
                // Alpha is set back to full opacity after hiding, so a faded value does not carry
                // over to the next time the view is shown.
                view.setAlpha(1.0f);
                return;
        }
    }
}
