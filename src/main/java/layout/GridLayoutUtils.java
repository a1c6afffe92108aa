package layout;

import android.content.Context;

/** The number of columns of the station grid: one per 110 dp of the screen's width, at least 3. */
public final class GridLayoutUtils {
    private GridLayoutUtils() {}

    public static int spanCount(Context context) {
        // E.g. 411 dp gives 3 columns and 720 dp gives 6; 300 dp would give 2 and is raised to 3.
        return Math.max(3, context.getResources().getConfiguration().screenWidthDp / 110);
    }
}
