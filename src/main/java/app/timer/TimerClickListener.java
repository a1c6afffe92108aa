/*
 * Handles the timer screen's two buttons: mode 0 starts the sleep timer with the selected
 * duration, and any other mode cancels it.
 */
package app.timer;

import android.content.SharedPreferences;

import app.device.TimeLeft;

import app.radioplayer.ext.FavoritesStore;

import android.view.View;

public final class TimerClickListener implements View.OnClickListener {

    public final int mode;
    public final TimerFragment fragment;

    public TimerClickListener(TimerFragment timerFragment, int mode) {
        this.mode = mode;
        this.fragment = timerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TimerFragment timerFragment = this.fragment;
                // getSelectedMinutes returns a long, so the multiply is done in long arithmetic;
                // 15 minutes gives 15 * 60 * 1000 = 900000 ms.
                long durationMillis = timerFragment.getSelectedMinutes() * 60 * 1000;
                ((FavoritesStore) ((TimerViewModel) timerFragment.viewModel.getValue()).timer).start(durationMillis, null);
                // Renders a full timer (remaining equals total) right away, so the cancel group
                // and a full progress bar appear before the timer stream emits.
                timerFragment.renderState(new TimeLeft(durationMillis, durationMillis));
                return;
            }
            // Cancel path, taken for mode 1 and any other non-zero mode.
            default: {
                FavoritesStore timerService = (FavoritesStore) ((TimerViewModel) this.fragment.viewModel.getValue()).timer;
                SharedPreferences.Editor edit = timerService.storage.prefs.edit();
                // Both stored times are zeroed before the timer is marked inactive, and apply
                // writes them asynchronously.
                edit.putLong("TIME_KEY", 0L);
                edit.putLong("START_TIME_KEY", 0L);
                edit.apply();
                timerService.setActive(false);
            }
        }
    }
}
