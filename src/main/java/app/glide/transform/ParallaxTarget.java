package app.glide.transform;

import Z0.i_2;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import ua.eldavan.playerui.paralax.ParallaxView;

/**
 * Target bound to a {@link ParallaxView} that reports the view's size; the loaded resource is not applied.
 */
public final class ParallaxTarget implements a1.e_2 {

    public final ParallaxView view;
    public final a1.c_2 sizeDeterminer;

    public ParallaxTarget(ParallaxView parallaxView) {
        view = parallaxView;
        sizeDeterminer = new a1.c_2(view);
    }


    @Override
    public final void a(Object resource, b1.c_2 transition) {
        Drawable rsc = (Drawable) resource;

    }


    @Override
    public final void b(i_2 cb) {
        int currentWidth = sizeDeterminer.a(sizeDeterminer.a.getWidth(), sizeDeterminer.a.getLayoutParams() != null ? sizeDeterminer.a.getLayoutParams().width : 0, sizeDeterminer.a.getPaddingLeft() + sizeDeterminer.a.getPaddingRight());
        int currentHeight = sizeDeterminer.a(sizeDeterminer.a.getHeight(), sizeDeterminer.a.getLayoutParams() != null ? sizeDeterminer.a.getLayoutParams().height : 0, sizeDeterminer.a.getPaddingTop() + sizeDeterminer.a.getPaddingBottom());
        // Integer.MIN_VALUE counts as a valid dimension, as do positive values. Zero or any other
        // negative means the size is not ready yet.
        if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE) && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
            cb.m(currentWidth, currentHeight);
            return;
        }
        // Size not known yet: keep the callback and wait for the next pre-draw pass.
        if (!sizeDeterminer.b.contains(cb)) {
            sizeDeterminer.b.add(cb);
        }
        // Only one pre-draw listener is registered per target. l resets c to null, which lets a
        // new one be added.
        if (sizeDeterminer.c == null) {
            final ViewTreeObserver observer = sizeDeterminer.a.getViewTreeObserver();
            sizeDeterminer.c = new a1.b_2(sizeDeterminer);
            observer.addOnPreDrawListener(sizeDeterminer.c);
        }
    }

    @Override
    public final void d(Drawable errorDrawable) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void h(i_2 cb) {
        // Only the callback is dropped, and any registered listener stays.
        sizeDeterminer.b.remove(cb);
    }

    @Override
    public final void i(Drawable placeholder) {
    }

    @Override
    public final void j(Z0.c_2 request) {
        // j and k must use the same tag id.
        view.setTag(2131362102, request);
    }

    @Override
    public final Z0.c_2 k() {
        Object tag = view.getTag(2131362102);
        if (tag != null) {
            if (tag instanceof Z0.c_2) {
                return (Z0.c_2) tag;
            } else {
                // A value under this id that is not a Z0.c_2 throws here rather than being
                // returned.
                throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
            }
        }
        return null;
    }

    @Override
    public final void l(Drawable errorDrawable) {
        a1.c_2 viewBoundsSizeDeterminer = sizeDeterminer;
        ViewTreeObserver observer = viewBoundsSizeDeterminer.a.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive would throw
        // IllegalStateException.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(viewBoundsSizeDeterminer.c);
        }
        viewBoundsSizeDeterminer.c = null;
        viewBoundsSizeDeterminer.b.clear();
    }

    @Override
    public final void m() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final String toString() {
        return "Target for: " + view;
    }

}
