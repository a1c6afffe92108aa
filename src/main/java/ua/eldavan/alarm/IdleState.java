/*
 * Stateless stations UI state, kept as one shared instance.
 */
package ua.eldavan.alarm;

public final class IdleState extends UiState {
    public static final IdleState instance = new IdleState();
}
