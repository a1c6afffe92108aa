/*
 * Carries a kind, a target and a payload, and run picks the job by kind, casting target and
 * payload to the types that job needs. The jobs are unrelated: reporting the network type to a
 * listener, ExoPlayer event and state updates, swapping a video surface, wiring deferred
 * providers, preparing a worker thread, completing futures, stopping the radio service, storing
 * recent stations and small UI refreshes. Longer jobs sit in private helpers that run calls, and
 * all three fields are final, so a given instance always performs the same job.
 */
package app.network;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEventTime;
import audio.AudioOutput;
import binding.PlayerBinding;
import app.ui.stations.StationsFragment;
import callbacks.NetworkTypeListener;
import checks.Intrinsics;
import collections.CollectionUtils;
import collections.EmptySet;
import components.DeferredProvider;
import components.LazyProviderSet;
import decoder.DecoderStats;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import executors.PriorityThreadFactory;
import executors.TaskFuture;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import flags.FlagStore;
import app.radio.task.OverlayHost;
import futures.ResolvableFuture;
import inject.ProviderHandler;
import inject.ValueProvider;
import layouts.FragmentBinding;
import lists.Lists;
import metadata.StreamHeaders;
import app.device.PlaybackState;
import app.device.PlayerMarker;
import player.ConcatenatedTimeline;
import player.ExoPlayerImpl;
import player.PlaybackSession;
import player.PlaybackSnapshot;
import player.PlaybackUpdate;
import player.PlayerInternal;
import player.QueuedMessage;
import player.Timeline;
import player.TimelineHolder;
import player.TimelinePeriod;
import player.VideoSizeEvent;
import prefs.PreferenceEditor;
import prefs.PreferenceStore;
import reports.ReportSender;
import app.radio.stations.StationStore;
import app.radio.player.Cover;
import screen.PlayerFragment;
import app.radio.player.Stations;
import source.PeriodId;
import source.PeriodKey;
import source.ProgressivePeriod;
import stations.StationsViewModel;
import app.radioplayer.ext.FavoritesStore;
import app.versions.LifecycleObserverLambda;
import text.Strings;
import transport.SendPriority;
import video.FunctionWrapper;
import video.VideoDimensions;
import video.VideoListenerBridge;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.StrictMode;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Surface;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import ua.eldavan.core.models.Station;
import ua.eldavan.player.service.RadioService;

/**
 * Runnable that performs one of several tasks, selected by {@code kind},
 * on the given target and payload.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run; any unmatched value reaches the StationsFragment default. A
     * target or payload of the wrong type for its kind throws ClassCastException when run
     * executes.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Installs the payload as the provider's delegate once: a second call finds delegate no longer
     * emptyProvider and throws IllegalStateException. The pending handler is taken and cleared
     * under the provider's lock but called after the lock is released, with the new provider.
     */
    private final void provideOnce() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ValueProvider valueProvider = (ValueProvider) this.payload;
        if (deferredProvider.delegate != DeferredProvider.emptyProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler = null;
        synchronized (deferredProvider) {
            ProviderHandler pendingHandler = deferredProvider.pendingHandler;
            deferredProvider.pendingHandler = null;
            deferredProvider.delegate = valueProvider;
            handler = pendingHandler;
        }
        handler.handle(valueProvider);
    }

    /**
     * While values is still null the provider is queued unresolved in providers; once values
     * exists the provider is resolved at once and only its value kept. Both paths hold the set's
     * monitor so the null check and the add cannot be split by another thread using that monitor.
     */
    private final void addToCollection() {
        LazyProviderSet lazySet = (LazyProviderSet) this.target;
        ValueProvider valueProvider = (ValueProvider) this.payload;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.providers.add(valueProvider);
            } else {
                lazySet.values.add(valueProvider.get());
            }
        }
    }

    /**
     * The empty synchronized block waits for any thread holding the message's monitor before
     * handling. The message is marked processed in the finally block even when its handler throws,
     * and an ExoPlaybackException is logged and rethrown wrapped in RuntimeException.
     */
    private final void deliverMessage() {
        QueuedMessage message = (QueuedMessage) this.payload;
        ((PlayerInternal) this.target).getClass();
        try {
            synchronized (message) {
            }
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                message.markProcessed(true);
            }
        } catch (ExoPlaybackException e) {
            Preconditions.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the audio-disabled analytics event tied to the period currently being read. The empty
     * lock on the stats waits for any writer holding it.
     */
    private final void reportAudioDisabled() {
        VideoListenerBridge bridge = (VideoListenerBridge) this.target;
        DecoderStats decoderStats = (DecoderStats) this.payload;
        bridge.getClass();
        synchronized (decoderStats) {
        }
        PlaybackSession playbackSession = bridge.session;
        int sdkInt = ExoUtil.sdkInt;
        AnalyticsCollector collector = playbackSession.player.analyticsCollector;
        collector.sendEvent(collector.eventTimeFor((PeriodId) collector.periodTracker.readingPeriod), AnalyticsListener.EVENT_AUDIO_DISABLED, new AnalyticsEvent(14));
    }

    /**
     * Flushes and releases the track, then in a finally block signals the ClickHandler and
     * decrements the shared pending count, so the count falls even if release throws. Example:
     * with two releases pending, the first to finish leaves 1 and keeps the executor; the second
     * leaves 0, shuts the executor down and sets the field to null.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.target;
        ClickHandler clickHandler = (ClickHandler) this.payload;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            clickHandler.signal();
            synchronized (AudioOutput.releaseLock) {
                int pendingReleases = AudioOutput.pendingReleaseCount - 1;
                AudioOutput.pendingReleaseCount = pendingReleases;
                // The shared release executor is shut down once no release is pending
                if (pendingReleases == 0) {
                    AudioOutput.releaseExecutor.shutdown();
                    AudioOutput.releaseExecutor = null;
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Gives the listener the monitor's current type, read under the monitor's lock,
                // rather than waiting for the next change.
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                int networkType = networkStateMonitor.getNetworkType();
                ((NetworkTypeListener) this.payload).onNetworkTypeChanged(networkType);
                return;
            case 1:
                ((OverlayHost) this.target).onTypefaceLoaded((Typeface) this.payload);
                return;
            case 2:
                // Wraps the new dimensions in a VideoSizeEvent and sends it to the player's
                // listeners as EVENT_VIDEO_SIZE_CHANGED.
                VideoListenerBridge videoBridge = (VideoListenerBridge) this.target;
                videoBridge.getClass();
                int sdkVersion = ExoUtil.sdkInt;
                ExoPlayerImpl exoPlayerImpl = videoBridge.session.player;
                exoPlayerImpl.getClass();
                VideoSizeEvent videoSizeEvent = new VideoSizeEvent((VideoDimensions) this.payload);
                exoPlayerImpl.eventListeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED, videoSizeEvent);
                return;
            case 3:
                VideoListenerBridge videoBridge2 = (VideoListenerBridge) this.target;
                // Mirrors reportAudioDisabled for video: waits on the stats' monitor, then sends
                // EVENT_VIDEO_DISABLED stamped with the reading period's event time, passing that
                // time and the stats to the event.
                DecoderStats decoderStats = (DecoderStats) this.payload;
                videoBridge2.getClass();
                synchronized (decoderStats) {
                }
                PlaybackSession playbackSession = videoBridge2.session;
                int sdkVersion2 = ExoUtil.sdkInt;
                AnalyticsCollector collector = playbackSession.player.analyticsCollector;
                AnalyticsEventTime eventTime = collector.eventTimeFor((PeriodId) collector.periodTracker.readingPeriod);
                collector.sendEvent(eventTime, AnalyticsListener.EVENT_VIDEO_DISABLED, new FunctionWrapper(eventTime, decoderStats, 24));
                return;
            case 4:
                SphereSurfaceView surfaceView = (SphereSurfaceView) this.target;
                SurfaceTexture oldSurfaceTexture = surfaceView.surfaceTexture;
                Surface oldSurface = surfaceView.surface;
                // The new surface is built and stored on the view, and every player of the view is
                // switched to it, before the old texture and surface are released, so no player is
                // left on a released surface. Either old value may be null and is then skipped.
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) this.payload;
                Surface newSurface = new Surface(newSurfaceTexture);
                surfaceView.surfaceTexture = newSurfaceTexture;
                surfaceView.surface = newSurface;
                for (PlaybackSession session : (CopyOnWriteArrayList<PlaybackSession>) surfaceView.videoListeners) {
                    session.player.setVideoOutput(newSurface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 5:
                provideOnce();
                return;
            case 6:
                addToCollection();
                return;
            case 7:
                // Priority and StrictMode policy apply to the calling thread, so they are set
                // here, on the worker thread, before the payload runs; a null policy leaves the
                // thread's current policy in place.
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 8:
                // The callable's result completes the future; any Exception becomes the future's
                // failure instead of escaping run, while an Error still propagates.
                Callable callable = (Callable) this.target;
                ResolvableFuture future = (TaskFuture) ((LifecycleObserverLambda) this.payload).future;
                try {
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 9:
                // Passing false to jobFinished tells the scheduler not to reschedule this job.
                int jobServiceState = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 10:
                // Publishes a STOPPED state at position 0 and speed 0, flags the stop, saves the
                // payload's station through the settings, stops the player and clears
                // play-when-ready, then refreshes the notification and schedules the timeout. A
                // missing mediaSession throws before any change; a null station throws after the
                // stopped state has been published.
                RadioService radioService = (RadioService) this.target;
                MediaSessionCompat mediaSessionCompat = radioService.mediaSession;
                if (mediaSessionCompat == null) {
                    Intrinsics.throwUninitialized("mediaSession");
                    throw null;
                }
                mediaSessionCompat.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_STOPPED, 0L, 0.0f).build());
                radioService.stopRequested = true;
                PlayerMarker playerMarker = radioService.getSettings();
                Station station = ((PlaybackState) this.payload).station;
                Intrinsics.requireNonNull(station);
                ((FavoritesStore) playerMarker).saveStation(station);
                ExoPlayerImpl radioPlayer = (ExoPlayerImpl) radioService.getPlayer();
                radioPlayer.checkThread();
                radioPlayer.stopPlayback(false);
                ((ExoPlayerImpl) radioService.getPlayer()).setPlayWhenReady(false);
                radioService.refreshNotification();
                radioService.scheduleTimeout();
                return;
            // Clears the named flag by storing false rather than removing it.
            case 11:
                ((FlagStore) this.target).setFlag((String) this.payload, Boolean.FALSE);
                return;
            case 12:
                // Finds the index of the current station among the covers by stationId, or -1 when
                // absent, then scrolls to half the list size rounded down to a multiple of 5, plus
                // that index. Example: 40 covers with the current one at index 3 scroll to 20 + 3
                // = 23; 45 covers give the same base of 20.
                Stations stations = (Stations) this.target;
                int position = -1;
                int index = 0;
                for (Cover cover : (List<Cover>) stations.covers) {
                    if (cover.station.stationId == stations.current.stationId) {
                        position = index;
                        break;
                    }
                    index++;
                }
                PlayerFragment playerFragment = (PlayerFragment) this.payload;
                PlayerBinding playerBinding = playerFragment.binding;
                if (playerBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                RecyclerView recyclerView = playerBinding.coversList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(((stations.covers.size() / 10) * 5) + position);
                    return;
                }
                return;
            case 13:
                // The update's acks are subtracted first, and its discontinuity and play-change
                // reasons are recorded even while acks remain; the snapshot is applied only when
                // the count reaches zero. Example: with 2 pending and an update carrying 1 ack, 1
                // remains and only the reasons are kept; the next such update reaches 0 and
                // applies its snapshot.
                ExoPlayerImpl impl = (ExoPlayerImpl) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.payload;
                int remainingAcks = impl.pendingOperationAcks -= update.operationAcks;
                if (update.hasDiscontinuity) {
                    impl.pendingDiscontinuityReason = update.discontinuityReason;
                    impl.pendingDiscontinuity = true;
                }
                if (update.hasPlayChangeReason) {
                    impl.pendingPlayChangeReason = update.playChangeReason;
                }
                if (remainingAcks == 0) {
                    Timeline timeline = update.snapshot.timeline;
                    // Going from a non-empty timeline to an empty one resets the masking window to
                    // -1 and the masking position to 0.
                    if (!impl.playbackSnapshot.timeline.isEmpty() && timeline.isEmpty()) {
                        impl.maskingWindowIndex = -1;
                        impl.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The update's timeline is read as a ConcatenatedTimeline whose parts
                        // match impl.holders one to one; checkArgument rejects a count mismatch
                        // before each holder gets its part.
                        List timelines = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        Preconditions.checkArgument(timelines.size() == impl.holders.size());
                        for (int j = 0; j < timelines.size(); j++) {
                            ((TimelineHolder) impl.holders.get(j)).currentTimeline = (Timeline) timelines.get(j);
                        }
                    }
                    long discontinuityPositionUs = C.TIME_UNSET;
                    boolean positionDiscontinuity = true;
                    // A pending discontinuity is reported as a position discontinuity unless the
                    // update keeps the current period key and its start equals the current
                    // position. The position is the start plus the period's windowOffsetUs for a
                    // content period in a non-empty timeline, for example 5,000,000 + 1,000,000 =
                    // 6,000,000 us, and the raw start for an ad or an empty timeline.
                    if (impl.pendingDiscontinuity) {
                        if (update.snapshot.periodKey.equals(impl.playbackSnapshot.periodKey) && update.snapshot.startPositionUs == impl.playbackSnapshot.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.isEmpty() && !update.snapshot.periodKey.isAd()) {
                                PlaybackSnapshot snapshot = update.snapshot;
                                PeriodKey periodKey = snapshot.periodKey;
                                long startPositionUs = snapshot.startPositionUs;
                                Object uid = periodKey.uid;
                                TimelinePeriod period = impl.period;
                                timeline.getPeriod(uid, period);
                                discontinuityPositionUs = startPositionUs + period.windowOffsetUs;
                            } else {
                                discontinuityPositionUs = update.snapshot.startPositionUs;
                            }
                        }
                    } else {
                        discontinuityPositionUs = C.TIME_UNSET;
                        positionDiscontinuity = false;
                    }
                    // The flag is cleared before updatePlaybackState, so the next update starts
                    // without a pending discontinuity; the stored reasons themselves are kept.
                    impl.pendingDiscontinuity = false;
                    impl.updatePlaybackState(update.snapshot, 1, impl.pendingPlayChangeReason, false, positionDiscontinuity, impl.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }
                return;
            case 14:
                deliverMessage();
                return;
            case 15:
                reportAudioDisabled();
                return;
            case 16:
                releaseAudioTrack();
                return;
            case 17:
                // Uploads the transport's delivery context re-tagged with HIGHEST priority through
                // the DeliveryRuntime uploader; any Exception from that path is swallowed.
                ReportSender reportSender = (ReportSender) this.target;
                reportSender.getClass();
                try {
                    com.facebook.f_2 transport = reportSender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    DeliveryContext deliveryContext = ((DeliveryContext) transport.e).withPriority(priority);
                    DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
                } catch (Exception e2) {
                    // Delivery failures are ignored; the latch is released regardless
                }
                ((CountDownLatch) this.payload).countDown();
                return;
            case 18:
                // The extracted seek index is used as is when streamHeaders is null, otherwise
                // replaced by an unseekable index with unset duration; duration and seekability
                // still come from the extracted index. The period counts as live only when its
                // length is unknown and the index has no duration, which also picks the
                // progressive-live data type. Loading starts after the listener is told, and only
                // if the period is not yet prepared.
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.target;
                StreamHeaders streamHeaders = progressivePeriod.streamHeaders;
                SeekIndex seekIndex = (SeekIndex) this.payload;
                progressivePeriod.seekIndex = streamHeaders == null ? seekIndex : new UnseekableIndex(C.TIME_UNSET);
                progressivePeriod.durationUs = seekIndex.getDurationUs();
                boolean live = !progressivePeriod.lengthKnown && seekIndex.getDurationUs() == C.TIME_UNSET;
                progressivePeriod.isLive = live;
                progressivePeriod.dataType = live ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
                progressivePeriod.listener.onSourceInfoRefreshed(progressivePeriod.durationUs, seekIndex.isSeekable(), progressivePeriod.isLive);
                if (progressivePeriod.prepared) {
                    return;
                }
                progressivePeriod.startLoading();
                return;
            case 19:
                // Moves the payload station to the front of the recent list stored as
                // space-separated ids under RECENT_STATIONS_KEY, then pushes the reread set to
                // recentSubject so observers see the change. A null stored string counts as no
                // recent stations. Example: with 20 stored ids not including x, the first 19 are
                // kept after x.
                StationsViewModel viewModel = (StationsViewModel) this.target;
                StationStore stationStore = viewModel.stationStore;
                stationStore.getClass();
                String stationId = (String) this.payload;
                Intrinsics.requireParam(stationId, "stationId");
                PreferenceStore preferences = stationStore.preferences;
                String recent = preferences.getString("RECENT_STATIONS_KEY", "");
                Set recentIds;
                if (recent != null) {
                    recentIds = CollectionUtils.toSet(Strings.split(recent, new String[]{" "}));
                } else {
                    recentIds = EmptySet.INSTANCE;
                }
                // The station goes first; the stored list keeps at most 20 entries
                Collection updated = recentIds.contains(stationId) ? CollectionUtils.plus(Lists.of(stationId), recentIds)
                        : CollectionUtils.toSet(CollectionUtils.plus(Lists.of(stationId), CollectionUtils.take(CollectionUtils.toList(recentIds), 19)));
                PreferenceEditor editor = preferences.edit();
                editor.putText("RECENT_STATIONS_KEY", CollectionUtils.join(updated, " ", null, null, null, 62));
                editor.apply();
                Set stationIds = viewModel.stationStore.recentIds();
                viewModel.recentSubject.onNext(stationIds);
                return;
            default:
                // Default branch: requires the fragment's binding, asks the stations list to lay
                // out again, then clears the payload TextView and animates it to full opacity and
                // scale over 200 ms with deceleration.
                StationsFragment stationsFragment = (StationsFragment) this.target;
                FragmentBinding fragmentBinding = stationsFragment.binding;
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                RecyclerView recyclerView2 = (RecyclerView) fragmentBinding.stationsList;
                if (recyclerView2 != null) {
                    recyclerView2.requestLayout();
                }
                TextView textView = (TextView) this.payload;
                textView.setText("");
                textView.animate().setDuration(200L).setInterpolator(new DecelerateInterpolator()).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
                return;
        }
    }
}
