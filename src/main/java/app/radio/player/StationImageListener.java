/*
 * Receives Glide results for the three chained background requests built by PlayerUiObserver and
 * forwards each successful drawable to PlayerFragment.showArtwork along with the station id
 * captured when the request was built. kind records the stage, 0 for the primary URL, 1 for the
 * fallback URL and 2 for the bundled drawable, yet every stage takes the same path.
 */
package app.radio.player;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class StationImageListener implements RequestListener {
    public final int kind;
    public final PlayerFragment fragment;
    /**
     * Captured at build time, so showArtwork receives the id the request was made for even if the
     * current station has changed before the load completes.
     */
    public final int stationId;

    /**
     * Call sites pass the station id and, as the last argument, the stage.
     */
    public StationImageListener(PlayerFragment fragment, int stationId, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.stationId = stationId;
    }

    private final void onPrimaryLoadFailed(GlideException exception, Target target) {}

    private final void onFallbackLoadFailed(GlideException exception, Target target) {}

    private final void onDrawableLoadFailed(GlideException exception, Target target) {}

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable;
        switch (this.kind) {
            case 0:
                drawable = (Drawable) resource;
                PlayerFragment.showArtwork(this.fragment, drawable, model, this.stationId);
                return true;
            case 1:
                drawable = (Drawable) resource;
                PlayerFragment.showArtwork(this.fragment, drawable, model, this.stationId);
                return true;
            default:
                drawable = (Drawable) resource;
                PlayerFragment.showArtwork(this.fragment, drawable, model, this.stationId);
                return true;
        }
    }

    /**
     * No stage reacts to a failure here. Moving to the next image relies on the error chain set up by
     * the observer.
     */
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        switch (this.kind) {
        }
        // Returning false lets Glide go on to notify the target of the failure.
        return false;
    }
}
