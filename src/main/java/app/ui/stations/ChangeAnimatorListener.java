/*
 * Ends one side of a change animation that PendingAnimationRunnable starts. Mode 0 handles the
 * outgoing old holder and any other mode handles the incoming new holder. On end it detaches
 * itself from the view's animator and restores the view's alpha and translation. It then reports
 * the holder finished to the owning PendingItemAnimator, drops it from changeAnimations and asks
 * the owner to check whether every animation is done.
 */
package app.ui.stations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/** Finishes the change animation of the old holder (mode 0) or the new holder (other modes). */
public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 selects the change's oldHolder; any other value selects its newHolder.
     */
    public final int mode;
    public final PendingItemAnimator owner;
    public final ClickHandler change;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ChangeAnimatorListener(PendingItemAnimator owner, ClickHandler change, ViewPropertyAnimator animator, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.change = change;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // View.animate() returns the same animator for later animations on this view, so
                // the listener is detached before the view is reset.
                this.animator.setListener(null);
                // The out animation leaves the old view at alpha 0 and offset by the move
                // distance, so it is put back to opaque and untranslated before the holder is
                // released.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);

                RecyclerView.ViewHolder oldHolder = change.oldHolder;
                owner.dispatchAnimationFinished(oldHolder);
                // oldHolder was non-null when it was added to changeAnimations and must still be
                // non-null here, or requireNonNull throws.
                owner.changeAnimations.remove(Objects.requireNonNull(change.oldHolder));
                owner.dispatchFinishedWhenDone();
                break;
            default:
                this.animator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);

                RecyclerView.ViewHolder newHolder = change.newHolder;
                owner.dispatchAnimationFinished(newHolder);
                owner.changeAnimations.remove(Objects.requireNonNull(change.newHolder));
                owner.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                RecyclerView.ViewHolder oldHolder = change.oldHolder;
                // Throws NullPointerException only if owner is null; nothing else happens when the
                // animation starts.
                owner.getClass();
                break;
            default:
                RecyclerView.ViewHolder newHolder = change.newHolder;
                owner.getClass();
                break;
        }
    }
}
