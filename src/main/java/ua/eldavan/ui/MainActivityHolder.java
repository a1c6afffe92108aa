/*
 * Calls the main activity's updateHeaderButtons on every fragment back stack change, so the header
 * is updated after each push or pop.
 */
package ua.eldavan.ui;

import androidx.fragment.app.FragmentManager;

import ua.eldavan.radioplayer.MainActivity;

public final class MainActivityHolder implements FragmentManager.OnBackStackChangedListener {

    public final MainActivity activity;

    public MainActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onBackStackChanged() {
        this.activity.updateHeaderButtons();
    }
}
