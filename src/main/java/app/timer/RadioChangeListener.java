/*
 * Saves the minutes the user picks in the timer's radio group to the view model's preferences, so
 * the choice is restored the next time the screen opens.
 */
package app.timer;

import android.content.SharedPreferences;

import android.widget.RadioGroup;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final TimerFragment fragment;

    public RadioChangeListener(TimerFragment timerFragment) {
        this.fragment = timerFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        TimerFragment timerFragment = this.fragment;
        TimerViewModel viewModel = (TimerViewModel) timerFragment.viewModel.getValue();
        // The checkedId argument is not used; the value comes from the fragment's binding, where
        // any id other than the 5, 10, 15 or 30 buttons maps to 60.
        int selectedMinutes = (int) timerFragment.getSelectedMinutes();
        TimerStorage storage = viewModel.timerRepository;
        SharedPreferences.Editor edit = storage.preferences.edit();
        // Stored as an int under "TIME_KEY"; TimerViewModel reads this key back with getInt and a
        // default of 10.
        edit.putInt("TIME_KEY", selectedMinutes);
        edit.apply();
    }
}
