/*
 * Glide request listener attached to each step of the cover, blur and placeholder request chains
 * built by StationBindAction and ViewHolderBinder, with one mode per step. Both callbacks return
 * false, which tells Glide the event was not handled here. Glide then goes on to set a ready image
 * on the target or, on failure, to run the request's error request.
 */
package app.radio.player;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener {
    /**
     * Tags which chain step this listener belongs to: ViewHolderBinder passes 0 to 2, and
     * StationBindAction passes 3 to 5 for the cover and 6 to 8 for the blur image.
     */
    public final int mode;

    public ImageLoadCallback(int mode) {
        this.mode = mode;
    }

    private final void onPlaceholderFailed(GlideException e, Target target) {
    }

    private final void onDecodeFailed(GlideException e, Target target) {
    }

    private final void onStartFailed(GlideException e, Target target) {
    }

    private final void onRetryFailed(GlideException e, Target target) {
    }

    private final void onCancelFailed(GlideException e, Target target) {
    }

    private final void onTimeoutFailed(GlideException e, Target target) {
    }

    private final void onEmptyFailed(GlideException e, Target target) {
    }

    private final void onFallbackFailed(GlideException e, Target target) {
    }

    private final void onErrorShown(GlideException e, Target target) {
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        int mode = this.mode;
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Each branch casts the resource to Drawable, which holds because every request given this
        // listener is a RequestBuilder of Drawable; a different resource type would throw
        // ClassCastException.
        switch (mode) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 1: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 2: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 3: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 4: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 5: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 6: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 7: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
        }
    }
}
