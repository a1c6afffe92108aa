/*
 * Keeps one station row's logo, name and radio button, looked up once when the row is created so
 * each bind only sets values. The row's click listener is built here with this holder and the
 * adapter, so a tap can find the row's position and the adapter's state.
 */
package stationpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ua.eldavan.radioplayer.R;
import ua.eldavan.ui.DispatchingClickListener;

/** A station row: logo, name and a radio button that follows the row's taps. */
public final class StationHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView name;
    public final RadioButton toggle;

    public StationHolder(SelectableStationAdapter adapter, View view) {
        super(view);
        this.logo = view.findViewById(R.id.stationLogo);
        this.name = view.findViewById(R.id.stationName);
        this.toggle = view.findViewById(R.id.stationToggle);
        view.setOnClickListener(new DispatchingClickListener(3, this, adapter));
    }
}
