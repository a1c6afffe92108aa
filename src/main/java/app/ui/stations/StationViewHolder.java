/*
 * Holds a tile's views, looked up once per holder, together with the station the tile currently
 * shows. bind sets the name, logo and heart, while bindFavorite alone serves flag-only updates.
 * The heart listener reads the station field at click time, so it always acts on the station bound
 * last, and that station's favorite flag decides between remove and add.
 */
package app.ui.stations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.DropdownLayoutListener;

import com.bumptech.glide.Glide;

import ua.eldavan.core.models.Station;
import ua.eldavan.radioplayer.R;
import ua.eldavan.ui.DispatchingClickListener;

/** One square tile of the station grid: the logo, the name below it and the favourite heart. */
public final class StationViewHolder extends RecyclerView.ViewHolder {
    public Station station;
    public final ImageView icon;
    public final TextView name;
    public final ImageView heart;

    public StationViewHolder(View itemView, StationAdapter adapter) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.ivStationIcon);
        this.name = itemView.findViewById(R.id.tvStationName);
        this.heart = itemView.findViewById(R.id.favoriteButton);
        // Makes the logo square once the tile's width is known.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(new DropdownLayoutListener(4, this));
        itemView.setOnClickListener(new DispatchingClickListener(4, this, adapter));
        // Until the first bind the station is null, and a tap on the heart does nothing.
        this.heart.setOnClickListener(v -> {
            if (this.station != null) {
                (this.station.favorite ? adapter.onRemove : adapter.onAdd).invoke(this.station.id);
            }
        });
    }

    public void bind(Station station) {
        this.station = station;
        this.name.setText(station.name);
        // On a failed load the cover placeholder is shown in the icon.
        Glide.with(this.itemView.getContext().getApplicationContext()).load(station.logoUrl).error(R.drawable.ic_cover_placeholder).into(this.icon);
        bindFavorite(station.favorite);
    }

    public void bindFavorite(boolean favorite) {
        this.heart.setImageResource(favorite ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);
        // The selected state is set together with the image, so both always agree with the flag.
        this.heart.setSelected(favorite);
    }
}
