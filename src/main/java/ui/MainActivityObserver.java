package ui;

import androidx.lifecycle.Observer;

import app.device.PlaybackState;
import app.view.ViewUtils;

import ua.eldavan.radioplayer.MainActivity;

/**
 * The player's state (kind 0) and its events (any other kind) as MainActivity shows them: the
 * player's sheet appears once there is a station to show.
 */
public final class MainActivityObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                PlaybackState state = (PlaybackState) value;
                // A state without a station leaves the sheet as it is. This observer only ever
                // shows it, never hides it.
                if (state != null && state.station != null) {
                    ViewUtils.show(this.activity.playerBottomSheet);
                }
                return;
            default:
                // Only a true event shows the sheet. false and null do nothing.
                if (Boolean.TRUE.equals(value)) {
                    ViewUtils.show(this.activity.playerBottomSheet);
                }
        }
    }
}
