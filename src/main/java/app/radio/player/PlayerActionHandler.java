package app.radio.player;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.PlaybackState;
import app.device.PlayerMarker;
import app.radio.databinding.HeaderBinding;
import app.radio.find.ViewFinder;
import app.radio.playback.PlayerController;
import app.radio.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;
import ua.eldavan.playerui.FadingEdgeLayout;
import ua.eldavan.playerui.paralax.ParallaxView;

/**
 * Function1 whose behaviour $r8$classId selects. Cases 0 and 1 take the clicked View. The default
 * case takes the sheet slide offset as a Float and returns Unit.
 */
public final /* synthetic */ class PlayerActionHandler implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PlayerFragment owner;

    public /* synthetic */ PlayerActionHandler(PlayerFragment playerFragment, int i) {
        this.$r8$classId = i;
        this.owner = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resources resources;
        Configuration configuration;
        Unit unit = Unit.INSTANCE;
        PlayerFragment playerFragment = this.owner;
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context hostContext = playerFragment.getContext();
                // With no context, sharing is skipped. A missing binding still throws.
                if (hostContext != null) {
                    HeaderBinding headerBinding = playerFragment.binding;
                    if (headerBinding != null) {
                        // Fills the string resource with the current title text and the app link,
                        // then hands the result to the share helper.
                        String string = playerFragment.g().getString(2131820808, headerBinding.titleTextView.getText().toString(), "https://app.example");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ViewFinder.share(hostContext, string);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PlayerViewModel viewModel = playerFragment.getViewModel();
                Station station = (Station) viewModel.currentStation.getValue();
                if (station != null) {
                    PlaybackState playbackState = (PlaybackState) viewModel.playbackState.getValue();
                    PlayerMarker playerMarker = viewModel.playerMarker;
                    // An unknown playback state counts as not playing, so the tap starts playback.
                    // Nothing happens while no station is current.
                    if (playbackState != null && playbackState.play) {
                        ((PlayerController) playerMarker).pause(station);
                    } else {
                        ((PlayerController) playerMarker).play(station, false);
                    }
                }
                return unit;
            default:
                // obj is the slide offset: 0 collapsed, 1 expanded
                float floatValue = ((Float) obj).floatValue();
                playerFragment.getClass();
                // f is the collapse weight, the inverse of the offset. For example, offset 0.25
                // gives f 0.75, so mini views stay mostly opaque while expanded views fade in.
                float f = 1.0f - floatValue;
                HeaderBinding headerBinding2 = playerFragment.binding;
                if (headerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                headerBinding2.miniBackground.setAlpha(f);
                Context hostActivity = playerFragment.getActivity();
                // orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The landscape layout gets
                // its own transforms, and any other case, including no activity, takes the
                // portrait branch.
                if (hostActivity != null && (resources = hostActivity.getResources()) != null
                        && (configuration = resources.getConfiguration()) != null && configuration.orientation == 2) {
                    HeaderBinding headerBinding3 = playerFragment.binding;
                    if (headerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding3.iconImageView.setAlpha(f);
                    HeaderBinding headerBinding4 = playerFragment.binding;
                    if (headerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding4.expandedLayout.setAlpha(floatValue);
                    // At exactly 0 the transform is posted instead of run. It then runs after the
                    // pending layout pass, presumably once the view is measured.
                    if (floatValue == 0.0f) {
                        HeaderBinding headerBinding5 = playerFragment.binding;
                        if (headerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View fadingEdgeView = headerBinding5.fadingEdgeLayout;
                        // fadingEdgeLayout may be null in some layouts, so it is only transformed
                        // when present.
                        if (fadingEdgeView != null) {
                            fadingEdgeView.post(new FadeScrollTask(playerFragment, f, 0));
                        }
                    } else {
                        HeaderBinding headerBinding6 = playerFragment.binding;
                        if (headerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FadingEdgeLayout fadingEdgeLayout = headerBinding6.fadingEdgeLayout;
                        if (fadingEdgeLayout != null) {
                            playerFragment.applyEdgeTransform(fadingEdgeLayout, f);
                        }
                    }
                    HeaderBinding headerBinding7 = playerFragment.binding;
                    if (headerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerFragment.applyTitleTransform(headerBinding7.iconImageView, f, floatValue);
                    HeaderBinding headerBinding8 = playerFragment.binding;
                    if (headerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding8.playImageView);
                    HeaderBinding headerBinding9 = playerFragment.binding;
                    if (headerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerFragment.applyVerticalParallax(headerBinding9.landscapeTitleView, f);
                    HeaderBinding headerBinding10 = playerFragment.binding;
                    if (headerBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerFragment.applyVerticalParallax(headerBinding10.landscapeInfoView, f);
                    HeaderBinding headerBinding11 = playerFragment.binding;
                    if (headerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerFragment.applyVerticalParallax(headerBinding11.landscapeActionsView, f);
                } else {
                    HeaderBinding headerBinding12 = playerFragment.binding;
                    if (headerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Portrait always hides the side panel, whatever the offset.
                    ViewUtils.hideView(headerBinding12.sidePanel);
                    if (floatValue == 0.0f) {
                        HeaderBinding headerBinding13 = playerFragment.binding;
                        if (headerBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        headerBinding13.coverPager.post(new FadeScrollTask(playerFragment, f, 1));
                    } else {
                        HeaderBinding headerBinding14 = playerFragment.binding;
                        if (headerBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerFragment.applyExpandedTransform(headerBinding14.coverPager, f);
                    }
                    HeaderBinding headerBinding15 = playerFragment.binding;
                    if (headerBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerFragment.applyTitleTransform(headerBinding15.iconImageView, f, floatValue);
                    HeaderBinding headerBinding16 = playerFragment.binding;
                    if (headerBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerFragment.applyTitleTransform(headerBinding16.miniTitleView, f, floatValue);
                    HeaderBinding headerBinding17 = playerFragment.binding;
                    if (headerBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding17.playImageView);
                    HeaderBinding headerBinding18 = playerFragment.binding;
                    if (headerBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Expanded-only views track the raw offset, so they are invisible when
                    // collapsed and opaque when expanded.
                    headerBinding18.expandedTitleView.setAlpha(floatValue);
                    HeaderBinding headerBinding19 = playerFragment.binding;
                    if (headerBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding19.expandedSubtitleView.setAlpha(floatValue);
                    HeaderBinding headerBinding20 = playerFragment.binding;
                    if (headerBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding20.expandedHeaderView.setAlpha(floatValue);
                    HeaderBinding headerBinding21 = playerFragment.binding;
                    if (headerBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding21.nav2LoadImageView.setAlpha(floatValue);
                }
                HeaderBinding headerBinding22 = playerFragment.binding;
                if (headerBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Controls shared by both orientations shift with the collapse weight. At offset
                // 1, f is 0 and they rest in their expanded place.
                PlayerFragment.applyVerticalParallax(headerBinding22.playControlsContainer, f);
                HeaderBinding headerBinding23 = playerFragment.binding;
                if (headerBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding23.sideControlsView, f);
                HeaderBinding headerBinding24 = playerFragment.binding;
                if (headerBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding24.likeImageView, f);
                HeaderBinding headerBinding25 = playerFragment.binding;
                if (headerBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding25.nextImageView, f);
                HeaderBinding headerBinding26 = playerFragment.binding;
                if (headerBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View extraControlView = headerBinding26.extraControlView;
                // extraControlView exists only in some layouts, hence the null check.
                if (extraControlView != null) {
                    PlayerFragment.applyVerticalParallax(extraControlView, f);
                }
                HeaderBinding headerBinding27 = playerFragment.binding;
                if (headerBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding27.playImageView, f);
                HeaderBinding headerBinding28 = playerFragment.binding;
                if (headerBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding28.loadImageView, f);
                HeaderBinding headerBinding29 = playerFragment.binding;
                if (headerBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding29.liketableImageView, f);
                HeaderBinding headerBinding30 = playerFragment.binding;
                if (headerBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding30.ddrImageView, f);
                HeaderBinding headerBinding31 = playerFragment.binding;
                if (headerBinding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding31.units, f);
                HeaderBinding headerBinding32 = playerFragment.binding;
                if (headerBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding32.threeRoundsRightImageView, f);
                HeaderBinding headerBinding33 = playerFragment.binding;
                if (headerBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding33.nechetImageView, f);
                HeaderBinding headerBinding34 = playerFragment.binding;
                if (headerBinding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerFragment.applyVerticalParallax(headerBinding34.threeRoundsImageView, f);
                // Visibility changes only at the ends. Fully collapsed hides expanded-only views
                // and unregisters the parallax sensor listeners, so sensors do not run while
                // hidden.
                if (floatValue == 0.0f) {
                    HeaderBinding headerBinding35 = playerFragment.binding;
                    if (headerBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding35.expandedLayout);
                    HeaderBinding headerBinding36 = playerFragment.binding;
                    if (headerBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding36.iconImageView);
                    HeaderBinding headerBinding37 = playerFragment.binding;
                    if (headerBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // detailsLayout is optional in the layout, so it is guarded.
                    ConstraintLayout constraintLayout = headerBinding37.detailsLayout;
                    if (constraintLayout != null) {
                        ViewUtils.hideView(constraintLayout);
                    }
                    HeaderBinding headerBinding38 = playerFragment.binding;
                    if (headerBinding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding38.miniTitleView);
                    HeaderBinding headerBinding39 = playerFragment.binding;
                    if (headerBinding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding39.expandedHeaderView);
                    HeaderBinding headerBinding40 = playerFragment.binding;
                    if (headerBinding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding40.expandedTitleView);
                    HeaderBinding headerBinding41 = playerFragment.binding;
                    if (headerBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding41.expandedSubtitleView);
                    HeaderBinding headerBinding42 = playerFragment.binding;
                    if (headerBinding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding42.nav2LoadImageView);
                    HeaderBinding headerBinding43 = playerFragment.binding;
                    if (headerBinding43 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ParallaxView parallaxView = headerBinding43.primaryParallaxView;
                    SensorManager sensorManager = parallaxView.sensorManager;
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(parallaxView);
                    }
                    HeaderBinding headerBinding44 = playerFragment.binding;
                    if (headerBinding44 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ParallaxView parallaxView2 = headerBinding44.secondaryParallaxView;
                    SensorManager sensorManager2 = parallaxView2.sensorManager;
                    if (sensorManager2 != null) {
                        sensorManager2.unregisterListener(parallaxView2);
                    }
                } else if (floatValue == 1.0f) {
                    HeaderBinding headerBinding45 = playerFragment.binding;
                    if (headerBinding45 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding45.expandedLayout);
                    HeaderBinding headerBinding46 = playerFragment.binding;
                    if (headerBinding46 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding46.iconImageView);
                    HeaderBinding headerBinding47 = playerFragment.binding;
                    if (headerBinding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = headerBinding47.detailsLayout;
                    if (constraintLayout2 != null) {
                        ViewUtils.showView(constraintLayout2);
                    }
                    HeaderBinding headerBinding48 = playerFragment.binding;
                    if (headerBinding48 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hideView(headerBinding48.miniTitleView);
                    HeaderBinding headerBinding49 = playerFragment.binding;
                    if (headerBinding49 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding49.primaryParallaxView.registerSensor();
                    HeaderBinding headerBinding50 = playerFragment.binding;
                    if (headerBinding50 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding50.secondaryParallaxView.registerSensor();
                } else {
                    HeaderBinding headerBinding51 = playerFragment.binding;
                    if (headerBinding51 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding51.expandedLayout);
                    HeaderBinding headerBinding52 = playerFragment.binding;
                    if (headerBinding52 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding52.iconImageView);
                    HeaderBinding headerBinding53 = playerFragment.binding;
                    if (headerBinding53 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = headerBinding53.detailsLayout;
                    if (constraintLayout3 != null) {
                        ViewUtils.showView(constraintLayout3);
                    }
                    HeaderBinding headerBinding54 = playerFragment.binding;
                    if (headerBinding54 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding54.miniTitleView);
                    HeaderBinding headerBinding55 = playerFragment.binding;
                    if (headerBinding55 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding55.expandedHeaderView);
                    HeaderBinding headerBinding56 = playerFragment.binding;
                    if (headerBinding56 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding56.expandedTitleView);
                    HeaderBinding headerBinding57 = playerFragment.binding;
                    if (headerBinding57 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.showView(headerBinding57.expandedSubtitleView);
                    // The loading indicator is shown only when loading is exactly TRUE. A null
                    // value counts as not loading.
                    if (Intrinsics.areEqual(playerFragment.getViewModel().loading.getValue(), Boolean.TRUE)) {
                        HeaderBinding headerBinding58 = playerFragment.binding;
                        if (headerBinding58 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.showView(headerBinding58.nav2LoadImageView);
                    }
                    HeaderBinding headerBinding59 = playerFragment.binding;
                    if (headerBinding59 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding59.primaryParallaxView.registerSensor();
                    HeaderBinding headerBinding60 = playerFragment.binding;
                    if (headerBinding60 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    headerBinding60.secondaryParallaxView.registerSensor();
                }
                return unit;
        }
    }
}
