package ua.eldavan.alarm;

/** The station picker's load state: LoadingState, LoadedState or IdleState (the load failed). */
public abstract class UiState {
}
