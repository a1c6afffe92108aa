package ua.eldavan.alarm;

import java.util.List;

import rx.Checks;

/**
 * State holding the loaded station list, which must be non-null.
 */
public final class LoadedState extends UiState {
    public final List stations;

    public LoadedState(List list) {
        super();

        Checks.notNullParameter(list, "stations");
        this.stations = list;
    }
}
