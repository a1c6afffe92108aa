/*
 * Lists StationUi rows for the alarm's station picker. A full bind sets the name, loads the logo
 * from logoUrl with Glide and checks the radio button from selected. A partial bind with a payload
 * only sets the radio button from that Boolean, so moving the choice does not reload logos or
 * rebuild rows. Holders get this adapter for their tap listener, giving it items, selectedPosition
 * and fragment.
 */
package stationpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ua.eldavan.radioplayer.R;

/**
 * The station picker's rows, one of them chosen (selectedPosition, -1 for none); a tap goes to
 * DispatchingClickListener(3), whose payload is the row's new checked state.
 */
public final class SelectableStationAdapter extends RecyclerView.Adapter<StationHolder> {
    public final ArrayList<StationUi> items = new ArrayList<>();
    public final ArrayList<StationUi> selectedItems = new ArrayList<>();
    public final StationPickerFragment fragment;
    public int selectedPosition = -1;

    public SelectableStationAdapter(StationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(StationHolder holder, int position) {
        StationUi station = items.get(position);
        holder.name.setText(station.name);
        // Glide.with(holder.logo) ties the request to this view, so on a recycled row the new load
        // replaces the earlier station's one.
        Glide.with(holder.logo).load(station.logoUrl).into(holder.logo);
        holder.toggle.setChecked(station.selected);
    }

    @Override
    public void onBindViewHolder(StationHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read; it
        // must be a Boolean or the cast throws ClassCastException.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.toggle.setChecked((Boolean) payloads.get(0));
        }
    }
}
