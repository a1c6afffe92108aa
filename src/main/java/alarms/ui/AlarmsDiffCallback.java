package alarms.ui;

import java.util.ArrayList;
import java.util.List;

import ua.eldavan.core.models.Station;

/**
 * Kind 0 diffs alarm lists; kind 1 diffs station lists with its fields stored crosswise, so in
 * kind 1 newItems holds the old list.
 */
public final class AlarmsDiffCallback extends androidx.recyclerview.widget.r_2 {
    public final List oldItems;
    public final List newItems;
    public final int kind;

    public AlarmsDiffCallback(ArrayList oldList, List newList) {
        super();
        this.kind = 0;
        m5.g_2.f(oldList, "oldList");
        m5.g_2.f(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    public AlarmsDiffCallback(List oldStations, List newStations) {
        super();
        this.kind = 1;
        m5.g_2.f(oldStations, "oldItems");
        m5.g_2.f(newStations, "newItems");
        // Fields are swapped on purpose: every kind-1 branch reads old rows from newItems and new
        // rows from oldItems.
        this.newItems = oldStations;
        this.oldItems = newStations;
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                AlarmItem alarmItem = (AlarmItem)this.oldItems.get(oldPosition);
                AlarmItem alarmItem2 = (AlarmItem)this.newItems.get(newPosition);
                // Non-short-circuit & evaluates every comparison; the time and description are not
                // compared.
                return alarmItem.enabled == alarmItem2.enabled & m5.g_2.a(alarmItem.stationId, alarmItem2.stationId) & m5.g_2.a(alarmItem.stationIconUrl, alarmItem2.stationIconUrl) & alarmItem.selected == alarmItem2.selected;
            default:
                // Reads positions leniently, so an index out of range gives null instead of
                // throwing.
                return m5.g_2.a((Station)a5.h_2.N(this.newItems, oldPosition), (Station)a5.h_2.N(this.oldItems, newPosition));
        }
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                return m5.g_2.a(((AlarmItem)this.oldItems.get(oldPosition)).id, ((AlarmItem)this.newItems.get(newPosition)).id);
            default:
                // Station ids are compared with ==, which matches equal values only if id is a
                // primitive.
                return ((Station)this.newItems.get(oldPosition)).id == ((Station)this.oldItems.get(newPosition)).id;
        }
    }

    @Override
    public Object g(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 1:
                boolean bl = ((Station)this.newItems.get(oldPosition)).isFavorite != ((Station)this.oldItems.get(newPosition)).isFavorite;
                // Payload is the new favourite flag when only it changed, otherwise null.
                return bl ? Boolean.valueOf(((Station)this.oldItems.get(newPosition)).isFavorite) : null;
            default:
                return super.g(oldPosition, newPosition);
        }
    }

    @Override
    public final int h() {
        switch (this.kind) {
            case 0:
                return this.newItems.size();
            default:
                return this.oldItems.size();
        }
    }

    @Override
    public final int i() {
        switch (this.kind) {
            case 0:
                return this.oldItems.size();
            default:
                return this.newItems.size();
        }
    }
}
