/*
 * Image view that implements Checkable and exposes its checked flag through the drawable state, so
 * state-list drawables can react to it. setChecked and toggle change the flag and call
 * refreshDrawableState, which leads Android to call onCreateDrawableState and merge the checked
 * state in.
 */
package ua.eldavan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    /**
     * One-entry array holding state_checked, filled by the static block.
     */
    public static final int[] checkedState;
    /**
     * Assigning this public field directly bypasses setChecked, so drawables keep their old state
     * until the next refresh.
     */
    public boolean checked;

    public CheckableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot for the checked state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CheckableImageView.checkedState);
        }
        return drawableState;
    }

    public void setChecked(final boolean value) {
        // An unchanged value triggers no refresh.
        if (this.checked != value) {
            this.checked = value;
            this.refreshDrawableState();
        }
    }

    public final void toggle() {
        this.setChecked(!this.checked);
    }

    static {
        checkedState = new int[] {android.R.attr.state_checked };
    }
}
