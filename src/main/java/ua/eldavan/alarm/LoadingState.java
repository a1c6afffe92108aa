/*
 * Stations state posted by loadStations before its request; one shared instance.
 */
package ua.eldavan.alarm;

public final class LoadingState extends UiState {
    public static final LoadingState instance = new LoadingState();
}
