/*
 * Three-argument bind callbacks for list holders, picked by mode, with owner cast to a different
 * type in each branch. Mode 0 loads a player cover through a cover, fallback and placeholder Glide
 * chain and sets its visibility from the host's bottom sheet. Mode 1 plays or stops an equalizer
 * animation, or hands other item types to an EqualizerItemBinder. Any other mode animates a
 * station row in or out, depending on whether a Station is present. An owner of the wrong type for
 * its mode throws ClassCastException on first use.
 */
package app.radio.player;

import animations.AnimationEndAction;

import actions.ViewAction;

import tasks.RemoveAction;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.stations.ImageAnimator;
import app.ui.stations.StationLongClickListener;
import app.ui.stations.StationsFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.core.models.Station;
import ua.eldavan.radioplayer.R;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import app.device.PlayerHost;
import com.airbnb.lottie.LottieAnimationView;
import ua.eldavan.common.SquareImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ua.eldavan.stations.EqualizerItemBinder;
import ua.eldavan.stations.EqualizerState;
import app.glide.transform.RoundedShadowTransformation;

public final class ViewHolderBinder implements Function3 {
    /**
     * PlayerFragment for mode 0, EqualizerItemBinder for mode 1 and StationsFragment for any other
     * mode; nothing checks this at construction.
     */
    public final Object owner;
    public final int mode;

    public ViewHolderBinder(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) p1;
                Cover cover = (Cover) p2;
                // Unboxes the third argument; a null Boolean throws NullPointerException here,
                // before the holder checks run.
                boolean showCover = (boolean) p3;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(cover, "data");
                // With showCover false the holder is left untouched: no load, no visibility change
                // and no cancel of an earlier load on coverImage.
                if (showCover) {
                    PlayerFragment fragment = (PlayerFragment) owner;
                    Context context = fragment.getContext();
                    View itemView = holder.itemView;
                    SquareImageView coverImage = itemView.findViewById(R.id.coverImage);
                    RequestBuilder<Drawable> glide = null;

                    if (context != null) {
                        RequestBuilder<Drawable> loaded = Glide.with(context).load(cover.coverUrl);
                        RequestBuilder<Drawable> formatted = loaded.format(DecodeFormat.PREFER_ARGB_8888);
                        RequestBuilder<Drawable> transformed = formatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                        if (transformed != null) {
                            // Listener modes 0, 1 and 2 tag the cover, retreatUrl and placeholder
                            // steps. This chain differs from StationBindAction's cover chain only
                            // in these tags, and this path sets no click listener and loads no
                            // blur image or icon.
                            glide = transformed.listener(new ImageLoadCallback(0));
                        }

                        if (glide != null) {
                            RequestBuilder<Drawable> thumbLoaded = Glide.with(context).load(cover.retreatUrl);
                            RequestBuilder<Drawable> thumbFormatted = thumbLoaded.format(DecodeFormat.PREFER_ARGB_8888);
                            RequestBuilder<Drawable> thumbTransformed = thumbFormatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                            RequestBuilder<Drawable> thumbRequest = null;
                            if (thumbTransformed != null) {
                                thumbRequest = thumbTransformed.listener(new ImageLoadCallback(1));
                            }

                            if (thumbRequest != null) {
                                RequestBuilder<Drawable> placeholderLoaded = Glide.with(context).load(Integer.valueOf(R.drawable.ic_cover_placeholder));
                                RequestBuilder<Drawable> placeholderTransformed = placeholderLoaded.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                                thumbRequest.error(placeholderTransformed != null ? placeholderTransformed.listener(new ImageLoadCallback(2)) : null);
                            }
                            glide.error(thumbRequest);
                        }
                    }

                    if(glide != null) {
                        // into() cancels an earlier request on coverImage before starting this
                        // one, so a recycled holder ends up with this cover or one of its
                        // fallbacks.
                        glide.into(coverImage);
                    }

                    FragmentActivity activity = fragment.getActivity();
                    PlayerHost host = activity instanceof PlayerHost ? (PlayerHost) activity : null;

                    if (host != null) {
                        // The same bottom sheet rule applies as in StationBindAction. A collapsed
                        // sheet hides the cover, other states show it, and a missing sheet throws.
                        BottomSheetBehavior behavior = host.getBottomSheet();
                        if (behavior != null) {
                            int state = behavior.getState();
                            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                                coverImage.setAlpha(0.0f);
                                ViewUtils.hide(coverImage);
                            } else {
                                coverImage.setAlpha(1.0f);
                                ViewUtils.show(coverImage);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                            throw null;
                        }
                    } else {
                        coverImage.setAlpha(1.0f);
                        ViewUtils.show(coverImage);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) p1;
                EqualizerState equalizerState = (EqualizerState) p2;
                boolean showAnim = (boolean) p3;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(equalizerState, "data");

                LottieAnimationView animationView = holder.itemView.findViewById(R.id.animation);
                int itemType = holder.getItemViewType();
                // View type 0 drives the Lottie view here; any other type is bound by the owner,
                // and showAnim is not used for it.
                if (itemType == 0) {
                    if (showAnim) {
                        // checkNotNull throws if the layout for type 0 has no view with the id
                        // animation.
                        Intrinsics.checkNotNull(animationView);
                        ViewUtils.show(animationView);
                        animationView.playAnimation();
                    } else {
                        Intrinsics.checkNotNull(animationView);
                        // Uses ViewUtils.gone rather than hide, as the cover paths do, then pauses
                        // the animation so it stops advancing while out of view.
                        ViewUtils.gone(animationView);
                        animationView.pauseAnimation();
                    }
                } else {
                    ((EqualizerItemBinder) owner).bind(holder, equalizerState);
                }

                return Unit.INSTANCE;
            }
            default: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) p1;
                Station station = (Station) p2;
                // The third argument carries no data and is only checked for null.
                Unit unit = (Unit) p3;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(unit, "<unused var>");

                View itemView = holder.itemView;
                ImageButton fabButton = itemView.findViewById(R.id.fabButton);
                TextView nameText = itemView.findViewById(R.id.nameText);
                ImageView logoImage = itemView.findViewById(R.id.logoImage);
                ImageView playIcon = itemView.findViewById(R.id.playIcon);
                StationsFragment fragment = (StationsFragment) owner;
                // A non-null station runs the enter animation and a null one runs the exit
                // animation; both end with nameText faded out and shrunk to 0.6.
                if (station != null) {
                    // Logo scale starts at 0, so the 400 ms decelerating animation below grows it
                    // to full size, with ImageAnimator modes 0 and 1 run at its start and end.
                    logoImage.setScaleX(0.0f);
                    logoImage.setScaleY(0.0f);
                    // Long clicks are enabled only while a station is shown; the null branch
                    // clears the listener again.
                    itemView.setOnLongClickListener(new StationLongClickListener(fragment, holder, 2));

                    Context appContext = itemView.getContext().getApplicationContext();
                    RequestBuilder glide = null;

                    // The logo load crops station.logoUrl to the centre with 5 dp rounded corners
                    // and falls back to the placeholder with the same transforms; no listener is
                    // attached, and a null application context skips the load.
                    if (appContext != null) {
                        glide = Glide.with(appContext).load(station.logoUrl)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .transform(new CenterCrop(), new RoundedCorners((int) ViewUtils.dpToPx(5.0f)));
                        if(glide != null) {
                            glide = glide.error(Glide.with(appContext).load(R.drawable.ic_cover_placeholder)
                                    .transform(new CenterCrop(), new RoundedCorners((int) ViewUtils.dpToPx(5.0f))));
                        }
                    }

                    if(glide != null) {
                        glide.into(logoImage);
                    }

                    Intrinsics.checkNotNull(fabButton);
                    ViewUtils.show(fabButton);
                    // The fab is shown at alpha 0 and fades to 1 over 200 ms after a 200 ms delay;
                    // AnimationEndAction mode 3 runs once the fade finishes.
                    fabButton.setAlpha(0.0f);
                    ViewPropertyAnimator animator = fabButton.animate();
                    animator.setDuration(200L);
                    animator.setStartDelay(200L);
                    animator.setInterpolator(new DecelerateInterpolator());

                    animator.alpha(1.0f).withEndAction(new AnimationEndAction(fabButton, fragment, station, 3)).start();
                    ViewPropertyAnimator logoAnim = logoImage.animate();
                    logoAnim.setDuration(400L);
                    logoAnim.setInterpolator(new DecelerateInterpolator());
                    logoAnim.scaleX(1.0f);
                    logoAnim.scaleY(1.0f);
                    logoAnim.withStartAction(new ImageAnimator(playIcon, logoImage, 0));
                    logoAnim.withEndAction(new ImageAnimator(playIcon, logoImage, 1));
                    logoAnim.start();
                    ViewPropertyAnimator nameAnim = nameText.animate();
                    nameAnim.setDuration(200L);
                    nameAnim.setInterpolator(new AccelerateInterpolator());
                    nameAnim.alpha(0.0f).scaleX(0.6f).scaleY(0.6f).withEndAction(new ViewAction(7, nameText));
                    nameAnim.start();
                } else {
                    // Scale is set to 1 first, so the exit always shrinks from full size, even if
                    // the enter animation had not finished; the 400 ms accelerating animation then
                    // takes scale and alpha to 0.
                    logoImage.setScaleX(1.0f);
                    logoImage.setScaleY(1.0f);
                    Intrinsics.checkNotNull(fabButton);
                    ViewUtils.show(fabButton);
                    fabButton.setAlpha(1.0f);
                    playIcon.setImageResource(R.drawable.ic_play_dark);
                    playIcon.setBackgroundResource(R.drawable.circle_rounded);

                    ViewPropertyAnimator fabAnim = fabButton.animate();
                    fabAnim.setDuration(80L);
                    // A view's ViewPropertyAnimator keeps its duration, delay and interpolator
                    // between calls, so the delay is reset to 0 here, or the 200 ms from the enter
                    // branch would carry over. The interpolator is not reset and stays as it was
                    // last set on this fab.
                    fabAnim.setStartDelay(0L);
                    fabAnim.alpha(0.0f);
                    fabAnim.start();
                    ViewPropertyAnimator logoAnim = logoImage.animate();
                    logoAnim.setDuration(400L);
                    logoAnim.setInterpolator(new AccelerateInterpolator());
                    logoAnim.scaleX(0.0f);
                    logoAnim.scaleY(0.0f);
                    logoAnim.alpha(0.0f);
                    logoAnim.withStartAction(new ImageAnimator(playIcon, logoImage, 2));
                    logoAnim.withEndAction(new ImageAnimator(playIcon, logoImage, 3));
                    logoAnim.start();

                    ViewPropertyAnimator nameAnim = nameText.animate();
                    nameAnim.setDuration(200L);
                    nameAnim.setInterpolator(new AccelerateInterpolator());
                    // The same fade and shrink as the enter branch, but the end action is
                    // RemoveAction mode 20 with the fragment, instead of ViewAction mode 7.
                    nameAnim.alpha(0.0f).scaleX(0.6f).scaleY(0.6f).withEndAction(new RemoveAction(20, fragment, nameText));
                    nameAnim.start();
                    itemView.setOnLongClickListener(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
