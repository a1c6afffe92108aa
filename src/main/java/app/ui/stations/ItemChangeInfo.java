/*
 * One pending move: a holder and its from and to coordinates, animated by PendingAnimationRunnable
 * mode 0.
 */
package app.ui.stations;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemChangeInfo {
    public RecyclerView.ViewHolder holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public ItemChangeInfo() {
    }
}
