package app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/** Small helpers of the views and the preferences behind them. */
public final class ViewUtils {
    private ViewUtils() {}

    /** The ids as one space-separated string, the form the favourites' order is stored in. */
    public static String encodeIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            // A space only between ids, so no leading or trailing space, e.g. [3, 17, 5] gives "3
            // 17 5".
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Invisible: the view keeps its room. */
    public static void hide(View view) {
        // isHidden is true for this state only.
        view.setVisibility(View.INVISIBLE);
    }

    /** Gone: the view gives up its room. */
    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Uses the system display's density, not a context's; e.g. 5 dp at density 2.625 is 13.125 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0: the keyboard is hidden with no extra conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Closes the soft keyboard of the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            hideSoftInput(focus);
        }
    }

    public static boolean isVisible(View view) {
        // False for both INVISIBLE and GONE.
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isHidden(View view) {
        // True only for INVISIBLE; a GONE view is neither visible nor hidden here.
        return view.getVisibility() == View.INVISIBLE;
    }
}
