/*
 * Orders objects according to the kind fixed at construction. It can compare stations or full
 * stations by sortingId, boxed longs numerically, any Comparable by natural order, recurrence
 * items by recurrence id, or alarm items by time. Any kind with no case, such as 1, 4 or 15, falls
 * to default and compares as Station.
 */
package app.radio.player;

import java.util.Comparator;

import alarms.ui.AlarmItem;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import recurrence.RecurrenceItem;

import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

public final class ItemDragHelper implements Comparator {
    public final int kind;

    public ItemDragHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Intrinsics.compare(((Station) obj).sortingId, ((Station) obj2).sortingId);
            case 2:
                long first = ((Long) obj).longValue();
                long second = ((Long) obj2).longValue();
                // An explicit three-way test returns only -1, 0 or 1, with no subtraction that
                // could overflow.
                return (first > second ? 1 : (first == second ? 0 : -1));
            case 3:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 6:
                return Intrinsics.compare(((RecurrenceItem) obj).recurrence.getId(), ((RecurrenceItem) obj2).recurrence.getId());
            case 7:
                // compareValues orders a null time before any non-null one, so a null time does
                // not throw.
                return ComparisonsKt.compareValues(((AlarmItem) obj).time, ((AlarmItem) obj2).time);
            case 8:
                return Intrinsics.compare(((RecurrenceItem) obj).recurrence.getId(), ((RecurrenceItem) obj2).recurrence.getId());
            case 9:
                return ComparisonsKt.compareValues(((AlarmItem) obj).time, ((AlarmItem) obj2).time);
            case 11:
                return Intrinsics.compare(((StationFull) obj).sortingId, ((StationFull) obj2).sortingId);
            case 15:
            default:
                return Intrinsics.compare(((Station) obj).sortingId, ((Station) obj2).sortingId);
        }
    }
}
