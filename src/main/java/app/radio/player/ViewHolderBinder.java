package app.radio.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.device.PlayerHost;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.common.SquareImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ua.eldavan.radioplayer.R;
import ua.eldavan.stations.EqualizerItemBinder;
import ua.eldavan.stations.EqualizerState;

import app.glide.transform.RoundedShadowTransformation;

/**
 * Three-argument binder chosen by mode, whose owner type depends on the mode. Mode 0 uses a
 * PlayerFragment and a Cover, mode 1 an EqualizerItemBinder and an EqualizerState (the home screen's
 * mode 2, a StationsFragment and a Station, comes with that screen).
 */
public final class ViewHolderBinder implements Function3 {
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
                boolean showCover = (boolean) p3;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(cover, "data");
                // With showCover false, mode 0 leaves the holder untouched.
                if (showCover) {
                    PlayerFragment fragment = (PlayerFragment) owner;
                    Context context = fragment.getContext();
                    View itemView = holder.itemView;
                    SquareImageView coverImage = itemView.findViewById(R.id.coverImage);
                    RequestBuilder<Drawable> glide = null;

                    if (context != null) {
                        // This is the same chain as the cover in StationBindAction: coverUrl, then
                        // retreatUrl, then the placeholder, with 12 dp corners and listener modes
                        // 0 to 2.
                        RequestBuilder<Drawable> loaded = Glide.with(context).load(cover.coverUrl);
                        RequestBuilder<Drawable> formatted = loaded.format(DecodeFormat.PREFER_ARGB_8888);
                        RequestBuilder<Drawable> transformed = formatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                        if (transformed != null) {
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
                        glide.into(coverImage);
                    }

                    FragmentActivity activity = fragment.getActivity();
                    PlayerHost host = activity instanceof PlayerHost ? (PlayerHost) activity : null;

                    if (host != null) {
                        // The same bottom sheet rule applies as in StationBindAction. State 4
                        // hides the cover, other states show it, and a missing sheet throws.
                        BottomSheetBehavior behavior = host.getBottomSheet();
                        if (behavior != null) {
                            int state = behavior.getState();
                            if (state == 4) {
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
                // Only item type 0 drives the animation view here. Any other type is handed to the
                // owning EqualizerItemBinder.
                int itemType = holder.getItemViewType();
                if (itemType == 0) {
                    if (showAnim) {
                        Intrinsics.checkNotNull(animationView);
                        ViewUtils.show(animationView);
                        animationView.playAnimation();
                    } else {
                        Intrinsics.checkNotNull(animationView);
                        // When stopped, the animation view is set to gone rather than hidden, so
                        // it gives up its layout space.
                        ViewUtils.setGone(animationView);
                        animationView.pauseAnimation();
                    }
                } else {
                    ((EqualizerItemBinder) owner).bind(holder, equalizerState);
                }

                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
