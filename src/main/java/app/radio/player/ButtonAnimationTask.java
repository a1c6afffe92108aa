/*
 * Runs one of three fixed view transitions on a PlayerFragment's binding, picked by the mode given
 * at construction. Mode 0 swaps stationSubtitle out for stationTitle, turns stationTitle back into
 * place and hides the loading animation. Mode 2 does the opposite swap and turns stationSubtitle
 * to 90 degrees. Mode 1 and every other value fade artworkPlaceholder out. Each step reads
 * fragment.binding again and throws UninitializedPropertyAccessException if it is null, so the
 * task must run only while the binding is set; a null view skips just its own step.
 */
package app.radio.player;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.view.ViewUtils;

import databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonAnimationTask implements Runnable {
    /**
     * Read only inside run(), where its binding is looked up again before every step rather than
     * once per run.
     */
    public final PlayerFragment fragment;
    /**
     * Chooses the branch in run(): 0 and 2 are the two swaps, while 1 and any other value share
     * the same fade.
     */
    public final int mode;

    public ButtonAnimationTask(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                PlayerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // First view: primaryIcon -> rotate to 45, animate, then LottieAnimationView handling
                ImageView primary = binding.stationTitle;
                if (primary != null) {
                    ViewUtils.show(primary);
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView secondary = binding.stationSubtitle;
                if (secondary != null) {
                    ViewUtils.hide(secondary);
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View primaryView = binding.stationTitle;
                if (primaryView != null) {
                    // Setting 45 first gives the animator below a fixed starting angle, so each
                    // run turns the view 45 degrees back to 0 whatever rotation it had before.
                    primaryView.setRotation(45.0f);
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View primaryView2 = binding.stationTitle;
                if (primaryView2 != null) {
                    ViewPropertyAnimator anim = primaryView2.animate();
                    anim.setDuration(200L);
                    // translationX is an absolute target, not an offset, so the view ends 5 dp
                    // right of its layout position however often the task runs; the same 200 ms
                    // linear animation also brings rotation to 0.
                    anim.translationX(ViewUtils.dpToPx(5.0f));
                    anim.setInterpolator(new LinearInterpolator());
                    anim.rotation(0.0f);
                    anim.start();
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The animation view is hidden and then paused. Mode 0 is the only
                // case that touches it.
                LottieAnimationView lottie = binding.loading;
                if (lottie != null) {
                    ViewUtils.hide(lottie);
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieAnimationView lottie2 = binding.loading;
                if (lottie2 != null) {
                    // Pausing keeps the hidden animation from advancing; it stays paused until
                    // something calls play or resume on it.
                    lottie2.pauseAnimation();
                }

                return;
            }
            case 1: {
                PlayerFragment fragment = this.fragment;
                PlayerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View fadeView = binding.artworkPlaceholder;
                if (fadeView != null) {
                    // Fades artworkPlaceholder from its current alpha to 0 over 100 ms; nothing in
                    // this task restores it, and the default branch does exactly the same.
                    ViewPropertyAnimator anim = fadeView.animate();
                    anim.setDuration(100L);
                    anim.alpha(0.0f);
                    anim.start();
                    return;
                }
                return;
            }
            case 2: {
                PlayerFragment fragment = this.fragment;
                PlayerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView primary = binding.stationTitle;
                if (primary != null) {
                    ViewUtils.hide(primary);
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView secondary = binding.stationSubtitle;
                if (secondary != null) {
                    ViewUtils.show(secondary);
                }

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View secView = binding.stationSubtitle;
                if (secView != null) {
                    ViewPropertyAnimator anim = secView.animate();
                    anim.setDuration(200L);
                    anim.setInterpolator(new LinearInterpolator());
                    // rotation(90) is an absolute target with no preset angle, unlike mode 0, so
                    // the sweep starts from the view's current rotation, and a subtitle already at
                    // 90 degrees shows no turn.
                    anim.rotation(90.0f);
                    anim.start();
                    return;
                }
                return;
            }
            // Any mode other than 0, 1 or 2 lands here and behaves exactly as mode 1.
            default: {
                PlayerFragment fragment = this.fragment;
                PlayerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View fadeView = binding.artworkPlaceholder;
                if (fadeView != null) {
                    ViewPropertyAnimator anim = fadeView.animate();
                    anim.setDuration(100L);
                    anim.alpha(0.0f);
                    anim.start();
                    return;
                }
                return;
            }
        }
    }
}
