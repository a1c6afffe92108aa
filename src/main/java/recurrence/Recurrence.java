package recurrence;

import java.util.Calendar;

import ua.eldavan.radioplayer.R;

/** When an alarm repeats: NEVER (one-shot), or on a day of the week; the id is the ordinal. */
public enum Recurrence {
    /**
     * NEVER's 0 is no Calendar day; getFireTime never shifts NEVER to a weekday, so the 0 is never
     * compared.
     */
    NEVER(0, R.string.recurrence_never),
    MONDAY(Calendar.MONDAY, R.string.recurrence_monday),
    TUESDAY(Calendar.TUESDAY, R.string.recurrence_tuesday),
    WEDNESDAY(Calendar.WEDNESDAY, R.string.recurrence_wednesday),
    THURSDAY(Calendar.THURSDAY, R.string.recurrence_thursday),
    FRIDAY(Calendar.FRIDAY, R.string.recurrence_friday),
    SATURDAY(Calendar.SATURDAY, R.string.recurrence_saturday),
    SUNDAY(Calendar.SUNDAY, R.string.recurrence_sunday);

    public final int dayOfWeek;
    public final int nameResId;

    Recurrence(int dayOfWeek, int nameResId) {
        this.dayOfWeek = dayOfWeek;
        this.nameResId = nameResId;
    }

    /** The id stored in the database; AlarmDatabase reads it back as an index into values(). */
    public int getId() {
        // The id is the position among the constants. Reordering or inserting constants changes
        // what ids already stored mean.
        return ordinal();
    }

    /**
     * The next time after {@code now} (strictly later) at hour:minute:00 on this day of the week
     * (any day for NEVER), in epoch milliseconds; {@code now} is not changed.
     */
    public long getFireTime(int hour, int minute, Calendar now) {
        Calendar calendar = (Calendar) now.clone();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (this != NEVER) {
            // Days forward to the wanted weekday, 0 to 6. Wanted FRIDAY (6) on a Monday (2): (6 -
            // 2 + 7) % 7 = 4 days.
            calendar.add(Calendar.DAY_OF_YEAR, (dayOfWeek - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        }
        // Equal to now also moves on, so a time set for this exact minute fires tomorrow or next
        // week.
        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, this == NEVER ? 1 : 7);
        }
        return calendar.getTimeInMillis();
    }
}
