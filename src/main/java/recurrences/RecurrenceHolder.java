package recurrences;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ua.eldavan.radioplayer.R;
import ua.eldavan.ui.DispatchingClickListener;

/** A day row: its name and a check box that follows the row's taps. */
public final class RecurrenceHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final CheckBox toggle;

    public RecurrenceHolder(RecurrenceAdapter adapter, View view) {
        super(view);
        this.name = view.findViewById(R.id.recurrenceName);
        this.toggle = view.findViewById(R.id.recurrenceToggle);
        // One listener per holder, set at creation. Kind 2 gets the adapter first and this holder
        // second.
        view.setOnClickListener(new DispatchingClickListener(2, adapter, this));
    }
}
