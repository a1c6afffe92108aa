package tasks;

import android.view.View;

import app.ui.stations.StationsFragment;

/** Kind 20: the name of a favourites row slot that became empty comes back (blank) after its fade-out. */
public final class RemoveAction implements Runnable {
    public final int kind;
    public final StationsFragment fragment;
    public final View view;

    public RemoveAction(int kind, StationsFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // Undoes the fade-out's alpha and scale, so the reused slot shows at full size again.
        this.view.setAlpha(1.0f);
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }
}
