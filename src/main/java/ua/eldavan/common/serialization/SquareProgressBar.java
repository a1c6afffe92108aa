/*
 * Progress bar that measures as a square, taking its side from the smaller of the width and height
 * spec sizes.
 */
package ua.eldavan.common.serialization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public final class SquareProgressBar extends ProgressBar {
    public SquareProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Square side is the smaller of the two available sizes.
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Spec modes are not consulted; a 120 px width with a 480 px height yields a 120x120 bar.
        final int size = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(size, size);
    }
}
