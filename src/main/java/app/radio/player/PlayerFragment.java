/*
 * Runs the player screen. onCreateView inflates the layout and fills the binding. onViewCreated
 * then wires click listeners, two horizontal station lists and view-model observers, and
 * onResume/onPause pair the sensor listeners of the two parallax artwork views. New artwork
 * arrives through showArtwork, which alternates between the back and front artwork views: it loads
 * the image into whichever one is hidden and crossfades it in over the other. The apply*Transform
 * methods turn a 0-to-1 fraction into scale, translation and alpha for the artwork, the list's
 * cover images and a title view. Every method reads the binding, so onCreateView must run before
 * any of them.
 */
package app.radio.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.device.PlayerHost;
import adapter.StationListAdapter;
import app.radio.service.DefinitionDispatcher;
import databinding.PlayerBinding;
import app.view.ViewFinder;
import app.view.ViewUtils;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.common.SquareImageView;
import ua.eldavan.core.models.Station;
import ua.eldavan.playerui.FadingEdgeLayout;
import ua.eldavan.playerui.ScrollingTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ua.eldavan.playerui.paralax.ParallaxView;
import ua.eldavan.radioplayer.R;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentSharedStateVMKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;

public final class PlayerFragment extends Fragment {
    public static final ItemDragHelper ITEM_COMPARATOR = new ItemDragHelper(9);
    /**
     * Resolved on the first getViewModel() call. The owner lambda in the constructor calls
     * requireActivity() at that moment, so the view model can only be obtained once the fragment
     * is attached to an activity.
     */
    public final kotlin.Lazy viewModelHolder;
    /**
     * Null until onCreateView assigns it. Each use below checks it and throws an
     * UninitializedPropertyAccessException naming "binding" rather than failing later with a
     * NullPointerException.
     */
    public PlayerBinding binding;
    /**
     * Created anew in each onViewCreated and set on userList. Reading it while still null throws
     * an UninitializedPropertyAccessException naming "selectableAdapter".
     */
    public StationListAdapter selectableAdapter;
    /**
     * Replaced in onViewCreated with a manager built from the fragment's context, which is then
     * attached to mainList.
     */
    public LinearLayoutManager stationLayoutManager;
    /**
     * Built once per fragment instance in the constructor and set on mainList every time the view
     * is created, so its contents outlive a rebuilt view.
     */
    public final StationListAdapter stationAdapter;
    /**
     * The String.valueOf form of the last model that showArtwork accepted; a null model is stored
     * as "null". A repeat of the same tag is ignored, so one image is not crossfaded in twice.
     */
    public String currentArtworkTag;
    public Integer lastStationId;
    public String lastLogoUrl;
    public String lastRetreatUrl;

    /**
     * Runs before the fragment is attached, so nothing here touches the activity directly. The
     * requireActivity() calls sit inside the owner lambda, which runs only when the view model is
     * first resolved.
     */
    public PlayerFragment() {
        // The activity's view model, shared with it.
        viewModelHolder = FragmentSharedStateVMKt.sharedStateViewModel(this, null, ScopeExtKt.emptyState(),
                () -> ViewModelOwner.Companion.from(requireActivity(), requireActivity()), Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null);
        // Created without a context. onViewCreated replaces it before mainList is given a layout
        // manager.
        stationLayoutManager = new LinearLayoutManager(null, RecyclerView.HORIZONTAL, false);
        // Final and owned by the fragment instance, so the mainList items survive view rebuilds.
        // StationBindAction and ViewHolderBinder both receive this fragment.
        stationAdapter = new StationListAdapter(R.layout.player_stations_item, new StationBindAction(this, 1), new DefinitionDispatcher(5),
                new ViewHolderBinder(0, this), new DefinitionDispatcher(6), null, new DefinitionDispatcher(7), 64);
    }

    /**
     * Static helper that takes the fragment explicitly. It shows the drawable only if the model's
     * tag differs from the last one shown and stationId matches the view model's current station.
     * Otherwise nothing changes, including currentArtworkTag.
     */
    public static final void showArtwork(PlayerFragment playerFragment, Drawable drawable, Object model, int stationId) {
        if (!String.valueOf(model).equals(playerFragment.currentArtworkTag)) {
            Station station = (Station) playerFragment.getViewModel().currentStation.getValue();
            // A late image for a station that is no longer current is dropped here. For example,
            // if station 7's image arrives after the current station became 8, the ids differ and
            // the method returns without touching any view. With no current station it also
            // returns.
            if (station == null || stationId != station.id) {
                return;
            }
            // The tag is updated only after the station check passes, so a dropped image does not
            // block the same model from being shown later.
            playerFragment.currentArtworkTag = String.valueOf(model);
            PlayerBinding playerBinding = playerFragment.binding;
            if (playerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The two artwork views take turns. The hidden one receives the new drawable and fades
            // in while the visible one fades out, so the previous image stays on screen during the
            // 400 ms fade. On the next image the roles swap.
            if (ViewUtils.isHidden(playerBinding.backArtwork)) {
                PlayerBinding playerBinding2 = playerFragment.binding;
                if (playerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ParallaxView parallaxView = playerBinding2.frontArtwork;
                ParallaxView parallaxView2 = playerBinding2.backArtwork;
                // Back artwork is the view fading in, front the one fading out.
                crossfadeViews(parallaxView2, parallaxView);
                PlayerBinding playerBinding3 = playerFragment.binding;
                if (playerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ViewPropertyAnimator starts its animation on a later frame, so the image is
                // already set by the time the fade-in begins drawing.
                playerBinding3.backArtwork.setImageDrawable(drawable);
                return;
            }
            PlayerBinding playerBinding4 = playerFragment.binding;
            if (playerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ParallaxView parallaxView3 = playerBinding4.backArtwork;
            ParallaxView parallaxView4 = playerBinding4.frontArtwork;
            // Mirror branch for when back artwork is visible. Front fades in and receives the new
            // drawable, while back fades out.
            crossfadeViews(parallaxView4, parallaxView3);
            PlayerBinding playerBinding5 = playerFragment.binding;
            if (playerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding5.frontArtwork.setImageDrawable(drawable);
        }
    }

    /**
     * The translation is set absolutely rather than added to the current one, so repeated calls
     * with the same fraction always give the same position.
     */
    public static void applyVerticalParallax(View view, float fraction) {
        // Offset is 600dp times fraction. For example, fraction = 0.5 moves the view down 300dp
        // and fraction = -0.5 moves it up 300dp.
        view.setTranslationY(ViewUtils.dpToPx(600.0f) * fraction);
    }

    // Fades the first view in and the second one out.
    public static void crossfadeViews(ParallaxView parallaxView, ParallaxView parallaxView2) {
        // Cancelling first stops a fade still running from a quick earlier swap.
        // ViewPropertyAnimator does not run a cancelled animation's end action, so an earlier
        // fade-out's end task cannot act on a view that is now fading back in.
        ViewPropertyAnimator animate = parallaxView.animate();
        if (animate != null) {
            animate.cancel();
        }
        ViewPropertyAnimator animate2 = parallaxView.animate();
        if (animate2 != null) {
            ViewPropertyAnimator interpolator = animate2.setInterpolator(new AccelerateDecelerateInterpolator());
            if (interpolator != null) {
                ViewPropertyAnimator alpha = interpolator.alpha(1f);
                if (alpha != null) {
                    // Both fades use 400 ms with accelerate-decelerate easing. When the incoming
                    // view starts at alpha 0 and the outgoing one at 1, both pass alpha 0.5 at the
                    // 200 ms midpoint, because that curve is symmetric.
                    ViewPropertyAnimator duration = alpha.setDuration(400L);
                    if (duration != null) {
                        ViewPropertyAnimator withStartAction = duration.withStartAction(new ParallaxFadeTask(parallaxView, 0));
                        if (withStartAction != null) {
                            withStartAction.start();
                        }
                    }
                }
            }
        }
        // Same cancel-then-start order for the outgoing view, so a fade-in left over from the
        // previous swap cannot fight this fade-out.
        ViewPropertyAnimator animate3 = parallaxView2.animate();
        if (animate3 != null) {
            animate3.cancel();
        }
        ViewPropertyAnimator animate4 = parallaxView2.animate();
        if (animate4 != null) {
            ViewPropertyAnimator interpolator2 = animate4.setInterpolator(new AccelerateDecelerateInterpolator());
            if (interpolator2 != null) {
                ViewPropertyAnimator alpha2 = interpolator2.alpha(0f);
                if (alpha2 != null) {
                    ViewPropertyAnimator duration2 = alpha2.setDuration(400L);
                    if (duration2 != null) {
                        // The end task runs only if this fade-out finishes normally. A cancel
                        // issued by the next crossfade skips it.
                        ViewPropertyAnimator withEndAction = duration2.withEndAction(new ParallaxFadeTask(parallaxView2, 1));
                        if (withEndAction != null) {
                            // The outgoing view gets both a start task and an end task, while the
                            // incoming view gets only a start task.
                            ViewPropertyAnimator withStartAction2 = withEndAction.withStartAction(new ParallaxFadeTask(parallaxView2, 2));
                            if (withStartAction2 != null) {
                                withStartAction2.start();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shrinks and moves the artwork toward its collapsed slot as fraction goes from 0 (no change)
     * to 1 (fully collapsed).
     */
    public final void applyCollapsedTransform(View view, float fraction) {
        // The square that fits inside the view, that is its shorter side, is the size it shrinks
        // from. A 300×400 view uses 300.
        int minSide = Math.min(view.getMeasuredWidth(), view.getMeasuredHeight());
        float one = 1;
        float collapsedSize = ViewUtils.dpToPx(56.0f);
        float size = minSide;
        // The scale at fraction = 1 is 56dp / (min side + 1 − 48dp). At density 1 with a 300px
        // short side, that is 56 / 253 ≈ 0.221. At fraction = 0 the scale is always 1.
        float scale = one - (one - collapsedSize / (size + 1.0f - ViewUtils.dpToPx(48.0f))) * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
        float top = view.getTop();
        // At fraction = 1 the view is lifted by its top plus 22dp times the scale, then by half
        // the height that the scaled square no longer fills. Example at density 1 with top 100, a
        // 300×300 view and scale ≈ 0.221: −(4.9 + 100) − (150 − 33.2) ≈ −221.7px.
        float translationY = -((ViewUtils.dpToPx(22.0f) * scale + top) * fraction);
        float measuredHeight = view.getMeasuredHeight();
        float two = 2;
        view.setTranslationY(translationY - (measuredHeight / two - size * scale / two) * fraction);
        PlayerBinding playerBinding = this.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View mainList = playerBinding.mainList;
        // Falls back to 56dp when mainList is null. Continuing the example with a 56px mainList:
        // offset = ((56 − 48) × 0.221 − 300 × 0.221) × 0.5 ≈ −32.3, so shift ≈ 46.3 and the
        // horizontal translation at fraction = 1 is −(116.8 + 46.3 − 54) ≈ −109.1px.
        float offset = (((mainList != null ? mainList.getMeasuredHeight() : (int) ViewUtils.dpToPx(56.0f)) - ViewUtils.dpToPx(48.0f)) * scale
                - view.getMeasuredWidth() * scale) * 0.5f;
        float shift = ViewUtils.dpToPx(14.0f) - offset;
        // At fraction = 0 the horizontal translation is 0. At fraction = 1 it moves the scaled view
        // left by the width lost to scaling plus the offset, relative to a 54dp slot.
        view.setTranslationX(-((view.getMeasuredWidth() - view.getMeasuredWidth() * scale) / two + shift - ViewUtils.dpToPx(54.0f)) * fraction);
        PlayerBinding playerBinding3 = this.binding;
        if (playerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the children currently attached to mainList are updated. Items bound later are not
        // touched until the next call.
        int childCount = playerBinding3.mainList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PlayerBinding playerBinding4 = this.binding;
            if (playerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // When a child has a coverImage, it must be a SquareImageView for the cast to succeed.
            // A child without one gives null and is skipped.
            View squareImageView = (SquareImageView) playerBinding4.mainList.getChildAt(i).findViewById(R.id.coverImage);
            if (squareImageView != null) {
                // Item images fade as the artwork collapses: alpha 1 at fraction = 0 and 0 at
                // fraction = 1.
                squareImageView.setAlpha(one - fraction);
            }
            // The image is hidden only at exactly 1.0, so a fraction such as 0.999 leaves it shown
            // at alpha 0.001. Any fraction below 1 shows it again.
            if (fraction == 1.0f) {
                if (squareImageView != null) {
                    ViewUtils.hide(squareImageView);
                }
            } else if (squareImageView != null) {
                ViewUtils.show(squareImageView);
            }
        }
    }

    /**
     * Scale and vertical motion match applyCollapsedTransform. The horizontal move instead follows
     * a cubic in the fraction and spans half of mainList's width minus 84dp. The covers in
     * mainList fade the same way.
     */
    public final void applyExpandedTransform(View view, float fraction) {
        int minSide = Math.min(view.getMeasuredWidth(), view.getMeasuredHeight());
        float one = 1;
        float collapsedSize = ViewUtils.dpToPx(56.0f);
        float size = minSide;
        // With the 300px, density-1 example at fraction = 0.5, scale = 1 − (1 − 0.221) × 0.5 ≈
        // 0.61.
        float scale = one - (one - collapsedSize / (size + 1.0f - ViewUtils.dpToPx(48.0f))) * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
        float top = view.getTop();
        float translationY = -((ViewUtils.dpToPx(22.0f) * scale + top) * fraction);
        float measuredHeight = view.getMeasuredHeight();
        float two = 2;
        view.setTranslationY(translationY - (measuredHeight / two - size * scale / two) * fraction);
        // Cubic easing of the horizontal shift
        double d = fraction;
        // Worked values of progress: fraction 0 gives about 0, 0.25 about 0.009, 0.5 about 0, 0.75
        // about 0.241, and 1 about 1.0. The view therefore barely moves sideways during the first
        // half, then travels quickly to the full distance.
        double linearPart = 0.4285714 * d + 1.665335e-16 - (float) Math.pow(d, 2) * 2.285714;
        // The pow results are cast to float before being mixed with the double terms, so progress
        // carries float rounding. At fraction = 1 it comes out near 1.0000004 rather than exactly
        // 1.
        float progress = (float) ((float) Math.pow(d, 3) * 2.857143 + linearPart);
        // The list width is halved with integer division, so a 1081px list also gives 540 before
        // the dp terms are subtracted.
        PlayerBinding playerBinding = this.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The full horizontal travel is half the list width minus 28dp minus 56dp. At fraction = 1
        // with a 1080px list at density 3, that is 540 − 84 − 168 = 288px to the left.
        view.setTranslationX(-((playerBinding.mainList.getMeasuredWidth() / 2 - ViewUtils.dpToPx(56.0f) / two - ViewUtils.dpToPx(56.0f)) * progress));
        PlayerBinding playerBinding2 = this.binding;
        if (playerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int childCount = playerBinding2.mainList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PlayerBinding playerBinding3 = this.binding;
            if (playerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View squareImageView = (SquareImageView) playerBinding3.mainList.getChildAt(i).findViewById(R.id.coverImage);
            if (squareImageView != null) {
                squareImageView.setAlpha(one - fraction);
            }
            if (fraction == 1.0f) {
                if (squareImageView != null) {
                    ViewUtils.hide(squareImageView);
                }
            } else if (squareImageView != null) {
                ViewUtils.show(squareImageView);
            }
        }
    }

    /**
     * alphaFraction drives alpha, and slideFraction separately drives the vertical slide.
     */
    public final void applyTitleTransform(View view, float alphaFraction, float slideFraction) {
        // Before stationRecord is laid out its height is 0, so the slide range becomes −30dp and a
        // positive slideFraction moves the view up. For example, 0.5 at density 1 gives −15px.
        PlayerBinding playerBinding = this.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The slide spans stationRecord's height minus 30dp. For example, with a 200px height at
        // density 1 and slideFraction = 0.5, the move is 85px.
        view.setTranslationY(slideFraction * (playerBinding.stationRecord.getHeight() - ViewUtils.dpToPx(30.0f)));
        // Alpha stays 0 for the first half of alphaFraction and then ramps linearly to 1. For
        // example, alphaFraction = 0.75 gives 0.5.
        view.setAlpha(alphaFraction > 0.5f ? (alphaFraction - 0.5f) * 2.0f : 0.0f);
    }

    /**
     * The first call resolves the view model from the host activity's scope, so fragments under
     * the same activity share one PlayerViewModel instance. Later calls return the cached value.
     */
    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) this.viewModelHolder.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Builds the binding by looking up each view in turn. missingId always holds the id of the
        // required view being checked, so a missing one is named in the exception thrown at the
        // end.
        View inflate = inflater.inflate(R.layout.fragment_player, viewGroup, false);
        // artworkCard, panelTop, stationHeader, wave and wave_bottom are never checked, so they
        // may be null in the binding. Later code checks panelTop and waveBottom for null before
        // using them.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.artworkCard);
        int missingId = R.id.artworkPlaceholder;
        ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.artworkPlaceholder);
        if (imageView != null) {
            missingId = R.id.backArtwork;
            ParallaxView parallaxView = (ParallaxView) ViewFinder.find(inflate, R.id.backArtwork);
            if (parallaxView != null) {
                missingId = R.id.frontArtwork;
                ParallaxView parallaxView2 = (ParallaxView) ViewFinder.find(inflate, R.id.frontArtwork);
                if (parallaxView2 != null) {
                    missingId = R.id.gradientBottom;
                    View view = ViewFinder.find(inflate, R.id.gradientBottom);
                    if (view != null) {
                        missingId = R.id.gradientView;
                        View view2 = ViewFinder.find(inflate, R.id.gradientView);
                        if (view2 != null) {
                            missingId = R.id.loading;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.find(inflate, R.id.loading);
                            if (lottieAnimationView != null) {
                                missingId = R.id.mainList;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.mainList);
                                if (recyclerView != null) {
                                    missingId = R.id.otherAppsBtn;
                                    TextView textView = (TextView) ViewFinder.find(inflate, R.id.otherAppsBtn);
                                    if (textView != null) {
                                        FadingEdgeLayout fadingEdgeLayout = (FadingEdgeLayout) ViewFinder.find(inflate, R.id.panelTop);
                                        missingId = R.id.playMiniBtn;
                                        ImageButton imageButton = (ImageButton) ViewFinder.find(inflate, R.id.playMiniBtn);
                                        if (imageButton != null) {
                                            missingId = R.id.playerInfoDetailsLabel;
                                            ImageView imageView2 = (ImageView) ViewFinder.find(inflate, R.id.playerInfoDetailsLabel);
                                            if (imageView2 != null) {
                                                missingId = R.id.popularRequestBtn;
                                                TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.popularRequestBtn);
                                                if (textView2 != null) {
                                                    missingId = R.id.stationArtwork;
                                                    ImageView artworkImageView = (ImageView) ViewFinder.find(inflate, R.id.stationArtwork);
                                                    if (artworkImageView != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(inflate, R.id.stationHeader);
                                                        missingId = R.id.stationIndicatorDot;
                                                        ImageView imageView3 = (ImageView) ViewFinder.find(inflate, R.id.stationIndicatorDot);
                                                        if (imageView3 != null) {
                                                            missingId = R.id.stationRecord;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.find(inflate, R.id.stationRecord);
                                                            if (constraintLayout2 != null) {
                                                                missingId = R.id.stationsExpandBtn;
                                                                ImageButton imageButton2 = (ImageButton) ViewFinder.find(inflate, R.id.stationsExpandBtn);
                                                                if (imageButton2 != null) {
                                                                    missingId = R.id.stationsExpandIcon;
                                                                    ImageView imageView4 = (ImageView) ViewFinder.find(inflate, R.id.stationsExpandIcon);
                                                                    if (imageView4 != null) {
                                                                        missingId = R.id.stationsList;
                                                                        TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.stationsList);
                                                                        if (textView3 != null) {
                                                                            missingId = R.id.stationsNextBtn;
                                                                            ImageButton imageButton3 = (ImageButton) ViewFinder.find(inflate, R.id.stationsNextBtn);
                                                                            if (imageButton3 != null) {
                                                                                missingId = R.id.stationsPreviousBtn;
                                                                                ImageButton imageButton4 = (ImageButton) ViewFinder.find(inflate, R.id.stationsPreviousBtn);
                                                                                if (imageButton4 != null) {
                                                                                    missingId = R.id.stationsStatus;
                                                                                    TextView textView4 = (TextView) ViewFinder.find(inflate, R.id.stationsStatus);
                                                                                    if (textView4 != null) {
                                                                                        missingId = R.id.stationSubtitle;
                                                                                        ImageView imageView5 = (ImageView) ViewFinder.find(inflate, R.id.stationSubtitle);
                                                                                        if (imageView5 != null) {
                                                                                            missingId = R.id.stationTableBtn;
                                                                                            ScrollingTextView scrollingTextView = (ScrollingTextView) ViewFinder.find(inflate, R.id.stationTableBtn);
                                                                                            if (scrollingTextView != null) {
                                                                                                missingId = R.id.stationTitle;
                                                                                                ImageView imageView8 = (ImageView) ViewFinder.find(inflate, R.id.stationTitle);
                                                                                                if (imageView8 != null) {
                                                                                                    missingId = R.id.stopBtn;
                                                                                                    ImageButton imageButton5 = (ImageButton) ViewFinder.find(inflate, R.id.stopBtn);
                                                                                                    if (imageButton5 != null) {
                                                                                                        missingId = R.id.subHeader;
                                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.find(inflate, R.id.subHeader);
                                                                                                        if (constraintLayout3 != null) {
                                                                                                            missingId = R.id.swipeOverlay;
                                                                                                            View view3 = ViewFinder.find(inflate, R.id.swipeOverlay);
                                                                                                            if (view3 != null) {
                                                                                                                missingId = R.id.tableBackBtn;
                                                                                                                ImageView imageView6 = (ImageView) ViewFinder.find(inflate, R.id.tableBackBtn);
                                                                                                                if (imageView6 != null) {
                                                                                                                    missingId = R.id.tableIcon;
                                                                                                                    ImageView imageView7 = (ImageView) ViewFinder.find(inflate, R.id.tableIcon);
                                                                                                                    if (imageView7 != null) {
                                                                                                                        // The layout root must be a FrameLayout. It is
                                                                                                                        // passed to the binding twice: as the first argument
                                                                                                                        // and again further along the list.
                                                                                                                        FrameLayout frameLayout = (FrameLayout) inflate;
                                                                                                                        ImageButton imageButton6 = (ImageButton) ViewFinder.find(inflate, R.id.total_player_play_pause);
                                                                                                                        if (imageButton6 != null) {
                                                                                                                            ScrollingTextView scrollingTextView3 = (ScrollingTextView) ViewFinder.find(inflate, R.id.total_player_song_text);
                                                                                                                            if (scrollingTextView3 != null) {
                                                                                                                                ScrollingTextView scrollingTextView4 = (ScrollingTextView) ViewFinder.find(inflate, R.id.total_player_station_text);
                                                                                                                                if (scrollingTextView4 != null) {
                                                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.find(inflate, R.id.userList);
                                                                                                                                    if (recyclerView2 != null) {
                                                                                                                                        ImageButton imageButton7 = (ImageButton) ViewFinder.find(inflate, R.id.userListCloseBtn);
                                                                                                                                        if (imageButton7 != null) {
                                                                                                                                            View viewFind = ViewFinder.find(inflate, R.id.wave);
                                                                                                                                            View viewFind2 = ViewFinder.find(inflate, R.id.wave_bottom);
                                                                                                                                            // The argument order must match the PlayerBinding
                                                                                                                                            // constructor exactly. Many neighbouring arguments
                                                                                                                                            // share a type, so a swapped pair would still
                                                                                                                                            // compile and bind the wrong views.
                                                                                                                                            this.binding = new PlayerBinding(frameLayout, imageView, parallaxView, parallaxView2, view, view2, lottieAnimationView, recyclerView, textView, fadingEdgeLayout, imageButton, imageView2, textView2, artworkImageView, constraintLayout, imageView3, constraintLayout2, imageButton2, imageView4, textView3, imageButton3, imageButton4, textView4, imageView5, scrollingTextView, imageView8, imageButton5, constraintLayout3, view3, imageView6, imageView7, frameLayout, imageButton6, scrollingTextView3, scrollingTextView4, recyclerView2, imageButton7, viewFind, viewFind2);
                                                                                                                                            // Returned unattached. With attachToRoot false, the
                                                                                                                                            // fragment manager adds it to the container.
                                                                                                                                            return frameLayout;
                                                                                                                                        }
                                                                                                                                        // These branches record which of the last lookups
                                                                                                                                        // failed, because they set missingId only after the nested
                                                                                                                                        // checks.
                                                                                                                                        missingId = R.id.userListCloseBtn;
                                                                                                                                    } else {
                                                                                                                                        missingId = R.id.userList;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = R.id.total_player_station_text;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = R.id.total_player_song_text;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = R.id.total_player_play_pause;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. The message carries the full resource
        // name from getResourceName, including package and type.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        // Stops both artwork views' sensor listeners. This mirrors the registration in onResume(), so
        // sensor updates run only while the fragment is between those two calls.
        super.onPause();
        PlayerBinding playerBinding = this.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ParallaxView parallaxView = playerBinding.backArtwork;
        // A null sensorManager skips only that view's unregister call; the other view is still
        // handled.
        SensorManager sensorManager = parallaxView.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(parallaxView);
        }
        PlayerBinding playerBinding2 = this.binding;
        if (playerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ParallaxView parallaxView2 = playerBinding2.frontArtwork;
        SensorManager sensorManager2 = parallaxView2.sensorManager;
        if (sensorManager2 != null) {
            sensorManager2.unregisterListener(parallaxView2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PlayerBinding playerBinding = this.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Sensor listeners are registered again on every call, paired with the unregistering in
        // onPause().
        playerBinding.backArtwork.registerSensorListener();
        PlayerBinding playerBinding2 = this.binding;
        if (playerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        playerBinding2.frontArtwork.registerSensorListener();
        // The host activity is cast to PlayerHost. Any other host throws
        // ClassCastException here, and a detached fragment skips the block.
        PlayerHost playerHost = (PlayerHost) getActivity();
        if (playerHost != null) {
            // A new handler is built on every resume and handed to the host. It is then called
            // once right away with a value for the sheet's current state.
            PlayerActionHandler playerActionHandler = new PlayerActionHandler(this, 2);
            playerHost.setNavigationState(playerActionHandler);
            BottomSheetBehavior bottomSheetBehavior = playerHost.getBottomSheet();
            // A host that returns no bottom sheet makes this throw an
            // UninitializedPropertyAccessException naming "bottomSheet".
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                throw null;
            }
            // The current state is mapped to a starting progress. Expanded gives 1.0, collapsed
            // gives 0.0, and any other state gives 0.1.
            int state = bottomSheetBehavior.getState();
            if (state != BottomSheetBehavior.STATE_EXPANDED) {
                if (state != BottomSheetBehavior.STATE_COLLAPSED) {
                    // This covers dragging, settling, half-expanded and hidden states, which all
                    // start at 0.1.
                    playerActionHandler.invoke(0.1f);
                } else {
                    playerActionHandler.invoke(0.0f);
                }
            } else {
                playerActionHandler.invoke(1.0f);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every throwable from the body goes through sneakyThrow, including the checked
        // NoSuchFieldException and IllegalAccessException from the reflection below, and is
        // rethrown as the same object.
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            PlayerBinding playerBinding = this.binding;
            if (playerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both artwork views are initialised here. For a newly created view onResume runs
            // after onViewCreated, so init precedes registerSensorListener.
            playerBinding.backArtwork.init();
            PlayerBinding playerBinding2 = this.binding;
            if (playerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding2.frontArtwork.init();
            PlayerBinding playerBinding3 = this.binding;
            if (playerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding3.stationArtwork.setOnClickListener(new ViewClickListener(this, 9));
            PlayerBinding playerBinding4 = this.binding;
            if (playerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding4.stationsExpandBtn.setOnClickListener(new ViewClickListener(this, 0));
            PlayerBinding playerBinding5 = this.binding;
            if (playerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding5.stopBtn.setOnClickListener(new ViewClickListener(this, 1));
            // One handler instance serves both the play/pause button and the previous-station
            // button, each wrapped in an InvokeClickListener with a different second argument.
            PlayerActionHandler playerActionHandler = new PlayerActionHandler(this, 0);
            PlayerBinding playerBinding6 = this.binding;
            if (playerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding6.totalPlayerPlayPause.setOnClickListener(new InvokeClickListener(playerActionHandler, 0));
            PlayerBinding playerBinding7 = this.binding;
            if (playerBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding7.stationsPreviousBtn.setOnClickListener(new InvokeClickListener(playerActionHandler, 1));
            PlayerBinding playerBinding8 = this.binding;
            if (playerBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding8.subHeader.setOnClickListener(new ViewClickListener(this, 2));
            // Observers are bound to the view's lifecycle, so a rebuilt view does not add a second
            // set.
            getViewModel().playbackDetail.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 5));
            PlayerBinding playerBinding9 = this.binding;
            if (playerBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // These starting values are in place before any observer runs. LiveData delivers to a
            // lifecycle-bound observer only once that lifecycle is at least started, which happens
            // after onViewCreated returns.
            playerBinding9.tableIcon.setAlpha(0.0f);
            PlayerBinding playerBinding10 = this.binding;
            if (playerBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding10.stationTitle.setTranslationX(ViewUtils.dpToPx(5.0f));
            PlayerBinding playerBinding11 = this.binding;
            if (playerBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding11.stationSubtitle.setRotation(45.0f);
            // currentStation is the same LiveData that showArtwork reads to drop images for a
            // station that is no longer current.
            getViewModel().playbackState.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 2));
            getViewModel().currentStation.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 3));
            getViewModel().highDefinition.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 4));
            PlayerBinding playerBinding12 = this.binding;
            if (playerBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding12.popularRequestBtn.setOnClickListener(new ViewClickListener(this, 3));
            // A second shared handler serves stationSubtitle, stationTitle and stationsNextBtn,
            // each through its own InvokeSecondaryClickListener.
            PlayerActionHandler playerActionHandler2 = new PlayerActionHandler(this, 1);
            PlayerBinding playerBinding13 = this.binding;
            if (playerBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding13.stationSubtitle.setOnClickListener(new InvokeSecondaryClickListener(playerActionHandler2, 0));
            PlayerBinding playerBinding14 = this.binding;
            if (playerBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding14.stationTitle.setOnClickListener(new InvokeSecondaryClickListener(playerActionHandler2, 1));
            PlayerBinding playerBinding15 = this.binding;
            if (playerBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding15.stationsNextBtn.setOnClickListener(new InvokeSecondaryClickListener(playerActionHandler2, 2));
            PlayerBinding playerBinding16 = this.binding;
            if (playerBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding16.playMiniBtn.setOnClickListener(new ViewClickListener(this, 7));
            // With no activity or window manager, the display stays null and point keeps 0,0.
            Activity activity = getActivity();
            WindowManager windowManager;
            Display defaultDisplay;
            if (activity != null && (windowManager = activity.getWindowManager()) != null) {
                defaultDisplay = windowManager.getDefaultDisplay();
            } else {
                defaultDisplay = null;
            }
            Point point = new Point();
            if (defaultDisplay != null) {
                defaultDisplay.getSize(point);
            }
            // Both sizes are 64dp. They reach StationItemViewFactory in swapped order, which makes
            // no difference while they are equal.
            float itemSize = ViewUtils.dpToPx(64.0f);
            float itemSize2 = ViewUtils.dpToPx(64.0f);
            DefinitionDispatcher subDefinition = new DefinitionDispatcher(1);
            PlayerBinding playerBinding17 = this.binding;
            if (playerBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = playerBinding17.panelTop;
            if (view3 != null) {
                ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                if (layoutParams != null) {
                    // Half the screen width minus 32dp, truncated by the int cast. For example, a
                    // 1080px-wide display at density 3 gives 540 − 96 = 444px. With no display
                    // size, point.x is 0 and the width is −32dp in pixels.
                    layoutParams.width = (int) (point.x / 2 - ViewUtils.dpToPx(32.0f));
                }
            }
            PlayerBinding playerBinding18 = this.binding;
            if (playerBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view4 = playerBinding18.panelTop;
            if (view4 != null) {
                // Changing LayoutParams.width in place does not by itself start a layout pass, so
                // requestLayout is needed for the new width to apply.
                view4.requestLayout();
            }
            // A new adapter is created for each view. By contrast, stationAdapter is created once
            // per fragment instance and reused whenever the view is rebuilt.
            this.selectableAdapter = new StationListAdapter(0, subDefinition, new StationBindAction(this, 0), new StationItemViewFactory(this, itemSize2, itemSize), new NoTransform(), new DefinitionDispatcher(2), new DefinitionDispatcher(3), new DefinitionDispatcher(4));
            // userList gets its own horizontal manager, because a layout manager can serve only
            // one RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            PlayerBinding playerBinding19 = this.binding;
            if (playerBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding19.userList.setLayoutManager(linearLayoutManager);
            PlayerBinding playerBinding20 = this.binding;
            if (playerBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView userList = playerBinding20.userList;
            StationListAdapter stationListAdapter2 = this.selectableAdapter;
            if (stationListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectableAdapter");
                throw null;
            }
            userList.setAdapter(stationListAdapter2);
            PlayerBinding playerBinding21 = this.binding;
            if (playerBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding21.stationIndicatorDot.setOnClickListener(new ViewClickListener(this, 6));
            PlayerBinding playerBinding22 = this.binding;
            if (playerBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The Lottie animation is loaded by file name from the app's assets, set to repeat
            // without end and started immediately. The observer on loading is registered right
            // after.
            playerBinding22.loading.setAnimation("buffering-animation.json");
            PlayerBinding playerBinding23 = this.binding;
            if (playerBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding23.loading.setRepeatCount(LottieDrawable.INFINITE);
            PlayerBinding playerBinding24 = this.binding;
            if (playerBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding24.loading.playAnimation();
            getViewModel().loading.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 1));
            PlayerBinding playerBinding25 = this.binding;
            if (playerBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding25.userListCloseBtn.setImageResource(R.drawable.ic_baseline_menu_24);
            getViewModel().hasTimeLeft.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 6));
            PlayerBinding playerBinding26 = this.binding;
            if (playerBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding26.userListCloseBtn.setOnClickListener(new ViewClickListener(this, 8));
            // The singleStation observer is registered before mainList gets its adapter below.
            // Delivery waits until the view lifecycle is started, so the adapter is attached by
            // the time it runs.
            getViewModel().singleStation.observe(getViewLifecycleOwner(), new PlayerUiObserver(this, 0));
            PlayerBinding playerBinding27 = this.binding;
            if (playerBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each new view gets a layout manager of its own, as one serves a single list.
            this.stationLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            playerBinding27.mainList.setLayoutManager(this.stationLayoutManager);
            PlayerBinding playerBinding28 = this.binding;
            if (playerBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Reusing stationAdapter keeps its items across view rebuilds, unlike
            // selectableAdapter, which starts over with each view.
            playerBinding28.mainList.setAdapter(this.stationAdapter);
            PlayerBinding playerBinding29 = this.binding;
            if (playerBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Added to a freshly inflated list each time, so scroll listeners do not pile up
            // across rebuilds.
            playerBinding29.mainList.addOnScrollListener(new ScrollListener(0, this));
            PlayerBinding playerBinding30 = this.binding;
            if (playerBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View waveBottom = playerBinding30.waveBottom;
            if (waveBottom != null) {
                // waveBottom is optional in the layout, so the touch listener is set only when
                // that view exists.
                waveBottom.setOnTouchListener(new ViewTouchListener(0, this));
            }
            PlayerBinding playerBinding31 = this.binding;
            if (playerBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView mainList = playerBinding31.mainList;
            // Attaches the snap helper to the station list. This throws if mainList already has a fling
            // listener, so no other fling handling may be installed before this point.
            new PagerSnapHelper().attachToRecyclerView(mainList);
            // Lowers the list's touch slop so that small drags already scroll it
            Field touchSlopField = mainList.getClass().getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            PlayerBinding playerBinding32 = this.binding;
            if (playerBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getDeclaredField finds mTouchSlop only if mainList's runtime class is RecyclerView
            // itself; a subclass does not declare it and the lookup throws NoSuchFieldException.
            // Example: 1.2dp at density 3 is 3.6px, stored as 3.
            touchSlopField.set(playerBinding32.mainList, Integer.valueOf((int) ViewUtils.dpToPx(1.2f)));
            PlayerBinding playerBinding33 = this.binding;
            if (playerBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playerBinding33.mainList.setOnClickListener(new ViewClickListener(this, 4));
            Context contextNullable = getActivity();
            if (contextNullable != null) {
                Resources resources = contextNullable.getResources();
                if (resources != null) {
                    resources.getConfiguration();
                }
            }
            Activity activityNullable = getActivity();
            WindowManager windowManager2;
            Display defaultDisplay2;
            if (activityNullable != null && (windowManager2 = activityNullable.getWindowManager()) != null) {
                defaultDisplay2 = windowManager2.getDefaultDisplay();
            } else {
                defaultDisplay2 = null;
            }
            Point point2 = new Point();
            if (defaultDisplay2 != null) {
                defaultDisplay2.getSize(point2);
            }
            // The display size and a 64dp item size are handed to the stations observer.
            float itemSize3 = ViewUtils.dpToPx(64.0f);
            // Both boxes start with a null element and are made anew for each view, so anything
            // the observer keeps in them starts empty after every rebuild.
            Ref.ObjectRef previousItems = new Ref.ObjectRef();
            Ref.ObjectRef previousSelectable = new Ref.ObjectRef();
            getViewModel().stations.observe(getViewLifecycleOwner(), new PointObserver(this, previousItems, previousSelectable, point2, itemSize3));
            PlayerBinding playerBinding34 = this.binding;
            if (playerBinding34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View playerRoot = playerBinding34.playerRoot;
            if (playerRoot != null) {
                playerRoot.setOnTouchListener(new ConsumeTouchListener());
            }
        } catch (Throwable throwable) {
            // Rethrown without wrapping, so callers see the original type, such as
            // NoSuchFieldException or UninitializedPropertyAccessException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown without the checked
        // type having to be declared. The RuntimeException return type lets the caller write throw
        // sneakyThrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
