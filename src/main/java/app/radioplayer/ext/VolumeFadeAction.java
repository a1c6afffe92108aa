/*
 * With kind 0 it handles each tick of the sleep timer. It republishes every TimeLeft on the
 * store's sleepTimerStream, starts a 20-step volume ramp at most once after less than 20 seconds
 * remain, and calls finishFade(true) at zero. The fade flag and the start volume sit in Kotlin Ref
 * boxes held in helper and payload, so every tick reads and writes the same state. With any other
 * kind it maps each SongNetwork to a song detail using the Station in payload, picks the
 * now-playing detail from player or from the repository in helper, and builds a PlaylistDetail
 * with a notification.
 */
package app.radioplayer.ext;

import android.util.Log;
import app.device.ObjectAction;
import app.device.PlaybackDetail;
import app.device.RadioLambdaDispatcher;
import app.device.TaskDispatcher;
import app.device.TimeLeft;
import app.device.VolumeController;
import app.device.VolumeDecreaseTask;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import detail.PlaylistDetail;
import detail.DetailRepository;
import app.common.ConfigMapper;
import ua.eldavan.core.models.Station;
import ua.eldavan.network.SongNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Function1 whose field meaning depends on kind: 0 drives the sleep-timer fade, and any other
 * value turns a network playlist into a PlaylistDetail.
 */
public final class VolumeFadeAction implements Function1 {

    public final int kind;

    /**
     * Kind 0 stores a Ref.BooleanRef fade flag here; other kinds store the DetailRepository.
     */
    public final Object helper;

    /**
     * Kind 0 stores a Ref.IntRef start volume here, where 0 means it has not been read yet; other
     * kinds store the Station.
     */
    public final Object payload;

    /**
     * Kind 0 stores the FavoritesStore here; other kinds store the now-playing PlaybackDetail,
     * which may be null.
     */
    public final Object player;

    public VolumeFadeAction(Object player, Object helper, Object payload, int kind) {
        this.kind = kind;
        this.player = player;
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {

            case 0:
                TimeLeft timeLeft = (TimeLeft) value;
                FavoritesStore favoritesStore = (FavoritesStore) this.player;
                favoritesStore.sleepTimerStream.onNext(timeLeft);
                // near the end of the timer the volume is faded out once
                if (timeLeft.timeLeft < 20000L) {
                    Ref.BooleanRef fadeAttempted = (Ref.BooleanRef) this.helper;
                    if (!fadeAttempted.element) {
                        Ref.IntRef startVolumeRef = (Ref.IntRef) this.payload;
                        VolumeController volumeController = favoritesStore.volumeController;
                        // The first fade reads the device volume and keeps it in the shared Ref,
                        // so it stays fixed for later ticks.
                        if (startVolumeRef.element == 0) {
                            startVolumeRef.element = volumeController.getVolume();
                        }
                        int startVolume = startVolumeRef.element;
                        // delay between two volume steps, in milliseconds
                        long stepDelay = (long) (20.0 / startVolume * 1000);
                        // For example, a start volume of 10 gives 20.0 / 10 * 1000 = 2000 ms per
                        // step, and a start volume of 15 gives 1333 ms.
                        Log.d(VolumeController.class.getName(), ": timer volume steps " + stepDelay);
                        if (volumeController.getVolume() != 0) {
                            Ref.ObjectRef disposableRef = new Ref.ObjectRef();
                            // interval fires its first tick at once and then one every stepDelay;
                            // take(20) completes the stream after 20 ticks.
                            Observable<Long> ticks = Observable.interval(0L, stepDelay, TimeUnit.MILLISECONDS)
                                    .take(20L);
                            Intrinsics.checkNotNullExpressionValue(ticks, "take(...)");
                            Observable scheduledTicks = ConfigMapper.asObservable(ticks);
                            // decreaseTask is given disposableRef, so the subscription assigned
                            // below can be reached from it through the same Ref.
                            VolumeDecreaseTask decreaseTask = new VolumeDecreaseTask(volumeController, disposableRef, startVolume);
                            TaskDispatcher onTick = new TaskDispatcher(0, decreaseTask);
                            RadioLambdaDispatcher errorLogger = new RadioLambdaDispatcher(0);
                            disposableRef.element = scheduledTicks.subscribe(onTick, new TaskDispatcher(1, errorLogger), new ObjectAction(0, volumeController));
                            // Kept by the store, so that the timer's end or cancel stops the fade.
                            favoritesStore.fadeDisposable = (Disposable) disposableRef.element;
                        }
                        // Set even when the volume was already 0 and no ramp started, so later
                        // ticks under 20 seconds never try again.
                        fadeAttempted.element = true;
                    }
                }
                // Checked on every tick, whatever the fade flag holds, so reaching zero always
                // ends the fade.
                if (timeLeft.timeLeft <= 0L) {
                    favoritesStore.finishFade(true);
                }
                return Unit.INSTANCE;
            default:
                List<SongNetwork> list = (List) value;
                Intrinsics.checkNotNullParameter(list, "playlistNet");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (SongNetwork songNetwork : list) {
                    Station station = (Station) this.payload;
                    String logo = station.logoUrl;
                    // Each song gets the station's logo and id, and the order of the network list
                    // is kept.
                    arrayList.add(DetailRepository.toSongDetail(songNetwork, logo, station.id));
                }
                PlaybackDetail playbackDetail = (PlaybackDetail) this.player;
                // A null player means no now-playing detail was given, so blockingGet fetches it
                // synchronously and blocks the calling thread.
                if (playbackDetail == null) {
                    try {
                        playbackDetail = ((PlaylistDetail) ((DetailRepository) this.helper).fetchPlaylist((Station) this.payload).blockingGet()).detail;
                    } catch (Exception ignored) {
                        // If the fetch throws, the last mapped song is used instead;
                        // CollectionsKt.last throws NoSuchElementException when the network list
                        // was empty.
                        playbackDetail = (PlaybackDetail) CollectionsKt.last(arrayList);
                    }
                }
                DetailRepository repository = (DetailRepository) this.helper;
                String logo = ((Station) this.payload).logoUrl;
                return new PlaylistDetail(arrayList, playbackDetail, repository.buildNotification(logo, playbackDetail.title, playbackDetail.subtitle, logo, false));
        }
    }
}
