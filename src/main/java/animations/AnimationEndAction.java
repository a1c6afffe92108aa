package animations;

import android.view.View;

import app.ui.stations.StationClickListener;
import app.ui.stations.StationsFragment;

import ua.eldavan.core.models.Station;

/** Kind 3: once the favourites row's remove button has faded in, it removes the station on a tap. */
public final class AnimationEndAction implements Runnable {
    public final View view;
    public final StationsFragment fragment;
    public final Station station;
    /**
     * Stored only; run() does not read it.
     */
    public final int kind;

    public AnimationEndAction(View view, StationsFragment fragment, Station station, int kind) {
        this.view = view;
        this.fragment = fragment;
        this.station = station;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Set only once run() is called, so taps before then do not remove the station.
        this.view.setOnClickListener(new StationClickListener(this.fragment, this.station, 1));
    }
}
