/*
 * Sleep-timer screen: it inflates the layout into a TimerBinding, lets the user pick 5, 10, 15, 30
 * or 60 minutes, starts or cancels the timer, and draws the remaining time. The TimerViewModel is
 * resolved lazily through Koin. Its state LiveData drives renderState, and its selectedMinutes
 * LiveData restores the checked radio button. TimerClickListener, RadioChangeListener and
 * TimerObserver all call back into this fragment's binding, getSelectedMinutes and renderState.
 * binding must be set by onCreateView first, since each access throws
 * UninitializedPropertyAccessException while it is null.
 */
package app.timer;

import databinding.TimerBinding;

import app.device.Marker;
import app.device.TimeLeft;

import app.view.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import org.koin.java.KoinJavaComponent;

import java.util.Arrays;

import ua.eldavan.common.serialization.SquareProgressBar;
import ua.eldavan.radioplayer.R;

public final class TimerFragment extends Fragment {
    /**
     * Set at the end of onCreateView; each read in this class and in TimerObserver checks it and
     * throws if it is still null.
     */
    public TimerBinding binding;
    /**
     * Created on first getValue. The ViewModelProvider is keyed to this fragment, so later calls
     * and recreated views of the same fragment get the same TimerViewModel instance.
     */
    public final Lazy viewModel;

    public TimerFragment() {
        this.viewModel = LazyKt.lazy(() -> {
            ViewModelParameter parameter = new ViewModelParameter(Reflection.getOrCreateKotlinClass(TimerViewModel.class), null, null, null, this, null);
            // The factory comes from the Koin root scope, which builds TimerViewModel with its
            // Timer and TimerStorage dependencies.
            ViewModelProvider provider = new ViewModelProvider(this, ViewModelResolverKt.pickFactory(KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), parameter));
            return ViewModelResolverKt.resolveInstance(provider, parameter);
        });
    }

    /**
     * Maps the checked radio button to minutes. Anything not matched, including radio_60 or -1
     * when nothing is checked, falls through to 60.
     */
    public final long getSelectedMinutes() {
        TimerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            int checkedRadioButtonId = currentBinding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.radio_5) {
                return 5L;
            }
            if (checkedRadioButtonId == R.id.radio_10) {
                return 10L;
            }
            if (checkedRadioButtonId == R.id.radio_15) {
                return 15L;
            }
            if (checkedRadioButtonId == R.id.radio_30) {
                return 30L;
            }
            return 60L;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * A TimeLeft with zero remaining shows the start controls. Any other value shows the cancel
     * controls, hides the start group with gone, and updates the progress bar and text.
     */
    public final void renderState(TimeLeft timeLeft) {
        if (timeLeft.timeLeft == 0) {
            TimerBinding hideCancelBinding = this.binding;
            if (hideCancelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Group group = hideCancelBinding.cancelGroup;
            Intrinsics.checkNotNullExpressionValue(group, "cancelGroup");
            ViewUtils.hide(group);
            TimerBinding showStartBinding = this.binding;
            if (showStartBinding != null) {
                Group group2 = showStartBinding.startGroup;
                Intrinsics.checkNotNullExpressionValue(group2, "startGroup");
                ViewUtils.show(group2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TimerBinding showCancelBinding = this.binding;
        if (showCancelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Group group3 = showCancelBinding.cancelGroup;
        Intrinsics.checkNotNullExpressionValue(group3, "cancelGroup");
        ViewUtils.show(group3);
        TimerBinding hideStartBinding = this.binding;
        if (hideStartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Group group4 = hideStartBinding.startGroup;
        Intrinsics.checkNotNullExpressionValue(group4, "startGroup");
        ViewUtils.gone(group4);
        TimerBinding progressBinding = this.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        long remaining = timeLeft.timeLeft;
        // Fraction of time left, for example 450000 of 900000 gives 0.5. With the max of 36000 set
        // in onViewCreated, that sets progress to 18000.
        double fraction = (double) remaining / timeLeft.time;
        progressBinding.progressBar.setProgress((int) (fraction * progressBinding.progressBar.getMax()));
        // Minutes are not wrapped at 60, so a full hour shows as "60:00". For example, 125500 ms
        // gives 2 minutes and (125500 / 1000) % 60 = 5 seconds, shown as "2:05".
        long minutes = remaining / 60000L;
        // The Arrays.copyOf only copies the two-element argument array; the format uses the
        // default locale.
        String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf((remaining / 1000L) % 60L)}, 2));
        TimerBinding textBinding = this.binding;
        if (textBinding != null) {
            textBinding.timeText.setText(format);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Each required child is looked up in turn. missingId is advanced before each lookup, so when
     * one is absent, the exception names that view's resource id.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_timer, viewGroup, false);
        int missingId = R.id.cancel_button;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            missingId = R.id.cancel_group;
            Group cancelGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.cancel_group);
            if (cancelGroup != null) {
                missingId = R.id.divider1;
                View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
                if (divider1 != null) {
                    missingId = R.id.divider2;
                    View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
                    if (divider2 != null) {
                        missingId = R.id.divider3;
                        View divider3 = ViewBindings.findChildViewById(rootView, R.id.divider3);
                        if (divider3 != null) {
                            missingId = R.id.divider4;
                            View divider4 = ViewBindings.findChildViewById(rootView, R.id.divider4);
                            if (divider4 != null) {
                                missingId = R.id.divider5;
                                View divider5 = ViewBindings.findChildViewById(rootView, R.id.divider5);
                                if (divider5 != null) {
                                    missingId = R.id.divider6;
                                    View divider6 = ViewBindings.findChildViewById(rootView, R.id.divider6);
                                    if (divider6 != null) {
                                        // frame_progress is looked up but neither checked for null
                                        // nor stored in the binding.
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_progress);
                                        missingId = R.id.progress_bar;
                                        SquareProgressBar progressBar = (SquareProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                        if (progressBar != null) {
                                            missingId = R.id.radio_10;
                                            RadioButton radio10 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_10);
                                            if (radio10 != null) {
                                                missingId = R.id.radio_15;
                                                RadioButton radio15 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_15);
                                                if (radio15 != null) {
                                                    missingId = R.id.radio_60;
                                                    RadioButton radio60 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_60);
                                                    if (radio60 != null) {
                                                        missingId = R.id.radio_30;
                                                        RadioButton radio30 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_30);
                                                        if (radio30 != null) {
                                                            missingId = R.id.radio_5;
                                                            RadioButton radio5 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_5);
                                                            if (radio5 != null) {
                                                                missingId = R.id.start_button;
                                                                TextView startButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_button);
                                                                if (startButton != null) {
                                                                    missingId = R.id.start_group;
                                                                    Group startGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.start_group);
                                                                    if (startGroup != null) {
                                                                        missingId = R.id.timer_hint;
                                                                        // timer_hint must exist for the binding to be built,
                                                                        // but it is not kept.
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.timer_hint)) != null) {
                                                                            missingId = R.id.timer_radio_group;
                                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.timer_radio_group);
                                                                            if (radioGroup != null) {
                                                                                missingId = R.id.timer_time;
                                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer_time);
                                                                                if (timeText != null) {
                                                                                    // Argument order follows the TimerBinding
                                                                                    // constructor, with the radio buttons as 10, 15, 60,
                                                                                    // 30, 5, not in ascending order.
                                                                                    this.binding = new TimerBinding(rootView, cancelButton, cancelGroup, divider1, divider2, divider3, divider4, divider5, divider6, progressBar, radio10, radio15, radio60, radio30, radio5, startButton, startGroup, radioGroup, timeText);
                                                                                    return rootView;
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
        // Reached when any required lookup returned null; getResourceName turns the tracked id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        TimerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // The listener is attached here, after onStart, so the selectedMinutes observer's
            // first setChecked runs before a listener exists and does not write the value back.
            // Each resume replaces the previous listener with a new one.
            currentBinding.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The host activity is cast to Marker; a different host activity throws
        // ClassCastException.
        Marker host = (Marker) getActivity();
        if (host != null) {
            Context context = getContext();
            String title = "";
            String string;
            // The title falls back to an empty string when the fragment has no context.
            if (!(context == null || (string = context.getString(R.string.timer_title)) == null)) {
                title = string;
            }
            host.setTitleText(title);
        }
        // The activity is fetched and cast again; a null activity skips the call.
        Marker activityHost = (Marker) getActivity();
        if (activityHost != null) {
            activityHost.hideSearchButton();
        }
        TimerBinding startBinding = this.binding;
        if (startBinding != null) {
            // Mode 0 makes the listener start the timer, and mode 1 on the cancel button stops it.
            startBinding.startButton.setOnClickListener(new TimerClickListener(this, 0));
            TimerBinding cancelBinding = this.binding;
            if (cancelBinding != null) {
                cancelBinding.cancelButton.setOnClickListener(new TimerClickListener(this, 1));
                TimerBinding progressBinding = this.binding;
                if (progressBinding != null) {
                    // Matches the scale renderState uses: progress runs from 0 to 36000 as the
                    // remaining fraction goes from 0 to 1.
                    progressBinding.progressBar.setMax(36000);
                    Lazy lazy = this.viewModel;
                    ((TimerViewModel) lazy.getValue()).state.observe(getViewLifecycleOwner(), new TimerObserver(this, 0));
                    ((TimerViewModel) lazy.getValue()).selectedMinutes.observe(getViewLifecycleOwner(), new TimerObserver(this, 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
