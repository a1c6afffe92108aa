/*
 * Builds the Rx step that fetches song detail for one station, in two modes chosen by kind. Kind 0
 * ignores the content of the incoming PlaylistDetail, records the current time and chains
 * loadCurrentSong into DetailMapper, giving a Single that is padded to at least one second. Any
 * other kind takes a polled OptionalValue and returns a Maybe. That Maybe loads fresh detail when
 * the title or subtitle differs from the last playlist entry or from the owner's current detail,
 * and completes empty when both match. DispatchFunction expects the Single under its kind 2 and
 * the Maybe under its kind 4.
 */
package app.radioplayer.ext;

import app.device.OptionalValue;
import app.device.PlaybackDetail;
import io.reactivex.Maybe;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import detail.PlaylistDetail;
import detail.DetailRepository;
import ua.eldavan.core.models.Station;

public final class StationRequestAction implements Function1 {

    public final int kind;

    public final FavoritesStore owner;

    public final Station station;

    public StationRequestAction(FavoritesStore favoritesStore, Station station, int kind) {
        this.kind = kind;
        this.owner = favoritesStore;
        this.station = station;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {

            case 0:
                Intrinsics.checkNotNullParameter((PlaylistDetail) value, "it");
                // The one-second floor in DelayedResponseMapper is measured from here, when the
                // upstream emits, and not from subscription.
                final long currentTimeMillis = System.currentTimeMillis();
                DetailMapper detailMapper = new DetailMapper(this.owner, this.station, currentTimeMillis);
                // DispatchFunction kind 1 runs DetailMapper.invoke on the OptionalValue that
                // loadCurrentSong emits.
                Single fetchDetails = this.owner.repository.loadCurrentSong(this.station).flatMap(new DispatchFunction(1, detailMapper));
                Intrinsics.checkNotNullExpressionValue(fetchDetails, "flatMap(...)");
                return fetchDetails;

            default:
                OptionalValue option = (OptionalValue) value;
                Intrinsics.checkNotNullParameter(option, "it");
                String noTitle = null;
                Maybe maybe;
                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    maybe = Maybe.error(new IllegalStateException("Outdated request"));
                    Intrinsics.checkNotNullExpressionValue(maybe, "error(...)");
                } else {
                    // lastOrNull gives null for an empty playlist, which skips the comparison with
                    // the last entry and goes straight to the check against the current detail.
                    PlaybackDetail lastDetail = (PlaybackDetail) CollectionsKt.lastOrNull(this.owner.playlist);
                    DetailRepository repository = this.owner.repository;
                    // a changed title or subtitle compared to the last known detail triggers a new fetch
                    if (lastDetail != null) {
                        PlaybackDetail newDetail = (PlaybackDetail) option.value;
                        String newTitle = newDetail != null ? newDetail.title : null;
                        // For example, a last entry titled A and a poll titled B return a new load
                        // at once, while the same title A with a different subtitle is caught by
                        // the next check.
                        if (!Intrinsics.areEqual(lastDetail.title, newTitle)) {
                            Maybe maybe2 = repository.loadDetail(this.station, newDetail).toMaybe();
                            Intrinsics.checkNotNullExpressionValue(maybe2, "toMaybe(...)");
                            return maybe2;
                        }
                        String newSubtitle = newDetail.subtitle;
                        if (!Intrinsics.areEqual(lastDetail.subtitle, newSubtitle)) {
                            Maybe maybe3 = repository.loadDetail(this.station, newDetail).toMaybe();
                            Intrinsics.checkNotNullExpressionValue(maybe3, "toMaybe(...)");
                            return maybe3;
                        }
                    }
                    // owner.detail is read with no null check, so it must be set before this
                    // branch runs.
                    PlaybackDetail currentDetail = this.owner.detail;
                    PlaybackDetail newDetail = (PlaybackDetail) option.value;
                    // A title and subtitle that both match the current detail mean there is
                    // nothing new, so the Maybe completes with no value; a difference in either
                    // one falls through to a fresh load.
                    if (Intrinsics.areEqual(currentDetail.title, newDetail != null ? newDetail.title : noTitle)) {
                        String newSubtitle = newDetail.subtitle;
                        if (Intrinsics.areEqual(currentDetail.subtitle, newSubtitle)) {
                            maybe = Maybe.empty();
                            Intrinsics.checkNotNullExpressionValue(maybe, "empty(...)");
                            return maybe;
                        }
                    }
                    // toMaybe lets this path share the Maybe return type; an error from loadDetail
                    // comes through as the Maybe's error.
                    maybe = repository.loadDetail(this.station, newDetail).toMaybe();
                    Intrinsics.checkNotNullExpressionValue(maybe, "toMaybe(...)");
                }
                return maybe;
        }
    }
}
