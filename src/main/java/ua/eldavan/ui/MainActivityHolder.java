package ua.eldavan.ui;

import ua.eldavan.radioplayer.MainActivity;

/**
 * Holds a reference to the activity; it adds no behavior of its own.
 */
public final class MainActivityHolder {

    public final MainActivity activity;

    public MainActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }

}
