package app.radio.player;

import K.F_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import schedule.RecurrenceItem;
import sorting.SortableItem;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

/**
 * A set of comparators picked by kind; several kinds order by the same key.
 */
public final class ItemDragHelper implements Comparator {
    public final int kind;

    public ItemDragHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return j6.y_2.l(((Station) obj).sortOrder, ((Station) obj2).sortOrder);
            case 1:
                return j6.y_2.l(((SortableItem) obj).key, ((SortableItem) obj2).key);
            case 2:
                long jLongValue = ((Long) obj).longValue();
                long jLongValue2 = ((Long) obj2).longValue();
                // Explicit comparison rather than subtraction, since subtracting longs cannot be
                // narrowed to an int without overflow.
                return (jLongValue > jLongValue2 ? 1 : (jLongValue == jLongValue2 ? 0 : -1));
            case 3:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 4:
                return ((androidx.recyclerview.widget.m_2) obj).a - ((androidx.recyclerview.widget.m_2) obj2).a;
            case 5: {
                androidx.recyclerview.widget.y_2 first = (androidx.recyclerview.widget.y_2) obj;
                androidx.recyclerview.widget.y_2 second = (androidx.recyclerview.widget.y_2) obj2;
                RecyclerView view = first.d;
                // Items with a RecyclerView sort before those without; then flagged ones first,
                // then larger b first, then smaller c.
                if ((view == null) != (second.d == null)) {
                    return view == null ? 1 : -1;
                }
                boolean flag = first.a;
                if (flag != second.a) {
                    return flag ? -1 : 1;
                }
                int difference = second.b - first.b;
                if (difference != 0) {
                    return difference;
                }
                return first.c - second.c;
            }
            case 6:
                return j6.y_2.l(((RecurrenceItem) obj).recurrence.getId(), ((RecurrenceItem) obj2).recurrence.getId());
            case 7:
                return j6.y_2.l(((j6.h_2) obj).a, ((j6.h_2) obj2).a);
            case 8:
                return j6.y_2.l(((RecurrenceItem) obj).recurrence.getId(), ((RecurrenceItem) obj2).recurrence.getId());
            case 9:
                return j6.y_2.l(((j6.h_2) obj).a, ((j6.h_2) obj2).a);
            case 10:
                q1.c_2 timed = (q1.c_2) obj;
                q1.c_2 timed2 = (q1.c_2) obj2;
                Long first10 = timed.e;
                // A null key on the left always sorts first, even when both are null, so this is
                // not symmetric for nulls; non-null keys sort descending.
                if (first10 == null) {
                    return -1;
                }
                Long second10 = timed2.e;
                return second10 == null ? 1 : second10.compareTo(first10);
            case 11:
                return j6.y_2.l(((StationFull) obj).sortOrder, ((StationFull) obj2).sortOrder);
            case 12:
                r1.a_2 ranked = (r1.a_2) obj;
                r1.a_2 ranked2 = (r1.a_2) obj2;
                Long first12 = ranked.c;
                // Same null-first, descending rule as the case above.
                if (first12 == null) {
                    return -1;
                }
                Long second12 = ranked2.c;
                return second12 == null ? 1 : second12.compareTo(first12);
            case 13:
                return ((t.i_2) obj).b - ((t.i_2) obj2).b;
            case 14:
                return ((t4.e_2) obj).d - ((t4.e_2) obj2).d;
            case 15:
                return j6.y_2.l(((Station) obj).sortOrder, ((Station) obj2).sortOrder);
            default:
                View view1 = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = F_2.a;
                float z1 = K.w_2.m(view1);
                float z2 = K.w_2.m(view2);
                // Orders views by descending elevation value m, so higher views come first.
                return z2 < z1 ? -1 : z2 > z1 ? 1 : 0;
        }
    }
}
