package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ua.eldavan.radioplayer.MainActivity;

/** Keeps the screen's content below the status bar: its height becomes the content's top padding. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final MainActivity activity;

    public InsetsListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top inset is used; left, right and bottom padding of the content frame are set
        // to 0, replacing any they had.
        this.activity.contentFrame.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        // The insets are returned as received, so views below still get them.
        return insets;
    }
}
