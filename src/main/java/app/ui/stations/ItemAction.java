/*
 * Gathers the three favourites-row callbacks into one Function2, and kind chooses which branch
 * runs against the owning StationsFragment. Kind 0 posts a reorder task to the station store's
 * background handler and moves the item in the categories adapter straight away. Kind 1 resets a
 * row item and then fills it either with a station's logo, name, button and long-press drag, or as
 * the empty slot. Kind 2 plays the tapped station through PlayerActions.
 */
package app.ui.stations;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.radio.stations.FavoriteReorderTask;
import app.radio.stations.StationStore;
import app.view.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.eldavan.core.models.Station;
import ua.eldavan.radioplayer.R;

/**
 * The favourites row's callbacks: kind 0 moves a favourite (from, to), kind 1 binds a row item
 * (holder, station or null for the empty slot), kind 2 is a tap on an item (station, position).
 */
public final class ItemAction implements Function2 {
    public final StationsFragment fragment;
    public final int kind;

    public ItemAction(StationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind other than 0 or 1 falls through to the tap branch. Each branch casts its
        // arguments for its own kind, so a wrong pairing of kind and arguments throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                int from = (Integer) first;
                int to = (Integer) second;
                StationStore store = this.fragment.getPlayerViewModel().dataInteractor;
                // The store saves the new order and publishes the row again.
                store.backgroundHandler.post(new FavoriteReorderTask(store, from, to));
                // The adapter is told about the move immediately rather than after the posted task
                // runs, so the row follows the drag without waiting on the background handler.
                this.fragment.categoriesAdapter.getValue().notifyItemMoved(from, to);
                return Unit.INSTANCE;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                Station station = (Station) second;
                View itemView = holder.itemView;
                ImageButton fabButton = itemView.findViewById(R.id.fabButton);
                TextView nameText = itemView.findViewById(R.id.nameText);
                ImageView logoImage = itemView.findViewById(R.id.logoImage);
                ImageView playIcon = itemView.findViewById(R.id.playIcon);
                // Holders are recycled, so the name's alpha and scale are reset to 1 on every
                // bind, whatever an earlier use of this holder left behind.
                nameText.setAlpha(1.0f);
                nameText.setScaleX(1.0f);
                nameText.setScaleY(1.0f);
                if (station != null) {
                    nameText.setText(station.name);
                    // The logo gets the same reset, but only when a station is present, because
                    // the empty slot hides the logo.
                    logoImage.setAlpha(1.0f);
                    logoImage.setScaleX(1.0f);
                    logoImage.setScaleY(1.0f);
                    Context context = itemView.getContext().getApplicationContext();
                    // The load uses the application context rather than the item view's context.
                    // The logo is centre-cropped, then rounded by 5 dp converted with the system
                    // density, and the placeholder shows when loading fails.
                    Glide.with(context).load(station.logoUrl)
                            .transform(new CenterCrop(), new RoundedCorners((int) ViewUtils.dpToPx(5.0f)))
                            .error(R.drawable.ic_cover_placeholder).into(logoImage);
                    ViewUtils.show(logoImage);
                    ViewUtils.hide(playIcon);
                    fabButton.setAlpha(1.0f);
                    ViewUtils.show(fabButton);
                    // Both listeners are set again on every bind with this station and this
                    // holder, so a recycled item never keeps the listeners of an earlier station.
                    fabButton.setOnClickListener(new StationClickListener(this.fragment, station, 0));
                    itemView.setOnLongClickListener(new StationLongClickListener(this.fragment, holder, 0));
                } else {
                    // The empty slot keeps its space, because hide makes a view invisible, and it
                    // shows the play icon in a circle instead of a logo. With its long-press
                    // listener cleared, it cannot start a drag.
                    nameText.setText("");
                    ViewUtils.hide(logoImage);
                    playIcon.setImageResource(R.drawable.ic_play_dark);
                    playIcon.setBackgroundResource(R.drawable.circle_rounded);
                    ViewUtils.show(playIcon);
                    ViewUtils.hide(fabButton);
                    fabButton.setOnClickListener(null);
                    itemView.setOnLongClickListener(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                Station station = (Station) first;
                // The empty slot does nothing on a tap.
                if (station != null) {
                    new PlayerActions(this.fragment, 2).invoke(station);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
