/*
 * Holds one shared Paint with dithering and bitmap filtering for drawing scaled images.
 */
package app.glide.transform;

import android.graphics.Paint;

public abstract class TransformPaints {
    public final static Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
}
