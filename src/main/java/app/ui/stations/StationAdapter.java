/*
 * Adapter over the items list; each holder receives this adapter so that its listeners can reach
 * the callbacks. A full bind redraws the tile from its station. A bind with payloads only redraws
 * the favourite heart, and it also points the holder at the list's current station so the heart's
 * next tap reads that station.
 */
package app.ui.stations;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import ua.eldavan.core.models.Station;
import ua.eldavan.radioplayer.R;

/**
 * The station grid of the home and search screens: a tap plays (onStationClick(station)), the heart
 * adds (onAdd(id)) or removes (onRemove(id)) the favourite. A payload is the new favourite flag.
 */
public final class StationAdapter extends RecyclerView.Adapter<StationViewHolder> {
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onStationClick;
    public final Point screenSize;
    /**
     * Starts as the empty list, so getItemCount returns 0 until a list is assigned. Assigning a
     * new list does not notify the adapter by itself.
     */
    public List items = EmptyList.INSTANCE;

    public StationAdapter(Function1 onAdd, Function1 onRemove, Function1 onStationClick, Point screenSize) {
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onStationClick = onStationClick;
        this.screenSize = screenSize;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station, parent, false), this);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position) {
        holder.bind((Station) this.items.get(position));
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the call falls back to the full bind, as RecyclerView requires.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        holder.station = (Station) this.items.get(position);
        // Only the last payload counts, so if several flag changes are merged into one bind, the
        // newest wins. Every payload must be a Boolean.
        holder.bindFavorite((Boolean) payloads.get(payloads.size() - 1));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
