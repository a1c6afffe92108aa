package app.radio.player;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import databinding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One touch listener that serves two fragments. kind picks the behaviour, and the fragment
 * is cast to match it, so a wrong id and fragment pairing fails with ClassCastException.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Fragment fragment;

    public ViewTouchListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = (PlayerFragment) this.fragment;
                PlayerBinding playerBinding = playerFragment.binding;
                if (playerBinding != null) {
                    // Forwards every touch to the cover pager and returns true, which consumes the
                    // event for the touched view.
                    playerBinding.mainList.onTouchEvent(motionEvent);
                    return true;
                }
                // A null binding here means the view is gone or not yet created. It throws instead
                // of ignoring the touch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
        return false;
    }
}
