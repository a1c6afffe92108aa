package recurrence;

/** A recurrence as a checkable row of the day picker and the alarm list. */
public final class RecurrenceItem {
    public final Recurrence recurrence;
    public final int nameResId;
    /**
     * Starts unchecked; the row's check box is bound from this.
     */
    public boolean checked;

    public RecurrenceItem(Recurrence recurrence) {
        this.recurrence = recurrence;
        this.nameResId = recurrence.nameResId;
    }
}
