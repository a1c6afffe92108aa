package recurrence;

/** The recurrence choices' provider; AlarmDatabase only keeps it. */
public final class RecurrenceOptions {
}
