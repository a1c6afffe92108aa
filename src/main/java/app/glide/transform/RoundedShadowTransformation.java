/*
 * Each variant draws into a bitmap taken from Glide's pool as ARGB_8888 with alpha on, and returns
 * that new bitmap rather than editing the source. Variant 0 crops before rounding, so its radius
 * is in target pixels; variant 1 rounds before fitting. The default variant uses radius as the
 * unit for its shadow and image insets.
 */
package app.glide.transform;

import app.view.ViewUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Variant 0 rounds the corners of a centre crop, variant 1 rounds the corners first and fits the
 * result to the target, any other variant draws a blurred shadow rectangle.
 */
public final class RoundedShadowTransformation extends BitmapTransformation {
    public final float radius;
    public final int variant;

    public RoundedShadowTransformation(int variant, float radius) {
        this.variant = variant;
        this.radius = radius;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Variants 0 and 1 share a name; the variant and radius written after it tell them apart.
        switch (variant) {
            case 0:
                messageDigest.update("RoundedCornerCrop".getBytes(StandardCharsets.UTF_8));
                break;
            case 1:
                messageDigest.update("RoundedCornerCrop".getBytes(StandardCharsets.UTF_8));
                break;
            default:
                messageDigest.update("ShadowTransformation".getBytes(StandardCharsets.UTF_8));
                break;
        }
        // Writes eight bytes, the int variant followed by the float radius, so variants 0 and 1,
        // or two different radii, give different key input.
        messageDigest.update(ByteBuffer.allocate(8).putInt(variant).putFloat(radius).array());
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        switch (variant) {
            case 0:
                Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
                result.setHasAlpha(true);
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The crop is exactly width x height, so the shader maps it one-to-one onto the
                // rounded rectangle that covers the whole result.
                Bitmap square = TransformationUtils.centerCrop(pool, toTransform, width, height);
                BitmapShader squareShader = new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(squareShader);
                RectF rect = new RectF(0f, 0f, width, height);
                // Pool bitmaps from get() come back cleared, so the pixels outside the rounded
                // corners stay transparent.
                canvas.drawRoundRect(rect,
                        radius,
                        radius,
                        paint);
                return result;
            case 1:
                // Variant 1 rounds at source size before fitCenter gets the image, so radius is in
                // source pixels.
                Bitmap dirtyRoundedBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
                dirtyRoundedBitmap.setHasAlpha(true);
                Canvas roundedCanvas = new Canvas(dirtyRoundedBitmap);
                Paint roundedPaint = new Paint();
                roundedPaint.setAntiAlias(true);
                roundedPaint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                RectF rect2 = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
                roundedCanvas.drawRoundRect(rect2,
                        radius, radius, roundedPaint);
                // fitCenter keeps the source aspect ratio, so the result can be smaller than width
                // x height in one dimension.
                return TransformationUtils.fitCenter(pool, dirtyRoundedBitmap, width, height);
            default:
                Bitmap shadowBitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                shadowBitmap.setHasAlpha(true);
                Canvas shadowCanvas = new Canvas(shadowBitmap);
                Paint shadowPaint = new Paint();
                shadowPaint.setAntiAlias(true);
                // The mask filter spreads the rectangle's edges outward by ViewUtils.dpToPx(30f),
                // and that blurred spread is what shows as the shadow.
                BlurMaskFilter filter = new BlurMaskFilter(ViewUtils.dpToPx(30f), BlurMaskFilter.Blur.NORMAL);
                shadowPaint.setMaskFilter(filter);
                shadowPaint.setColor(Color.parseColor("#ff000000"));
                // Take radius 10 on a 500x500 target: the shadow rect is (40, 35, 460, 457) and
                // the image rect below is (20, 10, 480, 460). The solid shadow therefore lies
                // inside the image, and only its blurred spread shows, mostly in the 40 free
                // pixels below the image.
                RectF shadowRect = new RectF(radius * 4f,
                        radius* 3.5f,
                        (float)width -radius * 4f,
                        (float)height - radius *4.3f);
                shadowCanvas.drawRect(shadowRect, shadowPaint);

                // The whole image is drawn over the shadow, into the bitmap that is returned.
                Canvas imageCanvas = new Canvas(shadowBitmap);
                Rect srcRect = new Rect(0, 0, toTransform.getWidth(), toTransform.getHeight());
                int dx = (int)(2 * radius);
                int dt = (int)radius;
                int db = (int)(height - radius * 4);
                Rect dstRect = new Rect(dx, dt, (int)(width - 2 * radius), db);
                // The whole source is stretched into the destination rectangle without keeping its
                // aspect ratio. The shared paint filters the bitmap for smoother scaling.
                imageCanvas.drawBitmap(toTransform, srcRect, dstRect, TransformPaints.paint);
                return shadowBitmap;
        }
    }
}
