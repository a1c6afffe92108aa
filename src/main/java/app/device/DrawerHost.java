package app.device;

import androidx.drawerlayout.widget.DrawerLayout;

/** The activity with the menu drawer. */
public interface DrawerHost {
    DrawerLayout getDrawerLayout();
}
