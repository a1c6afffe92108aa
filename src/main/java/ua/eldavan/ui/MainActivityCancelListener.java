/*
 * When a dialog is cancelled, asks the main activity to request location permission, so backing
 * out of the dialog still leads to the permission request.
 */
package ua.eldavan.ui;

import android.content.DialogInterface;

import ua.eldavan.radioplayer.MainActivity;

public final class MainActivityCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;


    public MainActivityCancelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        activity.requestLocationPermission();
    }

}
