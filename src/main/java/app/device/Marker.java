package app.device;

/**
 * The host's header, as the screens set it: the title and whether the search button shows the search state.
 */
public interface Marker {
    void setTitleText(String title);

    void setSearchEnabled(boolean enabled);
}
