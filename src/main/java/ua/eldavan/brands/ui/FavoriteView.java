/*
 * Custom view that inflates a layout of two square images and a heart. It switches between a plain
 * state, which shows the first image, and a favorite state, which shows the heart and the second
 * image. Each switch is either instant, through ViewUtils show and hide calls, or animated over
 * 400 ms by scaling views, with AnimatorAction callbacks as the end actions.
 */
package ua.eldavan.brands.ui;

import views.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import stations.AnimatorAction;

import bindings.FavoriteViewBinding;

import runtime.Intrinsics;

import ua.eldavan.common.SquareImageView;

import viewlookup.ViewFinder;

public final class FavoriteView extends FrameLayout {
    public final FavoriteViewBinding views;

    public FavoriteView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching and then added explicitly, so root is the inflated layout
        // itself rather than this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.favorite_view, this, false);
        addView(root);
        // id tracks which lookup is running, so the exception below names the first child that was
        // not found.
        int id = R.id.image1;
        SquareImageView imageOne = (SquareImageView) ViewFinder.find(root, R.id.image1);
        if (imageOne != null) {
            id = R.id.image2;
            SquareImageView imageTwo = (SquareImageView) ViewFinder.find(root, R.id.image2);
            if (imageTwo != null) {
                id = R.id.heart;
                HeartView heart = (HeartView) ViewFinder.find(root, R.id.heart);
                if (heart != null) {
                    FrameLayout layout = (FrameLayout) root;
                    views = new FavoriteViewBinding(imageOne, imageTwo, heart);
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public final void animateHide(boolean animated) {
        FavoriteViewBinding binding = this.views;
        if (animated) {
            ViewUtils.show((SquareImageView) binding.imageOne);
            View heart = (HeartView) binding.heart;
            // Scales are reset to full size so that the shrink always starts from 1, even if an
            // earlier animation left them partway.
            heart.setScaleX(1.0F);
            heart.setScaleY(1.0F);
            heart.animate().setDuration(400L).scaleX(0.0F).scaleY(0.0F).withEndAction(new AnimatorAction(this, 1)).start();
            View imageTwo = (SquareImageView) binding.imageTwo;
            imageTwo.setScaleX(1.0F);
            imageTwo.setScaleY(1.0F);
            // setStartDelay(0) clears any delay left on this view's reused property animator.
            imageTwo.animate().setDuration(400L).setStartDelay(0L).scaleX(0.0F).scaleY(0.0F).withEndAction(new AnimatorAction(this, 2)).start();
        } else {
            ViewUtils.hide((HeartView) binding.heart);
            ViewUtils.hide((SquareImageView) binding.imageTwo);
            ViewUtils.show((SquareImageView) binding.imageOne);
        }
    }

    public final void animateShow(boolean animated) {
        FavoriteViewBinding binding = this.views;
        if (animated) {
            ViewUtils.show((HeartView) binding.heart);
            View imageTwo = (SquareImageView) binding.imageTwo;
            ViewUtils.show(imageTwo);
            HeartView heart = (HeartView) binding.heart;
            ValueAnimator animator = heart.animator;
            // A running heart animation is finished at once instead of being restarted.
            if (animator.isRunning()) {
                animator.cancel();
                heart.progress = 1.0F;
                heart.invalidate();
            } else {
                animator.start();
            }
            // Image two starts collapsed and grows to full size while the heart runs its own
            // progress animation.
            imageTwo.setScaleX(0.0F);
            imageTwo.setScaleY(0.0F);
            imageTwo.animate().setDuration(400L).setStartDelay(0L).scaleX(1.0F).scaleY(1.0F).withEndAction(new AnimatorAction(this, 0)).start();
        } else {
            ViewUtils.show((HeartView) binding.heart);
            ViewUtils.show((SquareImageView) binding.imageTwo);
            ViewUtils.hide((SquareImageView) binding.imageOne);
        }
    }
}
