/*
 * Turns stored Alarm objects into AlarmItem rows for the list. For each alarm it formats the time
 * as HH:mm through a reused Calendar and SimpleDateFormat, maps the recurrences, and joins their
 * localized names into a description. The Calendar and the format are instance fields shared by
 * every call and every alarm.
 */
package alarms.ui;

import app.radio.player.ItemDragHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import recurrence.RecurrenceItem;
import recurrence.RecurrencesMapper;

import system.ResourceManager;

public final class AlarmItemMapper {
    public final ResourceManager resourceManager;
    public final RecurrencesMapper recurrencesMapper;
    public final Calendar calendar = Calendar.getInstance();
    public final SimpleDateFormat timeFormat;

    public AlarmItemMapper(ResourceManager resourceManager, RecurrencesMapper recurrencesMapper) {
        this.resourceManager = resourceManager;
        this.recurrencesMapper = recurrencesMapper;
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    /**
     * The result keeps the input order and size; an empty list gives an empty list.
     */
    public final ArrayList<AlarmItem> mapAlarms(List<Alarm> list) {
        Intrinsics.checkNotNullParameter(list, "alarms");
        ArrayList<AlarmItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Alarm alarm : list) {
            // The item receives these unsorted mapped recurrences; only the description uses the
            // sorted copy.
            ArrayList<RecurrenceItem> recurrences = RecurrencesMapper.map(alarm.recurrences);
            int hour = alarm.hour;
            Calendar calendar = this.calendar;
            // The date and seconds keep whatever the calendar already held, which is fine because
            // only HH:mm is printed.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            int minute = alarm.minute;
            calendar.set(Calendar.MINUTE, minute);
            // With hour 7 and minute 5 the result is "07:05", since HH and mm pad to two digits.
            String time = this.timeFormat.format(Long.valueOf(calendar.getTimeInMillis()));
            Intrinsics.checkNotNullExpressionValue(time, "format(...)");
            boolean enabled = alarm.enabled;
            // An ItemDragHelper built with 6 serves as the comparator, so the names appear in its
            // order rather than in the stored order.
            List sortedRecurrences = CollectionsKt.sortedWith(recurrences, new ItemDragHelper(6));
            StringBuilder sb = new StringBuilder(sortedRecurrences.size() * 13);
            Iterator it = sortedRecurrences.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // The index only goes negative after more than Integer.MAX_VALUE items have been
                // counted, and in that case this throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String string = this.resourceManager.context.getString(((RecurrenceItem) next).nameResId);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                sb.append(string);
                // A separator follows every name except the last, so three recurrences give "A, B,
                // C" and none give an empty description.
                if (index != CollectionsKt.getLastIndex(sortedRecurrences)) {
                    sb.append(", ");
                }
                index = nextIndex;
            }
            String description = sb.toString();
            Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
            String stationId = alarm.stationId;
            // A null station id or icon URL throws here, before the AlarmItem constructor is
            // reached.
            Intrinsics.checkNotNull(stationId);
            String stationIconUrl = alarm.stationIconUrl;
            Intrinsics.checkNotNull(stationIconUrl);
            arrayList.add(new AlarmItem(time, enabled, recurrences, description, alarm.id, stationId, stationIconUrl, hour, minute));
        }
        return arrayList;
    }
}
