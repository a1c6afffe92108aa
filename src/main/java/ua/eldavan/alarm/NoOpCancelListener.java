/*
 * Dialog cancel listener that deliberately does nothing when cancelled.
 */
package ua.eldavan.alarm;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
