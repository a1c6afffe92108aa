/*
 * The source is centre-cropped into a new bitmap of scale times the target size, or copied when it
 * already has that size. Either way, the later steps work on a mutable bitmap that is not the one
 * Glide passed in. That bitmap is then tinted and blurred in place, using a RenderScript context
 * that is created and destroyed within each call. It is returned at the reduced size, and the
 * cache key depends only on the scale.
 */
package app.glide.transform;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

/**
 * Scales the bitmap by {@code scale} of the target size, darkens it and blurs it with RenderScript.
 */
public final class BlurTransformation extends BitmapTransformation {

    public final Context context;
    /**
     * Fraction of the target width and height to work at. width * scale is truncated to an int,
     * and if either product truncates to zero, Bitmap.createBitmap throws.
     */
    public final float scale;
    public final Lock lock;
    public final Paint paint;

    public BlurTransformation(Context context, float scale) {
        this.context = context;
        this.scale = scale;

        // Glide's drawing lock: a real lock on the devices that need one, none on the others.
        lock = TransformationUtils.getBitmapDrawableLock();
        paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    }


    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds the class name and the scale.
        messageDigest.update("BlurTransformation".getBytes(StandardCharsets.UTF_8));
        // Writes the four big-endian bytes of the float, so two instances with equal scale share a
        // key whatever their context.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(scale).array());
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        int scaledW = (int) (width * scale);
        int scaledH = (int) (height * scale);
        if (toTransform.getWidth() != scaledW || toTransform.getHeight() != scaledH) {
            Matrix matrix = new Matrix();

            float scaleFactor;
            float dy;
            float dx;
            // Compares aspect ratios by cross-multiplying. A 400x200 source against a 100x100
            // target gives 40000 > 20000. It is therefore scaled to the target height by 0.5,
            // making it 200x100, and shifted by dx = (100 - 200) * 0.5 = -50, which crops equal
            // parts from each side.
            if (toTransform.getWidth() * scaledH > toTransform.getHeight() * scaledW) {
                scaleFactor = ((float) scaledH) / ((float) toTransform.getHeight());
                dx = (scaledW - (toTransform.getWidth() * scaleFactor)) * 0.5f;
                dy = 0.0f;
            } else {
                scaleFactor = ((float) scaledW) / ((float) toTransform.getWidth());
                dy = (scaledH - (toTransform.getHeight() * scaleFactor)) * 0.5f;
                dx = 0.0f;
            }
            matrix.setScale(scaleFactor, scaleFactor);
            matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap dirty = Bitmap.createBitmap(scaledW, scaledH, config);
            dirty.setHasAlpha(toTransform.hasAlpha());
            // Drawing happens under Glide's bitmap drawing lock, and the canvas is detached from
            // the bitmap before the lock is released.
            lock.lock();

            try {
                Canvas canvas = new Canvas(dirty);
                canvas.drawBitmap(toTransform, matrix, paint);
                canvas.setBitmap(null);
                toTransform = dirty;
            } finally {
                lock.unlock();
            }

        } else {
            // An unscaled source is copied, so the darkening and blur never touch Glide's input.
            toTransform = toTransform.copy(toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        // Darken the bitmap, then blur it in place.
        Canvas canvas = new Canvas(toTransform);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Integer.MIN_VALUE is the colour 0x80000000, half-opaque black. SRC_ATOP applies it only
        // where the bitmap already has pixels, keeping their alpha.
        paint.setColorFilter(new PorterDuffColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0f, 0f, paint);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, toTransform);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        script.setRadius(25f);
        script.setInput(input);
        script.forEach(output);
        // The blurred result is copied back into the mutable bitmap made above. Then every
        // RenderScript object created in this call is destroyed before returning.
        output.copyTo(toTransform);
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();

        return toTransform;
    }
}
