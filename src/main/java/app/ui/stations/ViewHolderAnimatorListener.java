/*
 * Completes add and remove animations for PendingItemAnimator. The two constructors differ only in
 * the order of their view and animator parameters, and that order selects mode 0 or 1. On end,
 * both modes detach the listener, set the view's alpha to 1 and report the holder finished. Each
 * then drops the holder from addAnimations or removeAnimations and asks the owner to check whether
 * all animations are done.
 */
package app.ui.stations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/** Finishes a holder's add animation (mode 0) or remove animation (mode 1). */
public final class ViewHolderAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final PendingItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    /**
     * The view-then-animator order selects mode 0 (add); PendingAnimationRunnable uses this one.
     */
    public ViewHolderAnimatorListener(PendingItemAnimator owner, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animator) {
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    /**
     * The animator-then-view order selects mode 1 (remove).
     */
    public ViewHolderAnimatorListener(PendingItemAnimator owner, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View view) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                // A cancelled add still leaves the view fully opaque.
                view.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // Mode 0 notifies the owner before resetting alpha, while mode 1 resets alpha
                // first.
                this.animator.setListener(null);
                owner.dispatchAnimationFinished(holder);
                owner.addAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
                view.setAlpha(1.0f);
                break;
            default:
                this.animator.setListener(null);
                view.setAlpha(1.0f);
                owner.dispatchAnimationFinished(holder);
                owner.removeAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                // getClass() only throws on a null owner; mode 0 also makes the view opaque as the
                // add begins.
                owner.getClass();
                view.setAlpha(1.0f);
                break;
            default:
                owner.getClass();
                break;
        }
    }
}
