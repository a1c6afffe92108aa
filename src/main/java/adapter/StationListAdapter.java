/*
 * Drives a RecyclerView from caller-supplied functions: rows come from layoutRes or
 * itemViewFactory, are filled by bind and are partly refreshed by bindPayload. setItems diffs the
 * current items against new ones with itemsSame, contentsSame and changePayload, stores the new
 * list, then dispatches moves and changes. After that, RecyclerView reads the new list through
 * getItemCount and the bind methods.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A list adapter made of functions: the row's layout (or a view factory when it is 0), bind(holder,
 * item), click(item, position), bindPayload(holder, item, payload), and the three DiffUtil
 * functions (the contents are compared with equals when contentsSame is null).
 */
public final class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layoutRes;
    public final Function2 bind;
    public final Function2 click;
    public final Function0 itemViewFactory;
    public final Function3 bindPayload;
    public final Function2 itemsSame;
    public final Function2 contentsSame;
    public final Function2 changePayload;
    public List items = Collections.emptyList();

    public StationListAdapter(int layoutRes, Function2 bind, Function2 click, Function0 itemViewFactory, Function3 bindPayload,
                              Function2 itemsSame, Function2 contentsSame, Function2 changePayload) {
        this.layoutRes = layoutRes;
        this.bind = bind;
        this.click = click;
        this.itemViewFactory = itemViewFactory;
        this.bindPayload = bindPayload;
        this.itemsSame = itemsSame;
        this.contentsSame = contentsSame;
        this.changePayload = changePayload;
    }

    /** The rows come from layoutRes (mask: the arguments left to their defaults). */
    public StationListAdapter(int layoutRes, Function2 bind, Function2 click, Function3 bindPayload, Function2 itemsSame,
                              Function2 contentsSame, Function2 changePayload, int mask) {
        // Passes no itemViewFactory, so rows made through this constructor are inflated from
        // layoutRes.
        this(layoutRes, bind, click, null, bindPayload, itemsSame, contentsSame, changePayload);
    }

    /** Shows the new items, moving and rebinding only the rows that changed. */
    public final void setItems(List newItems) {
        List oldItems = this.items;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // The Function2 results are cast to Boolean and unboxed, so itemsSame and
                // contentsSame must return a non-null Boolean.
                return (Boolean) itemsSame.invoke(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                if (contentsSame == null) {
                    return oldItems.get(oldPosition).equals(newItems.get(newPosition));
                }
                return (Boolean) contentsSame.invoke(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                // The returned object reaches the payload overload of onBindViewHolder. A null
                // result makes DiffUtil report the change with no payload, so that row gets a full
                // bind.
                return changePayload.invoke(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        // The list is swapped before dispatching, so that when RecyclerView lays out the changes,
        // getItemCount and the bind methods already read newItems.
        this.items = newItems;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutRes 0 selects itemViewFactory. viewType is ignored, so every row gets the same
        // kind of view.
        View view = this.layoutRes != 0
                ? LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false)
                : (View) this.itemViewFactory.invoke();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        // The item is fixed at bind time, while the position is read at tap time. After moves it
        // is the row's current position, or -1 (NO_POSITION) once the row has left the adapter.
        holder.itemView.setOnClickListener(view -> this.click.invoke(item, holder.getAdapterPosition()));
        this.bind.invoke(holder, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, listener included. Otherwise each payload is
        // applied in order: for example, two changes merged before layout give two bindPayload
        // calls, and neither bind nor the click listener is refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            this.bindPayload.invoke(holder, this.items.get(position), payload);
        }
    }
}
