/*
 * Produces a value on each invoke, chosen by kind: 0 measures the default display into a new
 * Point, and any other code builds a new StationListAdapter for favorite rows. Nothing is cached,
 * so every call returns a fresh object.
 */
package app.ui.stations;

import android.graphics.Point;
import android.view.Display;

import adapters.StationListAdapter;
import app.radio.player.ViewHolderBinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.radioplayer.R;

public final class ValueFactory implements Function0 {
    public final int kind;
    public final StationsFragment fragment;

    public ValueFactory(StationsFragment stationsFragment, int kind) {
        this.kind = kind;
        this.fragment = stationsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity() must return a host with a window manager, so this is only valid
                // while the fragment is attached.
                Display defaultDisplay = this.fragment.requireActivity().getWindowManager().getDefaultDisplay();
                Intrinsics.checkNotNullExpressionValue(defaultDisplay, "getDefaultDisplay(...)");
                Point point = new Point();
                // getSize fills the point with the display's width and height in pixels.
                defaultDisplay.getSize(point);
                return point;
            default:
                StationsFragment stationsFragment = this.fragment;
                // The adapter gets the item_favorite layout, ItemAction callbacks of kinds 1 and
                // 2, and a ViewHolderBinder with code 2, all tied to this fragment.
                return new StationListAdapter(R.layout.item_favorite, new ItemAction(stationsFragment, 1), new ItemAction(stationsFragment, 2), new ViewHolderBinder(2, stationsFragment), null, null, null, 232);
        }
    }
}
