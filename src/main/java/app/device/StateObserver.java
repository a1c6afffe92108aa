package app.device;

/** The activity that shows the screens. */
public interface StateObserver {
    void navigateTo(PlayOrigin origin, boolean initial);
}
