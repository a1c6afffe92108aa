package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A list whose rows are bound by functions: bind(holder, item) on every bind, click(item, position)
 * on a tap, then bindPayload(holder, item, payload) when the row changed with a payload (setItem).
 * The diff functions (itemsSame, contentsSame, payload) and the mask of defaults are the screens'.
 */
public final class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callers replace or change this list themselves, then call notifyDataChanged or setItem.
     */
    public List items = new ArrayList();
    public final int layoutId;
    public final Function2 bind;
    public final Function2 click;
    public final Function3 bindPayload;
    public final Function2 itemsSame;
    public final Function2 contentsSame;
    public final Function2 payload;

    public StationListAdapter(int layoutId, Function2 bind, Function2 click, Function3 bindPayload, Function2 itemsSame, Function2 contentsSame, Function2 payload, int mask) {
        this.layoutId = layoutId;
        this.bind = bind;
        this.click = click;
        this.bindPayload = bindPayload;
        this.itemsSame = itemsSame;
        this.contentsSame = contentsSame;
        this.payload = payload;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
        // Set once per holder; the position is read at tap time, and a row being removed
        // (NO_POSITION) ignores the tap.
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.click.invoke(this.items.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bind.invoke(holder, this.items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A full bind always runs first; only the last payload is applied, e.g. [a, b] applies
        // only b.
        onBindViewHolder(holder, position);
        if (!payloads.isEmpty()) {
            this.bindPayload.invoke(holder, this.items.get(position), payloads.get(payloads.size() - 1));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rebinds the row at position with the payload. */
    public final void setItem(int position, Object payload) {
        // A null payload gives just the full bind.
        notifyItemChanged(position, payload);
    }
}
