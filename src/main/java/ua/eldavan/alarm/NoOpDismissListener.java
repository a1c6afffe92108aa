/*
 * Dialog dismiss listener that does nothing when the dialog is dismissed.
 */
package ua.eldavan.alarm;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
