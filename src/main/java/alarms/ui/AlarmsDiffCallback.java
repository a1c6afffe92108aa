/*
 * Compares two lists for DiffUtil in one of two modes: kind 0 compares AlarmItem rows and kind 1
 * compares Station entries. The public constructor builds the alarm mode and ofStations builds the
 * station mode. In station mode the fields hold the two lists crossed over, and every method reads
 * them crossed back, so old positions index the old stations and new positions index the new ones.
 */
package alarms.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.core.models.Station;

public final class AlarmsDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;
    public final int kind;

    public AlarmsDiffCallback(ArrayList oldList, List newList) {
        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    /**
     * The station lists' diff (kind 1); a factory of its own, so that a station list held in an
     * ArrayList cannot take the alarm constructor.
     */
    public static AlarmsDiffCallback ofStations(List oldStations, List newStations) {
        return new AlarmsDiffCallback(oldStations, newStations, 1);
    }

    private AlarmsDiffCallback(List oldStations, List newStations, int kind) {
        super();
        this.kind = kind;
        Intrinsics.checkNotNullParameter(oldStations, "oldItems");
        Intrinsics.checkNotNullParameter(newStations, "newItems");
        this.newItems = oldStations;
        this.oldItems = newStations;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                AlarmItem alarmItem = (AlarmItem)this.oldItems.get(oldPosition);
                AlarmItem alarmItem2 = (AlarmItem)this.newItems.get(newPosition);
                // Alarms count as unchanged when enabled, station id, icon URL and selected all
                // match; time and description are not compared. The non-short-circuit & evaluates
                // every check.
                return alarmItem.enabled == alarmItem2.enabled & Intrinsics.areEqual(alarmItem.stationId, alarmItem2.stationId) & Intrinsics.areEqual(alarmItem.stationIconUrl, alarmItem2.stationIconUrl) & alarmItem.selected == alarmItem2.selected;
            default:
                // getOrNull returns null past the end of either list, so two out-of-range
                // positions compare equal instead of throwing.
                return Intrinsics.areEqual((Station)CollectionsKt.getOrNull(this.newItems, oldPosition), (Station)CollectionsKt.getOrNull(this.oldItems, newPosition));
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual(((AlarmItem)this.oldItems.get(oldPosition)).id, ((AlarmItem)this.newItems.get(newPosition)).id);
            default:
                return ((Station)this.newItems.get(oldPosition)).id == ((Station)this.oldItems.get(newPosition)).id;
        }
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 1:
                // Only a change in favorite yields a payload, which is the new favorite value; any
                // other difference returns null, and the row is then bound without a payload.
                boolean bl = ((Station)this.newItems.get(oldPosition)).favorite != ((Station)this.oldItems.get(newPosition)).favorite;
                return bl ? Boolean.valueOf(((Station)this.oldItems.get(newPosition)).favorite) : null;
            default:
                return super.getChangePayload(oldPosition, newPosition);
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                return this.newItems.size();
            default:
                // In station mode oldItems holds the new list, so this returns the new size.
                return this.oldItems.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.kind) {
            case 0:
                return this.oldItems.size();
            default:
                return this.newItems.size();
        }
    }
}
