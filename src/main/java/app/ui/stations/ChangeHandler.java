/*
 * Lets the favourites row be reordered by dragging sideways. getMovementFlags refuses to pick up
 * an empty slot, and onMove refuses to drop onto one; any other step is reported through the
 * onMove function as (from, to). Long-press dragging is switched off here, so a drag begins only
 * when other code starts it. No swipe directions are granted, so onSwiped never has work to do.
 */
package app.ui.stations;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dragging in the favourites row: sideways, started by a long press on an item
 * (StationLongClickListener), never from or onto an empty slot; each step calls onMove(from, to).
 */
public final class ChangeHandler extends ItemTouchHelper.Callback {
    public final Function2 onMove;
    public final Function1 isEmptySlot;

    public ChangeHandler(Function2 onMove, Function1 isEmptySlot) {
        this.onMove = onMove;
        this.isEmptySlot = isEmptySlot;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 means this holder cannot be picked up at all. The predicate gets the adapter
        // position, and its result is cast to Boolean, so it must return a non-null Boolean.
        if ((Boolean) this.isEmptySlot.invoke(viewHolder.getBindingAdapterPosition())) {
            return 0;
        }
        // Left and right drag with no swipe directions.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int to = target.getBindingAdapterPosition();
        if ((Boolean) this.isEmptySlot.invoke(to)) {
            return false;
        }
        // Each call reports a single step to the current target. Returning true tells
        // ItemTouchHelper that the move was taken, so it keeps tracking from the new position.
        this.onMove.invoke(viewHolder.getBindingAdapterPosition(), to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
