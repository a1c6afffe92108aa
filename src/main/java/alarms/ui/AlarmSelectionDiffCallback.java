package alarms.ui;

import java.util.ArrayList;

/**
 * Diffs a list against itself to rebind every row with a selection payload.
 */
public final class AlarmSelectionDiffCallback extends androidx.recyclerview.widget.r_2 {
    public final ArrayList<AlarmItem> alarms;
    public final boolean selected;

    public AlarmSelectionDiffCallback(ArrayList<AlarmItem> alarms, boolean selected) {
        super();
        m5.g_2.f(alarms, "alarms");
        this.alarms = alarms;
        this.selected = selected;
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        // Always false, so every row is reported as changed and gets rebound.
        return false;
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        // Both positions read the same list, so each item matches itself.
        return m5.g_2.a(this.alarms.get(oldPosition).id, this.alarms.get(newPosition).id);
    }

    @Override
    public final Object g(int oldPosition, int newPosition) {
        // Each changed row gets the selection flag as its payload.
        return this.selected;
    }

    @Override
    public final int h() {
        return this.alarms.size();
    }

    @Override
    public final int i() {
        return this.alarms.size();
    }
}
