/*
 * Starts dragging the stored row through the fragment's ItemTouchHelper when the row is
 * long-pressed. Every kind value runs the same steps. The helper is read from the fragment at
 * press time, so it may be assigned after the listener is built.
 */
package app.ui.stations;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class StationLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final StationsFragment fragment;
    public final RecyclerView.ViewHolder viewHolder;

    public StationLongClickListener(StationsFragment stationsFragment, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.fragment = stationsFragment;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        switch (this.kind) {
            case 0:
                StationsFragment stationsFragment = this.fragment;
                // If itemTouchHelper is still null, the press throws
                // UninitializedPropertyAccessException instead of being consumed, so the fragment
                // must assign it before any row can be long-pressed.
                ItemTouchHelper itemDragHelper = stationsFragment.itemTouchHelper;
                if (itemDragHelper != null) {
                    itemDragHelper.startDrag(this.viewHolder);
                    // Returning true marks the long click as consumed, so no further long-click
                    // handling runs for this press.
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                throw null;
            case 1:
                StationsFragment stationsFragment2 = this.fragment;
                ItemTouchHelper itemDragHelper2 = stationsFragment2.itemTouchHelper;
                if (itemDragHelper2 != null) {
                    itemDragHelper2.startDrag(this.viewHolder);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                throw null;
            default:
                StationsFragment stationsFragment3 = this.fragment;
                ItemTouchHelper itemDragHelper3 = stationsFragment3.itemTouchHelper;
                if (itemDragHelper3 != null) {
                    itemDragHelper3.startDrag(this.viewHolder);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                throw null;
        }
    }
}
