package recurrence;

import java.util.ArrayList;
import java.util.List;

/** Maps recurrences to unchecked RecurrenceItems, in the same order. */
public final class RecurrencesMapper {
    public static ArrayList<RecurrenceItem> map(List<Recurrence> recurrences) {
        // Sized to the input; an empty list gives an empty list.
        ArrayList<RecurrenceItem> items = new ArrayList<>(recurrences.size());
        for (Recurrence recurrence : recurrences) {
            items.add(new RecurrenceItem(recurrence));
        }
        return items;
    }
}
