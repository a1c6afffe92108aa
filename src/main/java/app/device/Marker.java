package app.device;

/**
 * The host activity (MainActivity) as the screens see it: they set its title and hide its search
 * button.
 */
public interface Marker {
    void setTitleText(String title);

    void hideSearchButton();
}
