/*
 * Turns a tag chip's check change into a new filter. It reads the current StationsState from the
 * view model's mutableFilterState, builds a copy through StationsState.copy$default with the list
 * ConfigMapper.singletonList makes from this tag, stores it in fragment.uiState and passes it to
 * applyFilter. Both kinds do the same and isChecked is not read, so unchecking a chip gives the
 * same state as checking it. A null current state makes the change a no-op.
 */
package app.ui.stations;

import android.widget.CompoundButton;

import app.radio.StationsState;
import app.common.ConfigMapper;
import ua.eldavan.core.models.Tag;

public final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final StationsFragment fragment;
    public final Tag tag;

    public TagCheckListener(StationsFragment fragment, Tag tag, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                StationsFragment stationsFragment = this.fragment;
                StationsState value = (StationsState) stationsFragment.getStationsViewModel().mutableFilterState.getValue();
                if (value != null) {
                    StationsState newState = StationsState.copy$default(value, null, ConfigMapper.singletonList(this.tag), null, false, null, 29);
                    // uiState is written before applyFilter, so that a StationsState delivered
                    // back with an equal value finds it already stored and StationsObserver
                    // resyncs the existing chips instead of rebuilding them.
                    stationsFragment.uiState = newState;
                    stationsFragment.getStationsViewModel().applyFilter(newState);
                    return;
                }
                return;
            default:
                StationsFragment stationsFragment2 = this.fragment;
                StationsState value2 = (StationsState) stationsFragment2.getStationsViewModel().mutableFilterState.getValue();
                if (value2 != null) {
                    StationsState newState2 = StationsState.copy$default(value2, null, ConfigMapper.singletonList(this.tag), null, false, null, 29);
                    stationsFragment2.uiState = newState2;
                    stationsFragment2.getStationsViewModel().applyFilter(newState2);
                    return;
                }
                return;
        }
    }
}
