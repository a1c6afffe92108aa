package app.radio.player;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.device.Marker;
import app.device.PlayOrigin;
import app.device.PlayerHost;
import app.device.StateObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;

/** Test host of the player and the song history, in MainActivity's place: an expanded sheet, the screen shown. */
public class HostActivity extends FragmentActivity implements PlayerHost, StateObserver, Marker {
    final BottomSheetBehavior sheet = new BottomSheetBehavior();
    PlayOrigin shown;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        super.onCreate(savedInstanceState);
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public BottomSheetBehavior getBottomSheet() {
        return sheet;
    }

    @Override
    public void showPlayerSheet() {
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void setNavigationState(Function1 onSlide) {
    }

    @Override
    public void navigateTo(PlayOrigin origin, boolean initial) {
        shown = origin;
    }

    @Override
    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    public void hideSearchButton() {
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
    }
}
