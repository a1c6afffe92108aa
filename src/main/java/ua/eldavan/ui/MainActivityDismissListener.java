/*
 * Requests location permission through the main activity whenever the dialog it is attached to is
 * dismissed, whether by a button or by cancelling.
 */
package ua.eldavan.ui;

import android.content.DialogInterface;

import ua.eldavan.radioplayer.MainActivity;

public final class MainActivityDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainActivityDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        activity.requestLocationPermission();
    }

}
