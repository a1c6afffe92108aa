/*
 * The play path takes the Station out of a SelectableStation and passes it to the player held by
 * the fragment's view model. The bind path starts Glide loads for a holder's cover, blur and icon
 * images and sets the cover's visibility from the host's bottom sheet. Cover and blur requests
 * need fragment.getContext(), so a fragment with no context gets neither load, and those views
 * keep whatever they last showed. The bind path throws if the activity is a PlayerHost whose
 * bottom sheet is still null.
 */
package app.radio.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.device.PlayerHost;
import app.radioplayer.ext.FavoritesStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

import ua.eldavan.common.SquareImageView;
import ua.eldavan.core.models.Station;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ua.eldavan.radioplayer.R;

import app.glide.transform.RoundedShadowTransformation;

/**
 * Two-argument callback chosen by mode. Mode 0 takes a SelectableStation and an Integer and plays
 * that station. Any other mode binds a Cover to a holder's cover, blur and icon
 * images.
 */
public final class StationBindAction implements Function2 {
    /**
     * Supplies the view model, the context, the activity and the click listener's target for both
     * paths.
     */
    public final PlayerFragment fragment;
    public final int mode;

    public StationBindAction(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                SelectableStation sel = (SelectableStation) p1;
                ((Integer) p2).getClass();

                // A null p1 fails here with Kotlin's parameter message; a null p2 has already
                // thrown NullPointerException on getClass() in the line above.
                Intrinsics.checkNotNullParameter(sel, "data");
                PlayerFragment fragment = this.fragment;
                PlayerViewModel vm = fragment.getViewModel();
                Station station = sel.station;
                // getClass() on vm works as a null check: a null view model throws
                // NullPointerException here, before its player field is read.
                vm.getClass();
                // The cast assumes the view model's player is a FavoritesStore; any other type
                // throws ClassCastException.
                FavoritesStore fav = (FavoritesStore) vm.player;
                // Plays the tapped station (false: not chosen by swiping the carousel).
                fav.play(station, false);
                return Unit.INSTANCE;
            }
            default: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) p1;
                Cover cover = (Cover) p2;

                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(cover, "data");
                PlayerFragment fragment = this.fragment;
                // A new listener is set on every bind and replaces the one from the holder's
                // previous item, so a recycled view does not keep an old listener.
                ViewClickListener listener = new ViewClickListener(fragment, 5);
                View itemView = holder.itemView;
                itemView.setOnClickListener(listener);
                Context ctx = fragment.getContext();
                // These lookups assume the item layout holds all three ids; a missing one gives
                // null, and the into() or alpha calls below then throw.
                SquareImageView coverImage = itemView.findViewById(R.id.coverImage);
                SquareImageView blurImage = itemView.findViewById(R.id.blurCover);
                SquareImageView radioIcon = itemView.findViewById(R.id.radioIcon);
                // retreatUrl is the cover's first fallback and also the blur image's source; when
                // it cannot load, the blur image ends on the placeholder, and the cover does too
                // if coverUrl also failed.
                String retreatUrl = cover.retreatUrl;
                RequestBuilder<Drawable> glideRequest = null;

                if (ctx != null) {
                    // Request order is: the full cover URL, with the retreat URL as the error request,
                    // which in turn has the placeholder drawable as its error request. Every step uses
                    // ARGB_8888 and a 12 dp corner.
                    RequestBuilder<Drawable> loaded = Glide.with(ctx).load(cover.coverUrl);
                    RequestBuilder<Drawable> formatted = loaded.format(DecodeFormat.PREFER_ARGB_8888);
                    // The transformation gets 0 as its first argument for cover and blur steps and
                    // 2 for the app icon further down.
                    RequestBuilder<Drawable> transformed = formatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                    if (transformed != null) {
                        // Listener modes 3, 4 and 5 tag the three cover steps; the blur chain
                        // below uses 6, 7 and 8.
                        glideRequest = transformed.listener(new ImageLoadCallback(3));
                    }

                    if (glideRequest != null) {
                        RequestBuilder<Drawable> thumbLoaded = Glide.with(ctx).load(retreatUrl);
                        RequestBuilder<Drawable> thumbFormatted = thumbLoaded.format(DecodeFormat.PREFER_ARGB_8888);
                        RequestBuilder<Drawable> thumbTransformed = thumbFormatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                        RequestBuilder<Drawable> thumbRequest = null;
                        if (thumbTransformed != null) {
                            thumbRequest = thumbTransformed.listener(new ImageLoadCallback(4));
                        }

                        if (thumbRequest != null) {
                            // The placeholder is a drawable resource id boxed as Integer, which
                            // Glide loads as a local resource; it is the last step of the chain
                            // and has no format call.
                            RequestBuilder<Drawable> placeholderLoaded = Glide.with(ctx).load(Integer.valueOf(R.drawable.ic_cover_placeholder));
                            RequestBuilder<Drawable> placeholderTransformed = placeholderLoaded.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                            thumbRequest.error(placeholderTransformed != null ? placeholderTransformed.listener(new ImageLoadCallback(5)) : null);
                        }
                        // The error request is only linked once the main request exists, so a missing cover
                        // request also drops its fallbacks.
                        glideRequest.error(thumbRequest);
                    }
                }

                if (glideRequest != null) {
                    // into() cancels any earlier request Glide had on coverImage, so a rebound
                    // holder does not show the previous item's cover arriving late.
                    glideRequest.into(coverImage);
                }

                RequestBuilder<Drawable> blurRequest = null;
                if (ctx != null) {
                    // The blur image loads retreatUrl at both levels, main and error, with the
                    // placeholder last. Only the listener modes differ from the cover chain.
                    RequestBuilder<Drawable> loaded = Glide.with(ctx).load(retreatUrl);
                    RequestBuilder<Drawable> formatted = loaded.format(DecodeFormat.PREFER_ARGB_8888);
                    RequestBuilder<Drawable> transformed = formatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                    if (transformed != null) {
                        blurRequest = transformed.listener(new ImageLoadCallback(6));
                    }

                    if (blurRequest != null) {
                        RequestBuilder<Drawable> thumbLoaded = Glide.with(ctx).load(retreatUrl);
                        RequestBuilder<Drawable> thumbFormatted = thumbLoaded.format(DecodeFormat.PREFER_ARGB_8888);
                        RequestBuilder<Drawable> thumbTransformed = thumbFormatted.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                        RequestBuilder<Drawable> thumbRequest = null;
                        if (thumbTransformed != null) {
                            thumbRequest = thumbTransformed.listener(new ImageLoadCallback(7));
                        }

                        if (thumbRequest != null) {
                            RequestBuilder<Drawable> placeholderLoaded = Glide.with(ctx).load(Integer.valueOf(R.drawable.ic_cover_placeholder));
                            RequestBuilder<Drawable> placeholderTransformed = placeholderLoaded.transform(new RoundedShadowTransformation(0, ViewUtils.dpToPx(12.0f)));
                            thumbRequest.error(placeholderTransformed != null ? placeholderTransformed.listener(new ImageLoadCallback(8)) : null);
                        }
                        blurRequest.error(thumbRequest);
                    }
                }

                if (blurRequest != null) {
                    blurRequest.into(blurImage);
                }

                FragmentActivity activity = fragment.getActivity();
                PlayerHost host = activity instanceof PlayerHost ? (PlayerHost) activity : null;
                if (host != null) {
                                        BottomSheetBehavior behavior = host.getBottomSheet();
                    if (behavior != null) {
                        // The state is read once, at bind time; a later change of the sheet state
                        // does not reach an already bound cover through this code.
                        int state = behavior.getState();
                        // A collapsed sheet hides the cover image at alpha 0, and every other state
                        // shows it at alpha 1. Without a PlayerHost the cover is always shown.
                        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                            coverImage.setAlpha(0.0f);
                            ViewUtils.hide(coverImage);
                        } else {
                            coverImage.setAlpha(1.0f);
                            ViewUtils.show(coverImage);
                        }
                    } else {
                        // A PlayerHost whose getBottomSheet() returns null is treated as an unset
                        // property and throws UninitializedPropertyAccessException, so binding
                        // must happen only after the host has set up its sheet.
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                        throw null;
                    }
                } else {
                    coverImage.setAlpha(1.0f);
                    ViewUtils.show(coverImage);
                }

                Context context2 = fragment.getContext();
                if (context2 != null) {
                    Context appCtx = context2.getApplicationContext();
                    if (appCtx != null) {
                        // The icon load uses the application context, so Glide ties it to the
                        // application rather than to the fragment's lifecycle; it is still skipped
                        // when the fragment has no context.
                        RequestBuilder<Drawable> builder = Glide.with(appCtx).load(Integer.valueOf(R.drawable.radio_player_icon));
                        RequestBuilder<Drawable> iconTransformed = builder.transform(new RoundedShadowTransformation(2, ViewUtils.dpToPx(12.0f)));
                        if (iconTransformed != null) {
                            iconTransformed.into(radioIcon);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
