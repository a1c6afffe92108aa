package ua.eldavan.ui;

import android.view.View;

import app.ui.stations.StationAdapter;
import app.ui.stations.StationViewHolder;

import ua.eldavan.core.models.Station;

/**
 * One listener type for several views. The kind value picks the branch and decides what target and
 * payload must be.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchingClickListener(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        boolean b = true;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (kind) {
            // A holder that has no bound station ignores the click.
            default:
                final StationViewHolder vh4 = ((StationViewHolder) target);
                final Station station = vh4.station;

                if (station != null) {
                    ((StationAdapter) payload).onStationClick.invoke(station);
                }
                break;
            }
    }
}
