/*
 * Wraps one PlayerViewModel reference, fixed at construction, as a Z4.a_2.
 */
package app.radio.player;

public final class ViewModelHolder implements Z4.a_2 {
    public final PlayerViewModel playerViewModel;

    public ViewModelHolder(PlayerViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
    }
}
