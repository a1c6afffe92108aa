/*
 * Lists where playback was started from and exposes the constants as a Kotlin EnumEntries list.
 */
package app.device;

public enum PlayOrigin {
    BRAND,
    SEARCH,
    TIMER,
    PLAYLIST,
    ALARM;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
