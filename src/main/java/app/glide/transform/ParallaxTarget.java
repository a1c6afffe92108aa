package app.glide.transform;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import ua.eldavan.playerui.paralax.ParallaxView;

/**
 * Target bound to a {@link ParallaxView} that reports the view's size; the loaded resource is not applied.
 */
public final class ParallaxTarget extends CustomViewTarget<ParallaxView, Drawable> {

    public ParallaxTarget(ParallaxView parallaxView) {
        super(parallaxView);
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition transition) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    protected final void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public final String toString() {
        return "Target for: " + view;
    }

}
