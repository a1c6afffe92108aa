package app.radio.player;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.radio.databinding.HeaderBinding;
import app.radio.databinding.StationsBinding;
import app.radio.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.ui.ActivityProvider;

/**
 * One touch listener that serves two fragments. $r8$classId picks the behaviour, and the fragment
 * is cast to match it, so a wrong id and fragment pairing fails with ClassCastException.
 */
public final /* synthetic */ class ViewTouchListener implements View.OnTouchListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ ViewTouchListener(int i, Fragment fragment) {
        this.$r8$classId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.$r8$classId) {
            case 0:
                PlayerFragment playerFragment = (PlayerFragment) this.fragment;
                HeaderBinding headerBinding = playerFragment.binding;
                if (headerBinding != null) {
                    // Forwards every touch to the cover pager and returns true, which consumes the
                    // event for the touched view.
                    headerBinding.coverPager.onTouchEvent(motionEvent);
                    return true;
                }
                // A null binding here means the view is gone or not yet created. It throws instead
                // of ignoring the touch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ActivityProvider activityProvider = (ActivityProvider) this.fragment;
                // Hides the keyboard only while search is shown. It returns false either way, so
                // the touch still reaches normal handling.
                if (activityProvider.searchVisible) {
                    StationsBinding stationsBinding = activityProvider.stationsBinding;
                    if (stationsBinding != null) {
                        EditText searchEditText = (EditText) stationsBinding.searchEditText;
                        Intrinsics.checkNotNullExpressionValue(searchEditText, "searchEditText");
                        ViewUtils.hideKeyboard(searchEditText);
                        return false;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return false;
        }
    }
}
