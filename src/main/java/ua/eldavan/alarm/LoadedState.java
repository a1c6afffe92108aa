/*
 * Stations state carrying a non-null list, which ViewStateMapper searches by station id.
 */
package ua.eldavan.alarm;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedState extends UiState {
    public final List stations;

    public LoadedState(List list) {
        super();

        Intrinsics.checkNotNullParameter(list, "stations");
        this.stations = list;
    }
}
