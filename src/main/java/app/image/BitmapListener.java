/*
 * Callback for a bitmap load that ends in success, with request and bitmap, or failure.
 */
package app.image;

import android.graphics.Bitmap;

import app.bitmap.ImageRequest;

public interface BitmapListener {
    void onBitmapReady(ImageRequest request,
            Bitmap bitmap);

    void onBitmapFailed();
}
