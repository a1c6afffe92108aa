package app.view;

import android.content.res.Resources;
import android.view.View;

import java.util.List;

/** Small helpers of the views and the preferences behind them. */
public final class ViewUtils {
    private ViewUtils() {}

    /** The ids as one space-separated string, the form the favourites' order is stored in. */
    public static String encodeIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /** dp in pixels of the phone's screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isHidden(View view) {
        return view.getVisibility() == View.INVISIBLE;
    }
}
