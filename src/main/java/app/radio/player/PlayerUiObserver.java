/*
 * Applies values from observed streams to the views of a PlayerFragment, one observer instance per
 * stream, with kind fixing how the untyped value is cast and which views change. Every branch
 * ignores a null value and re-reads fragment.binding before each view access, throwing if the
 * binding is unset, so values must arrive only while the binding exists. Boolean flags switch
 * enabled state, alpha, text colour and visibility, and a PlaybackState swaps the stationTitle and
 * stationSubtitle views either instantly or with short animations. A PlaybackDetail fills four
 * text views and starts a blurred background load built from three chained Glide requests, whose
 * StationImageListener callbacks hand the drawable to PlayerFragment.showArtwork. The fragment's
 * lastLogoUrl, lastRetreatUrl and lastStationId fields are the shared state that suppresses repeat
 * loads.
 */
package app.radio.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.PlayerBinding;
import app.glide.transform.BlurTransformation;
import app.glide.transform.ParallaxTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import app.device.PlaybackDetail;
import app.device.PlaybackState;
import app.view.ViewUtils;
import ua.eldavan.core.models.Station;
import ua.eldavan.playerui.paralax.ParallaxView;
import ua.eldavan.radioplayer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw Observer type, so onChanged receives Object and each branch casts it; a value
 * of the wrong type for the kind fails with ClassCastException before any view changes.
 */
public final class PlayerUiObserver implements Observer {
    /**
     * Set once at construction and read on every onChanged call; it alone selects the branch, so
     * an observer registered on a stream with a mismatched kind casts values to the wrong type.
     */
    public final int kind;
    /**
     * Owner of the views and of the dedupe fields written in case 5; the observer keeps no state
     * of its own beyond these two fields.
     */
    public final PlayerFragment fragment;

    /**
     * kind must match the stream: 0 single-station flag, 1 loading flag, 2 PlaybackState, 3
     * Station, 4 high-definition flag, 5 PlaybackDetail, any other value the time-left flag.
     */
    public PlayerUiObserver(PlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Dispatches on kind, and every branch returns without touching any view when value is null.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                if (value != null) {
                    boolean singleStation = ((Boolean) value).booleanValue();
                    PlayerFragment playerFragment = this.fragment;
                    PlayerBinding playerBinding = playerFragment.binding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same guard repeats before every binding
                    // access in this method, each one reading the field again rather than reusing
                    // the earlier local.
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With a single station, the history button is disabled, made unclickable and
                    // dimmed to 30% alpha. Full alpha comes back only when the flag turns false.
                    playerBinding.stopBtn.setEnabled(!singleStation);
                    PlayerBinding playerBinding2 = playerFragment.binding;
                    if (playerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding2.stopBtn.setClickable(!singleStation);
                    // Alpha is set outright from the flag in both directions, true giving 0.3 and
                    // false 1.0, so repeated true values leave it at 0.3.
                    if (singleStation) {
                        PlayerBinding playerBinding3 = playerFragment.binding;
                        if (playerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding3.stopBtn.setAlpha(0.3f);
                    } else {
                        PlayerBinding playerBinding4 = playerFragment.binding;
                        if (playerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding4.stopBtn.setAlpha(1.0f);
                    }
                    return;
                }
                return;
            case 1:
                if (value != null) {
                    // True shows the loading animation view before starting playback of it; false
                    // hides it and then pauses it, so a hidden view is not left animating.
                    boolean isLoading = ((Boolean) value).booleanValue();
                    PlayerFragment playerFragment2 = this.fragment;
                    // Both branches null-check loading, although onCreateView already requires it.
                    if (isLoading) {
                        PlayerBinding playerBinding5 = playerFragment2.binding;
                        if (playerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LottieAnimationView animationView = playerBinding5.loading;
                        if (animationView != null) {
                            ViewUtils.show(animationView);
                        }
                        PlayerBinding playerBinding6 = playerFragment2.binding;
                        if (playerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LottieAnimationView animationView2 = playerBinding6.loading;
                        if (animationView2 != null) {
                            animationView2.playAnimation();
                        }
                    } else {
                        PlayerBinding playerBinding7 = playerFragment2.binding;
                        if (playerBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LottieAnimationView animationView3 = playerBinding7.loading;
                        if (animationView3 != null) {
                            ViewUtils.hide(animationView3);
                        }
                        PlayerBinding playerBinding8 = playerFragment2.binding;
                        if (playerBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LottieAnimationView animationView4 = playerBinding8.loading;
                        if (animationView4 != null) {
                            animationView4.pauseAnimation();
                        }
                    }
                    return;
                }
                return;
            case 2:
                if (value != null) {
                    // Only the play flag of PlaybackState is read; the branch below handles
                    // stopped and the code after it handles playing, and each first decides
                    // between snapping and animating from the current visibility of stationTitle
                    // and stationSubtitle.
                    PlaybackState state = (PlaybackState) value;
                    PlayerFragment playerFragment3 = this.fragment;
                    // Stopped: the loading animation is hidden and paused, as in case 1 with
                    // false, before the button swap.
                    if (!state.play) {
                        PlayerBinding playerBinding9 = playerFragment3.binding;
                        if (playerBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // As in case 1, loading is null-checked.
                        if (playerBinding9.loading != null) {
                            ViewUtils.hide(playerBinding9.loading);
                        }
                        PlayerBinding playerBinding10 = playerFragment3.binding;
                        if (playerBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (playerBinding10.loading != null) {
                            playerBinding10.loading.pauseAnimation();
                        }
                        PlayerBinding playerBinding11 = playerFragment3.binding;
                        if (playerBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The icon on stationsNextBtn changes at once, before any animation, so it
                        // shows the new state even while the swap below is still running.
                        playerBinding11.stationsNextBtn.setImageResource(R.drawable.ic_play);
                        PlayerBinding playerBinding12 = playerFragment3.binding;
                        if (playerBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Snapping needs both checks: play visible and pause INVISIBLE. If either
                        // fails, e.g. on first bind, the animated swap below runs instead.
                        if (ViewUtils.isVisible(playerBinding12.stationTitle)) {
                            PlayerBinding playerBinding13 = playerFragment3.binding;
                            if (playerBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Already showing the play button: snap to the final state without animating
                            if (playerBinding13.stationSubtitle.getVisibility() == View.INVISIBLE) {
                                PlayerBinding playerBinding14 = playerFragment3.binding;
                                if (playerBinding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Running animations on both views are cancelled first; a
                                // cancelled ViewPropertyAnimator does not run its withEndAction
                                // runnable, so a half-finished swap from an earlier state cannot
                                // overwrite the values snapped below.
                                ViewPropertyAnimator animate = playerBinding14.stationSubtitle.animate();
                                if (animate != null) {
                                    animate.cancel();
                                }
                                PlayerBinding playerBinding15 = playerFragment3.binding;
                                if (playerBinding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewPropertyAnimator animate2 = playerBinding15.stationTitle.animate();
                                if (animate2 != null) {
                                    animate2.cancel();
                                }
                                PlayerBinding playerBinding16 = playerFragment3.binding;
                                if (playerBinding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewUtils.show(playerBinding16.stationTitle);
                                PlayerBinding playerBinding17 = playerFragment3.binding;
                                if (playerBinding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewUtils.hide(playerBinding17.stationSubtitle);
                                PlayerBinding playerBinding18 = playerFragment3.binding;
                                if (playerBinding18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Final stopped pose: title shown, offset 5 dp to the right and
                                // unrotated; dpToPx turns the density-independent value into
                                // pixels for the device.
                                playerBinding18.stationTitle.setTranslationX(ViewUtils.dpToPx(5.0f));
                                PlayerBinding playerBinding19 = playerFragment3.binding;
                                if (playerBinding19 != null) {
                                    playerBinding19.stationTitle.setRotation(0.0f);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                        // Animated swap to stopped, reached whenever the snap checks fail: the
                        // title is hidden and the subtitle shown, then the subtitle rotates to 45
                        // degrees over 200 ms at constant speed and a ButtonAnimationTask built
                        // with 0 runs when that ends.
                        PlayerBinding playerBinding20 = playerFragment3.binding;
                        if (playerBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.hide(playerBinding20.stationTitle);
                        PlayerBinding playerBinding21 = playerFragment3.binding;
                        if (playerBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show(playerBinding21.stationSubtitle);
                        PlayerBinding playerBinding22 = playerFragment3.binding;
                        if (playerBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPropertyAnimator animate3 = playerBinding22.stationSubtitle.animate();
                        // Each step of the chain is null-guarded, so a null at any point skips
                        // start and the end action with it.
                        ViewPropertyAnimator duration = animate3 != null ? animate3.setDuration(200L) : null;
                        ViewPropertyAnimator interpolator = duration != null ? duration.setInterpolator(new LinearInterpolator()) : null;
                        ViewPropertyAnimator rotation = interpolator != null ? interpolator.rotation(45.0f) : null;
                        ViewPropertyAnimator withEndAction = rotation != null ? rotation.withEndAction(new ButtonAnimationTask(playerFragment3, 0)) : null;
                        if (withEndAction != null) {
                            withEndAction.start();
                        }
                        PlayerBinding playerBinding23 = playerFragment3.binding;
                        if (playerBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The artwork placeholder restarts from zero scale at 0.3 alpha and grows
                        // to full scale over 300 ms; only scale is animated, so alpha stays at 0.3
                        // as far as this method goes, and a ButtonAnimationTask built with 1 runs
                        // at the end.
                        playerBinding23.artworkPlaceholder.setScaleX(0.0f);
                        PlayerBinding playerBinding24 = playerFragment3.binding;
                        if (playerBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding24.artworkPlaceholder.setScaleY(0.0f);
                        PlayerBinding playerBinding25 = playerFragment3.binding;
                        if (playerBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding25.artworkPlaceholder.setAlpha(0.3f);
                        PlayerBinding playerBinding26 = playerFragment3.binding;
                        if (playerBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPropertyAnimator animate4 = playerBinding26.artworkPlaceholder.animate();
                        ViewPropertyAnimator duration2 = animate4 != null ? animate4.setDuration(300L) : null;
                        ViewPropertyAnimator scaleX = duration2 != null ? duration2.scaleX(1.0f) : null;
                        ViewPropertyAnimator scaleY = scaleX != null ? scaleX.scaleY(1.0f) : null;
                        ViewPropertyAnimator withEndAction2 = scaleY != null ? scaleY.withEndAction(new ButtonAnimationTask(playerFragment3, 1)) : null;
                        if (withEndAction2 != null) {
                            withEndAction2.start();
                            return;
                        }
                        return;
                    }
                    // Playing: mirrors the stopped branch, but the loading view is left as it is.
                    PlayerBinding playerBinding27 = playerFragment3.binding;
                    if (playerBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pause icon is set immediately, for the same reason as the play icon in
                    // the stopped branch.
                    playerBinding27.stationsNextBtn.setImageResource(R.drawable.ic_pause_player);
                    PlayerBinding playerBinding28 = playerFragment3.binding;
                    if (playerBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Snap only when play is INVISIBLE and pause visible. Otherwise the animated
                    // swap below runs.
                    if (playerBinding28.stationTitle.getVisibility() == View.INVISIBLE) {
                        PlayerBinding playerBinding29 = playerFragment3.binding;
                        if (playerBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Already showing the pause button: snap to the final state without animating
                        if (ViewUtils.isVisible(playerBinding29.stationSubtitle)) {
                            PlayerBinding playerBinding30 = playerFragment3.binding;
                            if (playerBinding30 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Both animations are cancelled before snapping so that no pending end
                            // action from an earlier swap runs afterwards.
                            ViewPropertyAnimator animate5 = playerBinding30.stationSubtitle.animate();
                            if (animate5 != null) {
                                animate5.cancel();
                            }
                            PlayerBinding playerBinding31 = playerFragment3.binding;
                            if (playerBinding31 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPropertyAnimator animate6 = playerBinding31.stationTitle.animate();
                            if (animate6 != null) {
                                animate6.cancel();
                            }
                            PlayerBinding playerBinding32 = playerFragment3.binding;
                            if (playerBinding32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.hide(playerBinding32.stationTitle);
                            PlayerBinding playerBinding33 = playerFragment3.binding;
                            if (playerBinding33 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.show(playerBinding33.stationSubtitle);
                            PlayerBinding playerBinding34 = playerFragment3.binding;
                            if (playerBinding34 != null) {
                                // Final playing pose: subtitle shown at 90 degrees; the title's
                                // translation and rotation are not touched on this path.
                                playerBinding34.stationSubtitle.setRotation(90.0f);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // Animated swap to playing: title shown, subtitle hidden, then the title
                    // slides to translationX 0 while rotating to 45 degrees over 200 ms, with a
                    // ButtonAnimationTask built with 2 at the end.
                    PlayerBinding playerBinding35 = playerFragment3.binding;
                    if (playerBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding35.stationTitle);
                    PlayerBinding playerBinding36 = playerFragment3.binding;
                    if (playerBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide(playerBinding36.stationSubtitle);
                    PlayerBinding playerBinding37 = playerFragment3.binding;
                    if (playerBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate7 = playerBinding37.stationTitle.animate();
                    ViewPropertyAnimator duration3 = animate7 != null ? animate7.setDuration(200L) : null;
                    ViewPropertyAnimator interpolator2 = duration3 != null ? duration3.setInterpolator(new LinearInterpolator()) : null;
                    ViewPropertyAnimator translationX = interpolator2 != null ? interpolator2.translationX(0.0f) : null;
                    ViewPropertyAnimator rotation2 = translationX != null ? translationX.rotation(45.0f) : null;
                    ViewPropertyAnimator withEndAction3 = rotation2 != null ? rotation2.withEndAction(new ButtonAnimationTask(playerFragment3, 2)) : null;
                    if (withEndAction3 != null) {
                        withEndAction3.start();
                    }
                    // Same placeholder pop as the stopped path, differing only in the end action,
                    // built with 3 instead of 1.
                    PlayerBinding playerBinding38 = playerFragment3.binding;
                    if (playerBinding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding38.artworkPlaceholder.setScaleX(0.0f);
                    PlayerBinding playerBinding39 = playerFragment3.binding;
                    if (playerBinding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding39.artworkPlaceholder.setScaleY(0.0f);
                    PlayerBinding playerBinding40 = playerFragment3.binding;
                    if (playerBinding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding40.artworkPlaceholder.setAlpha(0.3f);
                    PlayerBinding playerBinding41 = playerFragment3.binding;
                    if (playerBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate8 = playerBinding41.artworkPlaceholder.animate();
                    ViewPropertyAnimator duration4 = animate8 != null ? animate8.setDuration(300L) : null;
                    ViewPropertyAnimator scaleX2 = duration4 != null ? duration4.scaleX(1.0f) : null;
                    ViewPropertyAnimator scaleY2 = scaleX2 != null ? scaleX2.scaleY(1.0f) : null;
                    ViewPropertyAnimator withEndAction4 = scaleY2 != null ? scaleY2.withEndAction(new ButtonAnimationTask(playerFragment3, 3)) : null;
                    if (withEndAction4 != null) {
                        withEndAction4.start();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (value != null) {
                    Station station = (Station) value;
                    PlayerFragment playerFragment4 = this.fragment;
                    PlayerBinding playerBinding42 = playerFragment4.binding;
                    if (playerBinding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the name is applied. The first fully visible list position is looked up
                    // and read from the adapter, and NO_POSITION means no row is fully visible.
                    playerBinding42.totalPlayerStationText.setText(station.name);
                    // stationLayoutManager is dereferenced without a null check, so it must be set
                    // before Station values arrive.
                    LinearLayoutManager linearLayoutManager = playerFragment4.stationLayoutManager;
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        int stationId = ((Cover) playerFragment4.stationAdapter.items.get(position)).station.id;
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (value != null) {
                    // Each value sets the colour of popularRequestBtn outright, so the last
                    // emission wins; true gives opaque white and false the constant below.
                    boolean highDefinition = ((Boolean) value).booleanValue();
                    PlayerFragment playerFragment5 = this.fragment;
                    if (highDefinition) {
                        PlayerBinding playerBinding43 = playerFragment5.binding;
                        if (playerBinding43 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // popularRequestBtn is null-checked, although onCreateView already requires it.
                        TextView textView = playerBinding43.popularRequestBtn;
                        if (textView != null) {
                            // 1308622847 below is 0x4DFFFFFF, the same white at alpha 77/255,
                            // about 30%.
                            textView.setTextColor(Color.WHITE);
                        }
                    } else {
                        PlayerBinding playerBinding44 = playerFragment5.binding;
                        if (playerBinding44 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = playerBinding44.popularRequestBtn;
                        if (textView2 != null) {
                            textView2.setTextColor(1308622847);
                        }
                    }
                    return;
                }
                return;
            case 5:
                if (value != null) {
                    PlaybackDetail detail = (PlaybackDetail) value;
                    PlayerFragment playerFragment6 = this.fragment;
                    PlayerBinding playerBinding45 = playerFragment6.binding;
                    if (playerBinding45 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Text is applied before any id or dedupe check, so title and subtitle update
                    // on every emission even when the background load is later skipped.
                    playerBinding45.totalPlayerSongText.setText(detail.title);
                    PlayerBinding playerBinding46 = playerFragment6.binding;
                    if (playerBinding46 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding46.stationsList.setText(detail.title);
                    PlayerBinding playerBinding47 = playerFragment6.binding;
                    if (playerBinding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding47.stationTableBtn.setText(detail.subtitle);
                    PlayerBinding playerBinding48 = playerFragment6.binding;
                    if (playerBinding48 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding48.stationsStatus.setText(detail.subtitle);
                    // Without a stationId only the text changes; the dedupe fields and the
                    // background stay as they were.
                    Number value2 = detail.stationId;
                    if (value2 != null) {
                        // The Number is narrowed with intValue, and that int is what is compared,
                        // stored and passed to every listener.
                        int stationId2 = value2.intValue();
                        // A repeat update is skipped when areEqual matches both stored URLs and
                        // the stored id equals this station id, so identical emissions do not
                        // reload the background.
                        if (Intrinsics.areEqual(playerFragment6.lastLogoUrl, detail.logo) && Intrinsics.areEqual(playerFragment6.lastRetreatUrl, detail.retreatUrl)) {
                            // lastStationId is null until the first load gets this far, so the
                            // first detail for any station always passes this check.
                            Integer num = playerFragment6.lastStationId;
                            if (num != null && num.intValue() == stationId2) {
                                return;
                            }
                        }
                        // A detail for a station other than the view model's current one, or
                        // arriving when none is selected, is dropped before the dedupe fields
                        // change. Example: stationId 7 while currentStation holds id 9 returns
                        // here, so a later detail for 9 is still compared against the earlier
                        // stored values.
                        Station station2 = (Station) playerFragment6.getViewModel().currentStation.getValue();
                        if (station2 == null || stationId2 != station2.id) {
                            return;
                        }
                        // The dedupe fields are written before the load starts and nothing in this
                        // method resets them, so an identical later emission is skipped even if
                        // every request in the chain fails or the context below is null.
                        playerFragment6.lastLogoUrl = detail.logo;
                        playerFragment6.lastRetreatUrl = detail.retreatUrl;
                        playerFragment6.lastStationId = Integer.valueOf(stationId2);
                        Context context = playerFragment6.getContext();
                        if (context != null) {
                            // Glide.with on the application context ties the requests to the
                            // application lifecycle rather than the fragment's, so fragment stop
                            // and destroy do not clear them.
                            Context appContext = context.getApplicationContext();
                            if (appContext != null) {
                                String imageUrl = detail.logo;
                                // An empty logo falls back to retreatUrl. Example: logo "" with
                                // retreatUrl set gives a primary request for retreatUrl, and the
                                // fallback step then requests the same URL again.
                                if (imageUrl.length() <= 0) {
                                    imageUrl = detail.retreatUrl;
                                }
                                // Throws if the binding is gone before any request is built, so no
                                // load starts without views to show it.
                                if (playerFragment6.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Every request in the chain uses ARGB_8888 and the same
                                // BlurTransformation with 0.17f, so the fallbacks look like
                                // the primary.
                                RequestBuilder<Drawable> request = Glide.with(appContext).load(imageUrl);
                                // PREFER_ARGB_8888 asks Glide for 32-bit colour per pixel; the
                                // fallback URL request reuses this same format object.
                                DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                                RequestBuilder<Drawable> transformed = request.format(format).transform(new BlurTransformation(appContext, 0.17f));
                                RequestBuilder<Drawable> image;
                                if (transformed != null) {
                                    // Stage 0 listener for the primary URL; on success it passes
                                    // the drawable, the loaded model and the captured stationId to
                                    // showArtwork.
                                    image = transformed.listener(new StationImageListener(playerFragment6, stationId2, 0));
                                } else {
                                    image = null;
                                }
                                // On failure fall back to the second URL, then to the bundled drawable
                                if (image != null) {
                                    // Second step: retreatUrl with the same format and blur,
                                    // listened to as stage 1.
                                    RequestBuilder<Drawable> fallbackRequest = Glide.with(appContext).load(detail.retreatUrl).format(format)
                                            .transform(new BlurTransformation(appContext, 0.17f));
                                    RequestBuilder<Drawable> backgroundRequest;
                                    if (fallbackRequest != null) {
                                        backgroundRequest = fallbackRequest.listener(new StationImageListener(playerFragment6, stationId2, 1));
                                    } else {
                                        backgroundRequest = null;
                                    }
                                    if (backgroundRequest != null) {
                                        // Last step: the bundled placeholder drawable with the
                                        // same blur but no explicit decode format, listened to as
                                        // stage 2 and attached as the fallback request's own error
                                        // request.
                                        RequestBuilder<Drawable> drawableRequest = Glide.with(appContext)
                                                .load(Integer.valueOf(R.drawable.ic_cover_placeholder)).transform(new BlurTransformation(appContext, 0.17f));
                                        backgroundRequest.error(drawableRequest != null ? drawableRequest.listener(new StationImageListener(playerFragment6, stationId2, 2)) : null);
                                    } else {
                                        backgroundRequest = null;
                                    }
                                    // The fallback URL request, with the drawable request in its
                                    // error request, is the primary's error request, forming a
                                    // three-step chain.
                                    image.error(backgroundRequest);
                                } else {
                                    image = null;
                                }
                                // image is null only when transform returned null, in which case
                                // nothing is loaded while the dedupe fields stay set.
                                if (image != null) {
                                    PlayerBinding playerBinding49 = playerFragment6.binding;
                                    if (playerBinding49 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The request goes into the artwork view that is not currently
                                    // visible. Example: backArtwork visible gives frontArtwork as
                                    // the target; backArtwork hidden gives backArtwork.
                                    boolean currentVisible = ViewUtils.isVisible(playerBinding49.backArtwork);
                                    PlayerBinding playerBinding50 = playerFragment6.binding;
                                    ParallaxView targetView;
                                    // Load into whichever background is currently hidden
                                    if (!currentVisible) {
                                        if (playerBinding50 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        targetView = playerBinding50.backArtwork;
                                    } else {
                                        if (playerBinding50 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        targetView = playerBinding50.frontArtwork;
                                    }
                                    // Each listener returns true from onResourceReady, which in
                                    // Glide keeps the result from reaching the ParallaxTarget, so
                                    // the drawable reaches the screen through showArtwork instead.
                                    image.into(new ParallaxTarget(targetView));
                                }
                            }
                        }
                    }
                }
                return;
            // Any kind outside 0 to 5 lands here and reads the value as a boolean: true shows
            // userListCloseBtn, false hides it.
            default:
                // userListCloseBtn is null-checked, although onCreateView already requires it.
                if (value != null) {
                    boolean hasTimeLeft = ((Boolean) value).booleanValue();
                    PlayerFragment playerFragment7 = this.fragment;
                    if (hasTimeLeft) {
                        PlayerBinding playerBinding51 = playerFragment7.binding;
                        if (playerBinding51 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageButton timerButton = playerBinding51.userListCloseBtn;
                        if (timerButton != null) {
                            ViewUtils.show(timerButton);
                        }
                    } else {
                        PlayerBinding playerBinding52 = playerFragment7.binding;
                        if (playerBinding52 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageButton timerButton2 = playerBinding52.userListCloseBtn;
                        if (timerButton2 != null) {
                            ViewUtils.hide(timerButton2);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
