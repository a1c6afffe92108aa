/*
 * Shows each RecurrenceItem in items as a row with its name and a check box set from its checked
 * flag. Each holder gets this adapter for its tap listener, which can then reach items,
 * selectedItems and actions. Nothing here fills items or selectedItems; whoever changes them must
 * tell the adapter to redraw.
 */
package recurrences;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import alarms.ui.ClickActions;

import recurrence.RecurrenceItem;

import ua.eldavan.radioplayer.R;

/** The repeat-days picker's rows; a tap goes to DispatchingClickListener(2). */
public final class RecurrenceAdapter extends RecyclerView.Adapter<RecurrenceHolder> {
    public final ArrayList<RecurrenceItem> items = new ArrayList<>();
    /**
     * Holds RecurrenceItem objects. RecurrenceItem does not override equals or hashCode, so two
     * items for the same day are both kept.
     */
    public final HashSet<RecurrenceItem> selectedItems = new HashSet<>();
    public final ClickActions actions;

    public RecurrenceAdapter(ClickActions actions) {
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecurrenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecurrenceHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recurrence, parent, false));
    }

    @Override
    public void onBindViewHolder(RecurrenceHolder holder, int position) {
        // position indexes items directly, so items must not change without notifying the adapter,
        // or the index can go stale or out of range.
        RecurrenceItem item = items.get(position);
        holder.name.setText(item.nameResId);
        holder.toggle.setChecked(item.checked);
    }
}
