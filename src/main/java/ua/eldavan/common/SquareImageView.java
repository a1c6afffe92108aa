/*
 * Image view that always measures as a square, replacing the usual measuring with one side taken
 * from the incoming width and height specs.
 */
package ua.eldavan.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Square side is the smaller of the two available sizes.
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Only the size part of each spec is read, not its mode; specs of 300 px and 200 px give a
        // 200x200 view.
        final int size = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(size, size);
    }
}
