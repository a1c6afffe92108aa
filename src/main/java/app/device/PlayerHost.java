package app.device;

/** The host activity that holds the player's bottom sheet. */
public interface PlayerHost {
    void showPlayerSheet();
}
