/*
 * Holds one alarm's time, station and recurrences, and builds a text id from them once, in the
 * constructor. Only enabled can change after construction.
 */
package alarms.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import recurrence.Recurrence;

public final class Alarm {
    public final String id;
    public final int hour;
    public final int minute;
    public final String stationId;
    public final String stationIconUrl;
    public boolean enabled;
    public final ArrayList<Recurrence> recurrences;

    public Alarm(int hour, int minute, String stationId, String stationIconUrl, boolean enabled, ArrayList<Recurrence> recurrences) {
        this.hour = hour;
        this.minute = minute;
        this.stationId = stationId;
        this.stationIconUrl = stationIconUrl;
        this.enabled = enabled;
        this.recurrences = recurrences;
        // The id is the hour, a dash, the minute and a bar, then each recurrence's toString in
        // list order, with no padding. So 7:05 with no recurrences gives "7-5|". The capacity is
        // only a size hint.
        StringBuilder sb = new StringBuilder(recurrences.size() * 8 + 5);
        sb.append(hour);
        sb.append("-");
        sb.append(minute);
        sb.append("|");
        Iterator<Recurrence> it = recurrences.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
        }
        String idText = sb.toString();
        Intrinsics.checkNotNullExpressionValue(idText, "run(...)");
        this.id = idText;
    }
}
