package alarms.ui;

import alarms.AlarmClickListener;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.device.Marker;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import stationpicker.StationPickerFragment;
import ua.eldavan.alarm.AlarmCreationScope;
import ua.eldavan.alarm.AlarmFragment;
import ua.eldavan.radioplayer.R;

/** Stands in for MainActivity as the alarm screens' host: the list at the root, the header, navigateToDirection, the scope. */
public class AlarmHost extends FragmentActivity implements AlarmClickListener, Marker {
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Scope scope = GlobalContext.INSTANCE.get().getScopeOrNull(AlarmCreationScope.ID);
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && scope != null) scope.close();
        });
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AlarmsFragment()).commit();
    }

    @Override
    public void navigateToDirection(AlarmScreen direction) {
        if (direction == AlarmScreen.ALARMS_LIST) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        Fragment fragment = direction == AlarmScreen.STATION_SELECTION ? new StationPickerFragment()
                : direction == AlarmScreen.RECURRENCE_SELECTION ? new ClickActions(1) : new AlarmFragment();
        if (fragment instanceof AlarmFragment) {
            Bundle args = new Bundle();
            args.putString("alarm_id", "-1");
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, direction.name())
                .addToBackStack(direction.name()).commit();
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
