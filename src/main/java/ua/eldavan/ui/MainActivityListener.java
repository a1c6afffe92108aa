package ua.eldavan.ui;

import callbacks.Listener;

import rx.Callback;

import ua.eldavan.radioplayer.MainActivity;

/**
 * Pairs the activity with a callback for Listener users.
 */
public final class MainActivityListener implements Listener {

    public final MainActivity activity;
    public final Callback callback;


    public MainActivityListener(final MainActivity activity, final Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

}
