package app.radio;

import java.util.List;
import java.util.Objects;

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
        // Example: mask 5 (bits 1 and 4) keeps state's tags and query and takes selectedTags,
        // searching and stations from the arguments.
        return new StationsState((mask & 1) != 0 ? state.tags : tags,
                (mask & 2) != 0 ? state.selectedTags : selectedTags,
                (mask & 4) != 0 ? state.query : query,
                (mask & 8) != 0 ? state.searching : searching,
                (mask & 16) != 0 ? state.stations : stations);
    }

    /** Equal states show the same filter; the stations that pass it are left out, so a chip tap's state matches the one that comes back. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationsState)) {
            return false;
        }
        StationsState state = (StationsState) other;
        return Objects.equals(tags, state.tags) && Objects.equals(selectedTags, state.selectedTags)
                && Objects.equals(query, state.query) && searching == state.searching;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; the two must stay in step.
        return Objects.hash(tags, selectedTags, query, searching);
    }
}
