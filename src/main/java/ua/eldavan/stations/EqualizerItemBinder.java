/*
 * Binds one song-history row of StationListFragment's list, acting as a Kotlin two-argument
 * function: invoke casts its arguments and calls bind. bind fills the title, artist and time texts
 * and loads the cover with Glide. It then passes the row, the item and its enabled flag to a
 * ViewHolderBinder built on this object.
 */
package ua.eldavan.stations;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.radio.player.ViewHolderBinder;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.eldavan.radioplayer.R;

/** Binds a row of the song history: cover, title, artist, time, and the equalizer on the song playing now. */
public final class EqualizerItemBinder implements Function2 {
    public final StationListFragment fragment;

    public EqualizerItemBinder(StationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object holder, Object item) {
        // The arguments must be a RecyclerView.ViewHolder and an EqualizerState, or these casts
        // throw ClassCastException. Unit is returned because the Kotlin function type expects it.
        bind((RecyclerView.ViewHolder) holder, (EqualizerState) item);
        return Unit.INSTANCE;
    }

    public final void bind(RecyclerView.ViewHolder holder, EqualizerState item) {
        ((TextView) holder.itemView.findViewById(R.id.songTitle)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.songArtist)).setText(item.subtitle);
        ((TextView) holder.itemView.findViewById(R.id.songTime)).setText(item.time);
        ImageView cover = holder.itemView.findViewById(R.id.songCover);
        // If item.logo fails to load, Glide runs the error request and shows item.retreatUrl in
        // the same view instead.
        Glide.with(cover).load(item.logo).error(Glide.with(cover).load(item.retreatUrl)).into(cover);
        new ViewHolderBinder(1, this).invoke(holder, item, item.enabled);
    }
}
