/*
 * Lets A1_2.b on the decor view claim key and shortcut events first. Unclaimed key events go to
 * A1_2.c, and unclaimed shortcuts go to the platform. The activity also acts as a LifecycleOwner
 * backed by lifecycleRegistry, which is not created here and must be assigned before state is
 * saved.
 */
package app.util2;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import com.google.android.gms.internal.measurement.A1_2;

import input.KeyEventHandler;

public abstract class BaseActivity extends Activity implements LifecycleOwner, KeyEventHandler {

    public LifecycleRegistry lifecycleRegistry;

    /**
     * Calls the platform dispatch directly, so a KeyEventHandler caller reaches it without passing
     * back through the dispatchKeyEvent override below.
     */
    @Override
    public final boolean superDispatchKeyEvent(final KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    public void refreshOptionsMenu() {
        this.invalidateOptionsMenu();
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        final View decorView = this.getWindow().getDecorView();
        // A1_2.c gets this activity twice: once as the Activity and once as the KeyEventHandler
        // that exposes superDispatchKeyEvent.
        return (decorView != null && A1_2.b(decorView, keyEvent)) || A1_2.c(this, decorView, this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(final KeyEvent keyEvent) {
        final View decorView = this.getWindow().getDecorView();
        return (decorView != null && A1_2.b(decorView, keyEvent)) || super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Lets the androidx lifecycle library report this activity's lifecycle events.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        this.lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
