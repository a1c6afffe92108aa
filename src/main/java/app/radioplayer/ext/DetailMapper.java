/*
 * Second step of a detail request: it takes the current song wrapped in an OptionalValue, asks the
 * owner's repository for the full detail of that song on this station, and hands the result to
 * DelayedResponseMapper so the whole request takes at least a second.
 */
package app.radioplayer.ext;

import app.device.OptionalValue;
import app.device.PlaybackDetail;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.core.models.Station;

public final class DetailMapper implements Function1 {

    public final FavoritesStore owner;
    public final Station station;
    /**
     * Passed on unchanged, so the one-second floor counts from the original request and not from
     * this step.
     */
    public final long startTime;

    public DetailMapper(FavoritesStore favoritesStore, Station station, long startTime) {
        this.owner = favoritesStore;
        this.station = station;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object value) {
        OptionalValue detail = (OptionalValue) value;
        Intrinsics.checkNotNullParameter(detail, "detail");
        Single fetchDetail = this.owner.repository.loadDetail(this.station, (PlaybackDetail) detail.value);
        DelayedResponseMapper responseMapper = new DelayedResponseMapper(this.owner, this.startTime);
        // Kind 3 makes DispatchFunction call DelayedResponseMapper.invoke, which returns the
        // Single that flatMap subscribes to.
        return fetchDetail.flatMap(new DispatchFunction(3, responseMapper));
    }
}
