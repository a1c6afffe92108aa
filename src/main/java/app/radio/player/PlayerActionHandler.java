/*
 * Reacts to player screen events for one owning fragment, with kind choosing the event: sharing
 * the current song line, toggling playback of the current station, or following the bottom sheet's
 * slide offset. The slide path derives a collapse weight from the offset, then sets alphas,
 * parallax shifts and transforms, with separate view sets for landscape and portrait. After that
 * it sets visibilities for an offset that is exactly collapsed, exactly expanded or in between,
 * and stops or restarts the tilt sensors of both artwork views. The share and slide paths need the
 * fragment's binding set, or they throw UninitializedPropertyAccessException.
 */
package app.radio.player;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.PlaybackState;
import app.device.PlayerMarker;
import databinding.PlayerBinding;
import app.view.ViewFinder;
import app.radioplayer.ext.FavoritesStore;
import app.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;
import ua.eldavan.playerui.FadingEdgeLayout;
import ua.eldavan.playerui.paralax.ParallaxView;
import ua.eldavan.radioplayer.R;

/**
 * Function1 whose behaviour kind selects. Cases 0 and 1 take the clicked View. The default
 * case takes the sheet slide offset as a Float and returns Unit.
 */
public final class PlayerActionHandler implements Function1 {
    /**
     * Fixed at construction. 0 shares, 1 toggles playback, and every other value, including
     * negatives, runs the slide handler.
     */
    public final int kind;
    /**
     * Source of both the binding and the view model. Nothing from it is cached, so each use reads
     * the fragment's current state.
     */
    public final PlayerFragment owner;

    public PlayerActionHandler(PlayerFragment playerFragment, int kind) {
        this.kind = kind;
        this.owner = playerFragment;
    }

    /**
     * Every branch that does not throw returns Unit.INSTANCE. The argument must match the kind: a
     * View for 0 and 1, a Float for the rest, or a ClassCastException follows.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Declared before the switch because the landscape test below assigns them while checking
        // each step for null.
        Resources resources;
        Configuration configuration;
        // Shared return value for all three branches.
        Unit unit = Unit.INSTANCE;
        PlayerFragment playerFragment = this.owner;
        switch (this.kind) {
            case 0:
                // A null argument throws from this check, even though the view is not used
                // otherwise.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // getContext() is null when the fragment is not attached. In that case nothing is
                // shared and Unit is still returned.
                Context hostContext = playerFragment.getContext();
                if (hostContext != null) {
                    PlayerBinding playerBinding = playerFragment.binding;
                    if (playerBinding != null) {
                        // Formats the player_share resource with two arguments: the text currently
                        // shown in the song label, then a constant URL. requireContext() returns
                        // the same attached context that was just checked.
                        String string = playerFragment.requireContext().getString(R.string.player_share, playerBinding.totalPlayerSongText.getText().toString(), "https://app.example");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ViewFinder.share(hostContext, string);
                    } else {
                        // Reached when the fragment is attached but its binding was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Returned also when the fragment was detached and nothing was shared.
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PlayerViewModel viewModel = playerFragment.getViewModel();
                // With no current station there is nothing to play or pause, so the click does
                // nothing.
                Station station = (Station) viewModel.currentStation.getValue();
                if (station != null) {
                    // playbackState can be unset. Only a non-null state with play true leads to
                    // pause. Play false or a null state calls play(station, false) instead.
                    PlaybackState playbackState = (PlaybackState) viewModel.playbackState.getValue();
                    // player is cast to FavoritesStore to reach play and pause. Any other
                    // implementation throws ClassCastException.
                    PlayerMarker playerMarker = viewModel.player;
                    if (playbackState != null && playbackState.play) {
                        ((FavoritesStore) playerMarker).pause(station);
                    } else {
                        ((FavoritesStore) playerMarker).play(station, false);
                    }
                }
                // Returned whether or not a station was set.
                return unit;
            default:
                // obj is the slide offset: 0 collapsed, 1 expanded
                float slideOffset = ((Float) obj).floatValue();
                playerFragment.getClass();
                // The collapse weight is the inverse of the offset. For example, offset 0.25 gives
                // 0.75, so mini views stay mostly opaque while expanded views fade in.
                float collapseWeight = 1.0f - slideOffset;
                // The binding is read again before each view access in the slide path, and each
                // read throws if it is unset.
                PlayerBinding playerBinding2 = playerFragment.binding;
                if (playerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // subHeader follows the collapse weight in both orientations: alpha 1 when
                // collapsed and 0 when fully expanded.
                playerBinding2.subHeader.setAlpha(collapseWeight);
                Context hostActivity = playerFragment.getActivity();
                // The landscape layout gets its own transforms, and any other case, including no
                // activity, takes the portrait branch.
                if (hostActivity != null && (resources = hostActivity.getResources()) != null
                        && (configuration = resources.getConfiguration()) != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    PlayerBinding playerBinding3 = playerFragment.binding;
                    if (playerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In landscape the compact status line fades out as the sheet opens.
                    playerBinding3.stationsStatus.setAlpha(collapseWeight);
                    PlayerBinding playerBinding4 = playerFragment.binding;
                    if (playerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // stationHeader fades the opposite way. At offset 0.25 the header is 0.25
                    // opaque and the status line is 0.75.
                    playerBinding4.stationHeader.setAlpha(slideOffset);
                    // This is an exact 0.0f test. Only the fully collapsed offset defers the panel
                    // work through View.post. Any other value, even 0.001, transforms the panel at
                    // once.
                    if (slideOffset == 0.0f) {
                        PlayerBinding playerBinding5 = playerFragment.binding;
                        if (playerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View fadingEdgeView = playerBinding5.panelTop;
                        // panelTop may be null in some layouts, so it is only transformed
                        // when present.
                        if (fadingEdgeView != null) {
                            // Posted to run later on the UI thread, after the current event. The
                            // last argument is 0 here and 1 in the portrait branch's call on
                            // mainList.
                            fadingEdgeView.post(new FadeScrollTask(playerFragment, collapseWeight, 0));
                        }
                    } else {
                        PlayerBinding playerBinding6 = playerFragment.binding;
                        if (playerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FadingEdgeLayout fadingEdgeLayout = playerBinding6.panelTop;
                        if (fadingEdgeLayout != null) {
                            // Skipped when the layout has no panelTop, as in the collapsed case
                            // above.
                            playerFragment.applyCollapsedTransform(fadingEdgeLayout, collapseWeight);
                        }
                    }
                    PlayerBinding playerBinding7 = playerFragment.binding;
                    if (playerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // applyTitleTransform receives both the collapse weight and the raw offset.
                    // For offset 0.25 those are 0.75 and 0.25.
                    playerFragment.applyTitleTransform(playerBinding7.stationsStatus, collapseWeight, slideOffset);
                    PlayerBinding playerBinding8 = playerFragment.binding;
                    if (playerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The details label is made visible on every slide event in both orientations,
                    // before it is shifted further below.
                    ViewUtils.show(playerBinding8.playerInfoDetailsLabel);
                    PlayerBinding playerBinding9 = playerFragment.binding;
                    if (playerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Backgrounds and artwork shift with the collapse weight. In portrait these
                    // three views are not moved.
                    PlayerFragment.applyVerticalParallax(playerBinding9.gradientView, collapseWeight);
                    PlayerBinding playerBinding10 = playerFragment.binding;
                    if (playerBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerFragment.applyVerticalParallax(playerBinding10.gradientBottom, collapseWeight);
                    PlayerBinding playerBinding11 = playerFragment.binding;
                    if (playerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerFragment.applyVerticalParallax(playerBinding11.stationArtwork, collapseWeight);
                } else {
                    PlayerBinding playerBinding12 = playerFragment.binding;
                    if (playerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Portrait hides the swipe overlay on every slide event, whatever the offset,
                    // and nothing in this handler shows it again.
                    ViewUtils.hide(playerBinding12.swipeOverlay);
                    // The same exact-zero rule as in landscape, applied to mainList. A collapsed
                    // sheet posts a FadeScrollTask, and any other offset calls
                    // applyExpandedTransform directly.
                    if (slideOffset == 0.0f) {
                        PlayerBinding playerBinding13 = playerFragment.binding;
                        if (playerBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerBinding13.mainList.post(new FadeScrollTask(playerFragment, collapseWeight, 1));
                    } else {
                        PlayerBinding playerBinding14 = playerFragment.binding;
                        if (playerBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // applyExpandedTransform takes the collapse weight, so at offset 0.8
                        // mainList gets 0.2.
                        playerFragment.applyExpandedTransform(playerBinding14.mainList, collapseWeight);
                    }
                    PlayerBinding playerBinding15 = playerFragment.binding;
                    if (playerBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Portrait transforms both the status line and the stations list with the same
                    // pair of weights. For offset 0.6 the pair is 0.4 and 0.6.
                    playerFragment.applyTitleTransform(playerBinding15.stationsStatus, collapseWeight, slideOffset);
                    PlayerBinding playerBinding16 = playerFragment.binding;
                    if (playerBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerFragment.applyTitleTransform(playerBinding16.stationsList, collapseWeight, slideOffset);
                    PlayerBinding playerBinding17 = playerFragment.binding;
                    if (playerBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding17.playerInfoDetailsLabel);
                    PlayerBinding playerBinding18 = playerFragment.binding;
                    if (playerBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // These four views fade in with the raw offset. They are fully transparent at
                    // 0, where the visibility block below also hides them, and opaque at 1.
                    playerBinding18.totalPlayerSongText.setAlpha(slideOffset);
                    PlayerBinding playerBinding19 = playerFragment.binding;
                    if (playerBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding19.stationTableBtn.setAlpha(slideOffset);
                    PlayerBinding playerBinding20 = playerFragment.binding;
                    if (playerBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding20.totalPlayerStationText.setAlpha(slideOffset);
                    PlayerBinding playerBinding21 = playerFragment.binding;
                    if (playerBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding21.loading.setAlpha(slideOffset);
                }
                PlayerBinding playerBinding22 = playerFragment.binding;
                if (playerBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Controls shared by both orientations shift with the collapse weight. At offset
                // 1, collapseWeight is 0 and they rest in their expanded place.
                PlayerFragment.applyVerticalParallax(playerBinding22.stationRecord, collapseWeight);
                PlayerBinding playerBinding23 = playerFragment.binding;
                if (playerBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding23.stationIndicatorDot, collapseWeight);
                PlayerBinding playerBinding24 = playerFragment.binding;
                if (playerBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding24.playMiniBtn, collapseWeight);
                PlayerBinding playerBinding25 = playerFragment.binding;
                if (playerBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding25.stationsPreviousBtn, collapseWeight);
                PlayerBinding playerBinding26 = playerFragment.binding;
                if (playerBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // wave may be absent from the layout and is only shifted when present.
                View extraControlView = playerBinding26.wave;
                if (extraControlView != null) {
                    PlayerFragment.applyVerticalParallax(extraControlView, collapseWeight);
                }
                PlayerBinding playerBinding27 = playerFragment.binding;
                if (playerBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // playerInfoDetailsLabel, shown earlier in both branches, is shifted like the
                // other controls.
                PlayerFragment.applyVerticalParallax(playerBinding27.playerInfoDetailsLabel, collapseWeight);
                PlayerBinding playerBinding28 = playerFragment.binding;
                if (playerBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding28.popularRequestBtn, collapseWeight);
                PlayerBinding playerBinding29 = playerFragment.binding;
                if (playerBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding29.stopBtn, collapseWeight);
                PlayerBinding playerBinding30 = playerFragment.binding;
                if (playerBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding30.userListCloseBtn, collapseWeight);
                PlayerBinding playerBinding31 = playerFragment.binding;
                if (playerBinding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding31.userList, collapseWeight);
                PlayerBinding playerBinding32 = playerFragment.binding;
                if (playerBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding32.stationsExpandIcon, collapseWeight);
                PlayerBinding playerBinding33 = playerFragment.binding;
                if (playerBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding33.tableIcon, collapseWeight);
                PlayerBinding playerBinding34 = playerFragment.binding;
                if (playerBinding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(playerBinding34.stationsExpandBtn, collapseWeight);
                // Visibility is settled last, in three cases: exactly 0 (collapsed), exactly 1
                // (expanded), or anything in between. An offset of 0.5 falls to the last branch,
                // which shows every view.
                if (slideOffset == 0.0f) {
                    PlayerBinding playerBinding35 = playerFragment.binding;
                    if (playerBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Collapsed: the full header is hidden, and the compact status line and the
                    // list are shown.
                    ViewUtils.hide(playerBinding35.stationHeader);
                    PlayerBinding playerBinding36 = playerFragment.binding;
                    if (playerBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding36.stationsStatus);
                    PlayerBinding playerBinding37 = playerFragment.binding;
                    if (playerBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // stationRecord is null-checked, although onCreateView already requires it.
                    ConstraintLayout constraintLayout = playerBinding37.stationRecord;
                    if (constraintLayout != null) {
                        ViewUtils.hide(constraintLayout);
                    }
                    PlayerBinding playerBinding38 = playerFragment.binding;
                    if (playerBinding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding38.stationsList);
                    PlayerBinding playerBinding39 = playerFragment.binding;
                    if (playerBinding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The expanded-only texts, the table button and the loading indicator are
                    // hidden outright, not only made transparent.
                    ViewUtils.hide(playerBinding39.totalPlayerStationText);
                    PlayerBinding playerBinding40 = playerFragment.binding;
                    if (playerBinding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide(playerBinding40.totalPlayerSongText);
                    PlayerBinding playerBinding41 = playerFragment.binding;
                    if (playerBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide(playerBinding41.stationTableBtn);
                    PlayerBinding playerBinding42 = playerFragment.binding;
                    if (playerBinding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide(playerBinding42.loading);
                    PlayerBinding playerBinding43 = playerFragment.binding;
                    if (playerBinding43 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A collapsed sheet also stops tilt updates on both artwork layers. A view
                    // with no SensorManager has nothing to unregister and is skipped.
                    ParallaxView parallaxView = playerBinding43.backArtwork;
                    SensorManager sensorManager = parallaxView.sensorManager;
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(parallaxView);
                    }
                    PlayerBinding playerBinding44 = playerFragment.binding;
                    if (playerBinding44 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ParallaxView parallaxView2 = playerBinding44.frontArtwork;
                    SensorManager sensorManager2 = parallaxView2.sensorManager;
                    if (sensorManager2 != null) {
                        sensorManager2.unregisterListener(parallaxView2);
                    }
                } else if (slideOffset == 1.0f) {
                    PlayerBinding playerBinding45 = playerFragment.binding;
                    if (playerBinding45 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Expanded: the header and the record are shown, and the compact status line
                    // and the list are hidden. The texts, the table button and the loading view
                    // are not touched here, so they keep the visibility the last in-between event
                    // gave them.
                    ViewUtils.show(playerBinding45.stationHeader);
                    PlayerBinding playerBinding46 = playerFragment.binding;
                    if (playerBinding46 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide(playerBinding46.stationsStatus);
                    PlayerBinding playerBinding47 = playerFragment.binding;
                    if (playerBinding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = playerBinding47.stationRecord;
                    if (constraintLayout2 != null) {
                        ViewUtils.show(constraintLayout2);
                    }
                    PlayerBinding playerBinding48 = playerFragment.binding;
                    if (playerBinding48 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide(playerBinding48.stationsList);
                    PlayerBinding playerBinding49 = playerFragment.binding;
                    if (playerBinding49 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tilt updates resume on both artwork layers when the sheet is fully open.
                    playerBinding49.backArtwork.registerSensorListener();
                    PlayerBinding playerBinding50 = playerFragment.binding;
                    if (playerBinding50 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding50.frontArtwork.registerSensorListener();
                } else {
                    PlayerBinding playerBinding51 = playerFragment.binding;
                    if (playerBinding51 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In between, both the collapsed and the expanded views are visible, so their
                    // alphas set above decide what shows.
                    ViewUtils.show(playerBinding51.stationHeader);
                    PlayerBinding playerBinding52 = playerFragment.binding;
                    if (playerBinding52 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding52.stationsStatus);
                    PlayerBinding playerBinding53 = playerFragment.binding;
                    if (playerBinding53 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = playerBinding53.stationRecord;
                    if (constraintLayout3 != null) {
                        ViewUtils.show(constraintLayout3);
                    }
                    PlayerBinding playerBinding54 = playerFragment.binding;
                    if (playerBinding54 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding54.stationsList);
                    PlayerBinding playerBinding55 = playerFragment.binding;
                    if (playerBinding55 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding55.totalPlayerStationText);
                    PlayerBinding playerBinding56 = playerFragment.binding;
                    if (playerBinding56 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding56.totalPlayerSongText);
                    PlayerBinding playerBinding57 = playerFragment.binding;
                    if (playerBinding57 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.show(playerBinding57.stationTableBtn);
                    // The loading view is shown only when the view model's loading value is TRUE.
                    // False or unset leaves its visibility unchanged instead of hiding it.
                    if (Intrinsics.areEqual(playerFragment.getViewModel().loading.getValue(), Boolean.TRUE)) {
                        PlayerBinding playerBinding58 = playerFragment.binding;
                        if (playerBinding58 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show(playerBinding58.loading);
                    }
                    PlayerBinding playerBinding59 = playerFragment.binding;
                    if (playerBinding59 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Registration runs on every in-between event, not only when the offset first
                    // leaves 0, so it repeats many times during one drag.
                    playerBinding59.backArtwork.registerSensorListener();
                    PlayerBinding playerBinding60 = playerFragment.binding;
                    if (playerBinding60 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding60.frontArtwork.registerSensorListener();
                }
                // Unit is returned once every view for this offset has been updated.
                return unit;
        }
    }
}
