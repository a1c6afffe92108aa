package app.device;

/**
 * The activity as the screens' host: the title bar's text and search button.
 */
public interface Marker {
    void setTitleText(String title);

    void hideSearchButton();
}
