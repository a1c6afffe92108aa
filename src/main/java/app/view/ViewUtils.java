package app.view;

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

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Invisible: the view keeps its room. */
    public static void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Gone: the view gives up its room. */
    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
