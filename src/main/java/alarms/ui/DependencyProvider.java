/*
 * Looks up one dependency by a fixed index each time b() is called. It passes a value built from a
 * class by m5.n_2.a to container.b, with null as the second argument.
 */
package alarms.ui;

import C6.PlayerMarker;

public final class DependencyProvider extends m5.h_2 implements l5.a_2 {
    public final int index;
    public final f6.a_2 container;

    public DependencyProvider(f6.a_2 container, int index) {
        super(0);
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object b() {
        // Index 0 and any unlisted value give AlarmController, indexes 1 and 3 give
        // PlayerFragment, and index 2 gives PlayerMarker.
        switch (this.index) {
            case 0:
                m5.d_2 controllerClass = m5.n_2.a(AlarmController.class);
                return this.container.b(controllerClass, null);
            case 1:
                m5.d_2 fragmentClass = m5.n_2.a(PlayerFragment.class);
                return this.container.b(fragmentClass, null);
            case 2:
                m5.d_2 markerClass = m5.n_2.a(PlayerMarker.class);
                return this.container.b(markerClass, null);
            case 3:
                m5.d_2 fragmentClass2 = m5.n_2.a(PlayerFragment.class);
                return this.container.b(fragmentClass2, null);
            default:
                m5.d_2 controllerClass2 = m5.n_2.a(AlarmController.class);
                return this.container.b(controllerClass2, null);
        }
    }
}
