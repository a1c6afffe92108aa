package app.device;

/**
 * Records which screen or feature started playback.
 */
public enum PlayOrigin {
    BRAND,
    SEARCH,
    TIMER,
    PLAYLIST,
    ALARM;

    private static final f5.a_2 ENTRIES = M5.d_2.m(values());

    public static f5.a_2 getEntries() {
        return ENTRIES;
    }
}
