/*
 * Builds a new ImageView for a LinearLayout each time it is invoked. Its width is parentWidth
 * minus 8 dp, or 64 dp when that exceeds widthLimit, and it fills the parent's height, is centred
 * horizontally, has 8 dp end, top and bottom margins and uses the ripple state list animator.
 */
package app.radio.player;

import android.animation.AnimatorInflater;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewUtils;

import kotlin.jvm.functions.Function0;

import ua.eldavan.radioplayer.R;

public final class StationItemViewFactory implements Function0 {
    public final float parentWidth;
    public final PlayerFragment fragment;

    public final float widthLimit;

    public StationItemViewFactory(PlayerFragment fragment, float parentWidth, float widthLimit) {
        this.fragment = fragment;
        this.parentWidth = parentWidth;
        this.widthLimit = widthLimit;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(fragment.getContext());
        float inset = ViewUtils.dpToPx(8.0f);
        float width = parentWidth - inset;
        float defaultWidth = ViewUtils.dpToPx(64.0f);

        // For example, if 8 dp is 16 px, a parentWidth of 200 px gives 184 px; with a widthLimit
        // of 150 the view falls back to 64 dp, and with 300 it keeps 184. The int cast below
        // truncates, so 184.7 becomes 184.
        float resultWidth = (width > widthLimit) ? defaultWidth : width;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) resultWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        int marginEnd = (int) ViewUtils.dpToPx(8.0f);

        lp.setMarginEnd(marginEnd);
        lp.topMargin = (int) ViewUtils.dpToPx(8.0f);
        lp.bottomMargin = (int) ViewUtils.dpToPx(8.0f);

        imageView.setLayoutParams(lp);
        imageView.setStateListAnimator(
                AnimatorInflater.loadStateListAnimator(imageView.getContext(), R.animator.ripple));
        return imageView;
    }
}
