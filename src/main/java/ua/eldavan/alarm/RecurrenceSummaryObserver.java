/*
 * Turns a list of RecurrenceItem values into one comma-separated line of their names and shows it
 * in the fragment's selectedRecurrenceText. Items are sorted with the ItemDragHelper comparator
 * before joining, and the shared builder is cleared and reused on every change. Null values are
 * ignored.
 */
package ua.eldavan.alarm;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.radio.player.ItemDragHelper;

import recurrence.RecurrenceItem;

public final class RecurrenceSummaryObserver implements Observer {
    public final StringBuilder builder;
    public final AlarmFragment fragment;

    public RecurrenceSummaryObserver(StringBuilder sb, AlarmFragment alarmFragment) {
        this.builder = sb;
        this.fragment = alarmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (obj != null) {
            List list = (List) obj;
            List sorted;
            StringBuilder sb = this.builder;
            // Clearing first drops the previous summary; capacity assumes about 13 characters per
            // item.
            sb.setLength(0);
            sb.ensureCapacity(list.size() * 13);
            // Sorting keeps the size, so this index still marks the final item; an empty list
            // gives -1 and an empty text, and two names come out as "A, B" with no trailing
            // separator.
            int lastIndex = CollectionsKt.getLastIndex(list);
            sorted = CollectionsKt.sortedWith(list, new ItemDragHelper(8));
            int size = sorted.size();
            for (int i = 0; i < size; i++) {
                AlarmFragment alarmFragment = this.fragment;
                sb.append(alarmFragment.getString(((RecurrenceItem) sorted.get(i)).nameResId));
                if (i != lastIndex) {
                    sb.append(", ");
                }
            }
            String summary = sb.toString();
            Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
            AlarmFragment alarmFragment2 = this.fragment;
            TextView textView = alarmFragment2.selectedRecurrenceText;
            // Must be set before the first list arrives, else the uninitialized-property exception
            // is thrown.
            if (textView != null) {
                textView.setText(summary);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectedRecurrenceText");
                throw null;
            }
        }
    }
}
