/*
 * Offers one shared SelectionState instance, which callers compare through equals.
 */
package alarms.ui;

public final class NoneSelected extends SelectionState {
    public static final NoneSelected INSTANCE = new NoneSelected();
}
