package ua.eldavan.stations;

import androidx.lifecycle.Observer;

import java.util.List;

import adapter.StationListAdapter;

/**
 * One observer class serves several screens; kind picks the branch and target is cast to the type
 * that branch expects, so a kind paired with the wrong target fails with ClassCastException.
 */
public final class StateObserver implements Observer {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null value is ignored in every branch, leaving the current UI as it is.
                if (value != null) {
                    List list = (List) value;
                    StationListAdapter stationListAdapter = (StationListAdapter) target;
                    // The first non-empty delivery sets the list directly and refreshes
                    // everything; later deliveries go through setItems.
                    if (stationListAdapter.items.isEmpty()) {
                        stationListAdapter.items = list;
                        stationListAdapter.notifyDataSetChanged();
                    } else {
                        stationListAdapter.setItems(list);
                    }
                    break;
                } else {
                    return;
                }
        }
    }
}
