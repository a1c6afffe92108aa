package ua.eldavan.radioplayer;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import app.device.Marker;
import app.device.PlayerHost;

/** Hosts a screen in tests as MainActivity will: the material theme, the header and the player sheet, counted. */
public class HostActivity extends FragmentActivity implements PlayerHost, Marker {
    public int sheets;
    public String title;
    public boolean searchEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showPlayerSheet() {
        sheets++;
    }

    @Override
    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
    }

    @Override
    public void hideSearchButton() {
    }

    @Override
    public com.google.android.material.bottomsheet.BottomSheetBehavior getBottomSheet() {
        return null;
    }

    @Override
    public void setNavigationState(kotlin.jvm.functions.Function1 onSlide) {
    }
}
