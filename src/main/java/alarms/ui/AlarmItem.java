/*
 * Carries one alarm as the list row shows it: formatted time, description text, station and
 * recurrences. It also holds two mutable flags, enabled and selected, which the row's listeners
 * change in place.
 */
package alarms.ui;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import recurrence.RecurrenceItem;

public final class AlarmItem {
    public final String time;
    public final String id;
    public final int hour;
    public final int minute;
    public final String stationId;
    public final String stationIconUrl;
    public boolean enabled;
    public final ArrayList<RecurrenceItem> recurrences;
    public final String description;
    public boolean selected;

    public AlarmItem(String time, boolean enabled, ArrayList<RecurrenceItem> recurrences, String description, String id, String stationId, String stationIconUrl, int hour, int minute) {
        // A null id, stationId or stationIconUrl throws here; selected always starts false,
        // whatever state the source alarm had.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(stationIconUrl, "stationIconUrl");
        this.time = time;
        this.enabled = enabled;
        this.recurrences = recurrences;
        this.description = description;
        this.id = id;
        this.stationId = stationId;
        this.stationIconUrl = stationIconUrl;
        this.hour = hour;
        this.minute = minute;
        this.selected = false;
    }
}
