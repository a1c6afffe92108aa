package app.radio;

import java.util.List;

/**
 * What the home and search screens show: the tag chips, the selected ones, the search text,
 * whether search is open, and the stations that pass the filter.
 */
public final class StationsState {
    public final List tags;
    public final List selectedTags;
    public final String query;
    public final boolean searching;
    public final List stations;

    public StationsState(List tags, List selectedTags, String query, boolean searching, List stations) {
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.query = query;
        this.searching = searching;
        this.stations = stations;
    }

    /** A copy with the given fields; bit i of mask keeps field i (tags, selectedTags, query, searching, stations) of state. */
    public static StationsState copy$default(StationsState state, List tags, List selectedTags, String query, boolean searching, List stations, int mask) {
        return new StationsState((mask & 1) != 0 ? state.tags : tags,
                (mask & 2) != 0 ? state.selectedTags : selectedTags,
                (mask & 4) != 0 ? state.query : query,
                (mask & 8) != 0 ? state.searching : searching,
                (mask & 16) != 0 ? state.stations : stations);
    }
}
