package app.device;

/**
 * The host's header (MainActivity): the screens set its title and hide its search button.
 */
public interface Marker {
    void setTitleText(String title);

    void hideSearchButton();
    void setSearchEnabled(boolean enabled);
}
