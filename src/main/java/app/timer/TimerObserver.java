/*
 * Feeds the view model's LiveData into the timer fragment: mode 0 passes TimeLeft values to
 * renderState, and any other mode checks the radio button that matches a minutes value. Null
 * values are ignored in both modes.
 */
package app.timer;

import databinding.TimerBinding;

import app.device.TimeLeft;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TimerObserver implements Observer {

    /**
     * Mode 0 is used for the state LiveData and mode 1 for selectedMinutes; both are registered in
     * TimerFragment.onViewCreated.
     */
    public final int mode;
    public final TimerFragment fragment;

    public TimerObserver(TimerFragment timerFragment, int mode) {
        this.mode = mode;
        this.fragment = timerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                if (obj != null) {
                    TimeLeft info = (TimeLeft) obj;
                    this.fragment.renderState(info);
                    return;
                }
                return;
            default:
                if (obj != null) {
                    // The value arrives as a boxed Number from MutableLiveData and is narrowed to
                    // int.
                    int minutes = ((Number) obj).intValue();
                    TimerFragment timerFragment = this.fragment;
                    if (minutes == 5) {
                        TimerBinding currentBinding = timerFragment.binding;
                        if (currentBinding != null) {
                            currentBinding.radio5.setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (minutes == 10) {
                        TimerBinding currentBinding = timerFragment.binding;
                        if (currentBinding != null) {
                            currentBinding.radio10.setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (minutes == 15) {
                        TimerBinding currentBinding = timerFragment.binding;
                        if (currentBinding != null) {
                            currentBinding.radio15.setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (minutes != 30) {
                        TimerBinding currentBinding = timerFragment.binding;
                        if (currentBinding != null) {
                            // Once RadioChangeListener is attached, checking a button here fires
                            // it, and it saves the matching minutes back to preferences.
                            currentBinding.radio60.setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        TimerBinding currentBinding = timerFragment.binding;
                        if (currentBinding != null) {
                            currentBinding.radio30.setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
