package ua.eldavan.player.service

import ua.eldavan.ui.AnalyticsTracker
import browse.MediaItemMapper
import e0.q_2
import e0.w_2
import extensions.applySchedulers
import extensions.resolveConfig
import f1.j_2
import intents.intentFor
import notifications.NotificationHelper
import app.device.FavoritesInteractor
import playback.LaunchIntents
import app.device.LaunchSource
import playback.NowPlayingSource
import app.device.PlaybackDetails
import app.device.PlaybackState
import app.device.StationStateSource
import playerstate.PlayerStateStore
import app.radio.service.AudioFocusHandler
import app.radio.service.BecomingNoisyReceiver
import app.radio.service.CameraAvailabilityListener
import radioservice.IdleCheckRunnable
import app.radio.service.NotificationActions
import app.radio.service.PhoneStateReceiver
import app.radio.service.PlaybackRunnable
import app.radio.service.PlayerEventListener
import radioservice.ServiceActionProvider
import radioservice.SessionCallback
import app.radio.stations.StationStore
import L1.C0_2
import L1.O_2
import L1.Q_2
import L1.T_2
import L1.U_2
import L1.W_2
import L1.Y_2
import Q0.k_2
import W2.L1_2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.AudioAttributesCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import ua.eldavan.core.models.Station
import ua.eldavan.core.models.StationFull

class RadioService : w_2() {
    private val settingsLazy: Lazy<PlaybackDetails> = lazy {
        (j_2.o().a.e as f6.a_2).b(PlaybackDetails::class, null) as PlaybackDetails
    }
    private val playbackLazy: Lazy<NowPlayingSource> = lazy {
        (j_2.o().a.e as f6.a_2).b(NowPlayingSource::class, null) as NowPlayingSource
    }
    private val analyticsLazy: Lazy<AnalyticsTracker> = lazy {
        (j_2.o().a.e as f6.a_2).b(AnalyticsTracker::class, null) as AnalyticsTracker
    }
    private val favoritesRepo: FavoritesInteractor =
        (j_2.o().a.e as f6.a_2).b(FavoritesInteractor::class, null) as FavoritesInteractor
    private val stationsRepo: StationStateSource =
        (j_2.o().a.e as f6.a_2).b(StationStateSource::class, null) as StationStateSource
    private val configLazy: Lazy<LaunchIntents> = lazy {
        (j_2.o().a.e as f6.a_2).b(LaunchIntents::class, null) as LaunchIntents
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isInitialSetup = true
    private val cameraCallback = CameraAvailabilityListener(this)
    private val focusRequestLazy: Lazy<AudioFocusRequest> = lazy {
        AudioFocusRequest.Builder(1).run {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(focusListener)
            build()
        }
    }
    private val backgroundHandler: Handler = HandlerThread("BackgroundHandlerThread").also { it.start() }.let { Handler(it.looper) }
    private val audioAttributes: AudioAttributesCompat = run {
        val builder: k_2 = if (Build.VERSION.SDK_INT >= 26) e0.a_2(21) else k_2(21)
        (builder.e as AudioAttributes.Builder).setContentType(2)
        builder.E()
        AudioAttributesCompat(builder.n())
    }
    private val playerLazy: Lazy<L1.p_2> = lazy { L1.p_2.Builder(this).build() }
    private val focusListener = AudioFocusHandler(this)
    private val phoneStateReceiver = PhoneStateReceiver(this)
    private var isForeground = false
    private var stopRequested = false
    private var stateFlag = false
    private var pendingDisposable: Disposable? = null
    private var browseDisposable: Disposable? = null
    private var alarmId: String? = null
    private var analyticsLogged = false
    private var playbackStateDisposable: Disposable? = null
    private var detailsDisposable: Disposable? = null
    private var fadeDisposable: Disposable? = null
    private lateinit var notificationManager: NotificationHelper
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificationBuilder: NotificationActions
    private var sessionReceiver: BecomingNoisyReceiver? = null
    private var mediaController: MediaControllerCompat? = null
    private var mediaSessionConnector: G6.e_2? = null
    private lateinit var audioManager: AudioManager
    private var cameraManager: CameraManager? = null

    override fun c(clientPackageName: String): L1_2? {
        // Only Android Auto clients get a browse root. Returning null refuses every other client,
        // so the browse tree stays hidden from ordinary media browsers.
        if (clientPackageName != "com.google.android.projection.gearhead" && !clientPackageName.contains("android.auto", false)) {
            return null
        }
        val bundle = Bundle()
        bundle.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
        bundle.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2)
        bundle.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        // The flag is per service instance, so the integration event is logged at most once for
        // each service lifetime.
        if (!analyticsLogged) {
            analyticsLogged = true
            analyticsLazy.value.analytics.value.logEvent("ANDROID_AUTO_INTEGRATION", null)
        }
        return L1_2(bundle)
    }

    override fun d(parentId: String, result: q_2<List<MediaBrowserCompat.MediaItem>>) {
        // Each browse request cancels the pending update watch from the previous request. Only the
        // most recently opened node can trigger notifyChildrenChanged.
        browseDisposable?.dispose()
        val list: ArrayList<MediaBrowserCompat.MediaItem> = ArrayList()
        when (parentId) {
            "ua.eldavan.player.service.RadioService" -> {
                // The favourites folder is offered only when favourites exist. A null or empty
                // list leaves it out of the root.
                if (!(favoritesRepo as StationStore).favorites.value.isNullOrEmpty())
                    list.add(
                            MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId("ua.eldavan.player.service.RadioService.FAVORITE").setTitle(getString(2131820710)).build(), 1)
                    )
                list.add(
                        MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId("ua.eldavan.player.service.RadioService.ALL").setTitle(getString(2131820819)).build(), 1)
                )
                list.add(
                        MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId("ua.eldavan.player.service.RadioService.RECENT").setTitle(getString(2131820820)).build(), 1)
                )
                val stationsRepo = stationsRepo as StationStore
                val stations = stationsRepo.getCurrentStations()
                // Distinct tag ids across the current stations. This is the baseline compared
                // against the refreshed list below.
                val locationIds = stations.map { it.tags }.flatten().toSet().toList()
                val config = stationsRepo.configFull?.let { resolveConfig(it, stationsRepo.regionProvider.current()) }
                val tags = if (config != null) {
                    // Only config tags that at least one current station carries become browsable
                    // folders. If there is no config, the root holds just the fixed entries.
                    config.tags.filter { locationIds.contains(it.id) }.map { MediaItemMapper.fromTag(it) }
                } else {
                    emptyList()
                }
                list.addAll(tags)
                // The result is sent immediately from cached data, and the refresh runs
                // afterwards. Subscribers are told to re-query only if the refreshed tag ids
                // differ from what was just sent.
                result.c(list)
                stationsRepo.refresh()
                // firstOrError takes just the next emission, so each browse request reacts to at
                // most one update.
                browseDisposable = applySchedulers(
                        stationsRepo.stationUpdates.map { updated: List<Station> -> updated.map { it.tags }.flatten().toSet().toList() }.firstOrError()
                ).subscribe({ updatedIds -> if (updatedIds != locationIds) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            "ua.eldavan.player.service.RadioService.ALL" -> {
                val stationsRepo = stationsRepo as StationStore
                val stations = stationsRepo.getCurrentStations()
                result.c(stations.map { MediaItemMapper.fromStation(it, applicationContext) }.toMutableList())
                stationsRepo.refresh()
                // The refreshed station list is compared by equality with the list already
                // returned. An unchanged refresh does not make the client reload.
                browseDisposable = applySchedulers(stationsRepo.stationUpdates.firstOrError().map { stationsRepo.getCurrentStations() })
                        .subscribe({ updated -> if (updated != stations) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            "ua.eldavan.player.service.RadioService.RECENT" -> {
                val stationsRepo = stationsRepo as StationStore
                val locationIds = stationsRepo.stationsById.value ?: emptySet<String>()
                val stations = stationsRepo.getCurrentStations()
                val stationsSorted = ArrayList<Station>()
                // Stations are kept in the iteration order of the stored id set. Ids that do not
                // parse as an int, or that no longer match a current station, are dropped
                // silently.
                for (id in locationIds) {
                    val station = stations.firstOrNull { it.id == id.toIntOrNull() }
                    if (station != null) {
                        stationsSorted.add(station)
                    }
                }
                result.c(stationsSorted.map { MediaItemMapper.fromStation(it, applicationContext) }.toMutableList())
                browseDisposable = applySchedulers(
                        stationsRepo.stationsById.firstOrError().map { ids: Set<String> ->
                            val current = stationsRepo.getCurrentStations()
                            // This rebuilds the list with the same id-to-station matching as
                            // above, so the equality check below compares like with like.
                            ids.mapNotNull { id -> current.firstOrNull { it.id == id.toIntOrNull() } }
                        }
                ).subscribe({ updated -> if (updated != stationsSorted) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            "ua.eldavan.player.service.RadioService.FAVORITE" -> {
                val favoritesRepo = favoritesRepo as StationStore
                val stations = favoritesRepo.favorites.value ?: emptyList()
                result.c(stations.map { MediaItemMapper.fromStation(it, applicationContext) }.toMutableList())
                // The favourites are re-read from the store after the update event, not taken from
                // the event itself.
                browseDisposable = applySchedulers(favoritesRepo.favoritesUpdates().firstOrError().map { favoritesRepo.favorites.value ?: emptyList() })
                        .subscribe({ updated -> if (updated != stations) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            else -> {
                // Any other parent id is treated as a tag id, and its stations are filtered from
                // the resolved config. With no config the result is an empty list, never null.
                val favoritesRepo = favoritesRepo as StationStore
                val stations = favoritesRepo.configFull?.let { configFull ->
                    resolveConfig(configFull, favoritesRepo.regionProvider.current()).stations.filter { it.tags.contains(parentId) }
                }
                val items = stations?.map { MediaItemMapper.fromStation(it, applicationContext) }?.toMutableList() ?: ArrayList()
                result.c(items)
            }
        }
    }

    fun buildMediaSource(uri: Uri): m2.z_2 {
        val meterBuilder = A2.o_2(applicationContext)
        @Suppress("UNCHECKED_CAST")
        val bandwidthMeter = A2.p_2(
                meterBuilder.f as Context,
                meterBuilder.j as HashMap<Int, Long>,
                meterBuilder.e,
                meterBuilder.m as B2.D_2,
                meterBuilder.b
        )
        // If the package info cannot be read, the user agent carries "?" as the version.
        var versionName: String? = "?"
        try {
            versionName = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Same format as the player library's default user agent
        val userAgent = "RadioService/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.18.7"
        val dataSourceFactory = A2.C_2(applicationContext, userAgent, bandwidthMeter)
        val extractorsFactory = l4.l_2(Q1.i_2())
        // A single load-error argument is passed to the policy for this source.
        val loadErrorPolicy = b4.d_2(1)
        val clippingConfig = O_2()
        val localConfiguration = T_2(uri, null, Collections.emptyList(), u3.S.m)
        val clipping = Q_2(clippingConfig)
        val liveConfiguration = L1.S(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f)
        val mediaItem = W_2("", clipping, localConfiguration, liveConfiguration, Y_2.T, U_2.f)
        return m2.z_2(mediaItem, dataSourceFactory, extractorsFactory, P1.g_2.a, loadErrorPolicy)
    }

    fun player(): L1.p_2 = playerLazy.value

    fun buildNotification(): Notification {
        // A widget broadcast is sent on every notification rebuild, so the widget refreshes
        // whenever the notification does.
        val state = (playbackDetails() as PlayerStateStore).state
        val launchIntents = configLazy.value
        sendBroadcast(launchIntents.intentFor(LaunchSource.WIDGET))
        val intent = launchIntents.intentFor(LaunchSource.MAIN)
        val sdkInt = Build.VERSION.SDK_INT
        val activity: PendingIntent? = if (sdkInt >= 31) {
            PendingIntent.getActivity(this, 0, intent, 201326592)
        } else {
            PendingIntent.getActivity(this, 0, intent, 134217728)
        }
        val actions = notificationBuilder
        val data = (playbackLazy.value as PlayerStateStore).detailNotify
        val session = mediaSession
        val pendingIntent: PendingIntent = activity!!
        val context = actions.context
        if (sdkInt >= 26) {
            val manager = actions.notificationManager
            if (A.t_2.z(manager) == null) {
                A.t_2.o()
                manager.createNotificationChannel(A.t_2.A(context.getString(2131820766)))
            }
        }
        val isPlaying = state.isPlaying
        val playPause: A.l_2? = if (isPlaying) actions.pauseAction else actions.playAction
        val style = f0.b_2()
        style.j = session.sessionToken
        // The expanded style shows actions 0 to 2, which are previous, play/pause and next in the
        // order they are added below. The compact style keeps only indices 1 and 2.
        style.f = intArrayOf(0, 1, 2)
        val builder = A.n_2(context, "ua.eldavan.player.player.NOW_PLAYING")
        builder.l = "service"
        builder.r.icon = 2131231014
        builder.g = pendingIntent
        builder.f = A.n_2.b(data.artist)
        builder.e = A.n_2.b(data.title)
        builder.r.deleteIntent = actions.deletePendingIntent()
        builder.c(2, isPlaying)
        builder.c(8, true)
        builder.i = false
        builder.n = B.g_2.c(context, 2131099698)
        builder.d(style)
        builder.o = 1
        val compactStyle = f0.b_2()
        compactStyle.j = session.sessionToken
        compactStyle.f = intArrayOf(1, 2)
        builder.d(compactStyle)
        val prev = actions.previousAction
        // Actions are added in a fixed order, and the style indices above depend on it. A missing
        // previous action shifts every index by one.
        if (prev != null)
            builder.b.add(prev)
        if (playPause != null)
            builder.b.add(playPause)
        val next = actions.nextAction
        if (next != null)
            builder.b.add(next)
        val notification = builder.a()
        if (sdkInt >= 31)
            notification.flags = notification.flags or 0x1000
        return notification
    }

    fun playbackDetails(): PlaybackDetails = settingsLazy.value

    fun isMicInUse(): Boolean {
        var inUse = false
        if (Build.VERSION.SDK_INT >= 24) {
            // Any active recording configuration counts as the mic being in use. Below API 24 this
            // always returns false.
            val activeRecordingConfigurations = audioManager.activeRecordingConfigurations
            if (!activeRecordingConfigurations.isEmpty()) {
                inUse = true
            }
        }
        return inUse
    }

    fun observePlaybackState() {
        playbackStateDisposable = (playbackDetails() as PlayerStateStore).stateUpdates
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state -> onPlaybackStateChanged(state) }, { it.printStackTrace() })
    }

    fun pausePlayback(abandonFocus: Boolean) {
        // Deactivating the session and unregistering the noisy receiver happen first, so a headset
        // unplug while paused cannot trigger another pause.
        mediaSession.isActive = false
        val receiver = sessionReceiver
        if (receiver != null) {
            try {
                if (receiver.isRegistered) {
                    receiver.context.unregisterReceiver(receiver)
                    receiver.isRegistered = false
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        val session = mediaSession
        val state = (playbackDetails() as PlayerStateStore).state
        val isPlaying = state.isPlaying
        // The codes are STATE_PLAYING (3), STATE_PAUSED (2) and STATE_STOPPED (1). A requested
        // stop with a station still reports paused, so the notification can resume it.
        val stateCode = if (isPlaying && !stopRequested) 3 else if (stopRequested || state.station != null) 2 else 1
        // 515 is PLAY_PAUSE, PAUSE and STOP. 517 is PLAY_PAUSE, PLAY and STOP. The transport
        // control offered depends on whether audio is playing.
        val actions = if (isPlaying) 515L else 517L
        session.setPlaybackState(
                PlaybackStateCompat.Builder().setState(stateCode, -1L, 1.0f).setActions(actions).build()
        )
        val station = (playbackDetails() as PlayerStateStore).state.station
        if (station != null) {
            (playbackDetails() as PlayerStateStore).rememberStation(station)
        }
        updateNotification()
        if (abandonFocus) {
            // The alarm volume fade is cancelled before focus is released, so it cannot keep
            // raising the volume after playback ends.
            fadeDisposable?.dispose()
            if (Build.VERSION.SDK_INT >= 26)
                audioManager.abandonAudioFocusRequest(focusRequestLazy.value)
            else
                audioManager.abandonAudioFocus(focusListener)
        }
        // The foreground state is dropped but the notification is kept. A requested stop leaves
        // the service in the foreground.
        if (isForeground && !stopRequested) {
            stopForeground(false)
            isForeground = false
            if (Build.VERSION.SDK_INT <= 31)
                updateNotification()
        }
    }

    fun activateSession() {
        mediaSession.isActive = true
        val receiver = sessionReceiver
        if (receiver != null) {
            try {
                if (!receiver.isRegistered) {
                    receiver.context.registerReceiver(receiver, receiver.intentFilter)
                    receiver.isRegistered = true
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        updateNotification()
    }

    fun onPlaybackStateChanged(state: PlaybackState) {
        // The connector is handed the player only once, on the first state that has a station.
        // Later states skip this block.
        if (state.station != null && isInitialSetup) {
            isInitialSetup = false
            val connector = mediaSessionConnector
            if (connector != null) {
                val newPlayer = player()
                val providers = arrayOf<G6.b_2>(ServiceActionProvider(this))
                val currentPlayer = connector.f
                val connectorSession = connector.a
                val componentListener = connector.c
                // Detach the connector from the previous player before attaching the new one
                if (currentPlayer != null) {
                    val exoPlayer = currentPlayer as L1.D_2
                    exoPlayer.Z()
                    val listeners = exoPlayer.x
                    listeners.e()
                    val holders = listeners.d
                    // Matching holders are marked released and flushed before removal. This keeps
                    // the previous player from sending events to the connector after the swap.
                    for (holder in holders) {
                        if (holder.a == componentListener) {
                            holder.d = true
                            if (holder.c) {
                                holder.c = false
                                val flags = holder.b.c()
                                listeners.c.b(holder.a, flags)
                            }
                            holders.remove(holder)
                        }
                    }
                    connectorSession.setCallback(null)
                }
                connector.f = newPlayer
                // Custom action providers are attached only while a player is set.
                connector.g = if (newPlayer == null) arrayOf() else providers
                if (newPlayer != null) {
                    connectorSession.setCallback(connector.d, connector.b)
                    (newPlayer as L1.D_2).x.a(componentListener)
                }
                connector.b()
            }
        }
        // A new session callback is installed on every state change, replacing the previous one.
        mediaSession.setCallback(SessionCallback(this))
        val isPlaying = state.isPlaying
        val station = state.station
        if (isPlaying) {
            updateNotification()
            // 1 is AUDIOFOCUS_REQUEST_GRANTED. A delayed or failed grant does not start playback
            // but marks a stop and pauses.
            if (requestAudioFocus() == 1) {
                activateSession()
                val streamUrl: String
                if (state.isHd) {
                    // station is asserted non-null whenever a playing state arrives. A custom
                    // stream overrides the station's own URL for the chosen quality.
                    val stream = station!!.customStream()
                    streamUrl = stream?.hdStreamUrl ?: station.hdStreamUrl
                } else {
                    val stream = station!!.customStream()
                    streamUrl = stream?.streamUrl ?: station.streamUrl
                }
                try {
                    val basePlayer = player() as A.o_2
                    val exoPlayer = basePlayer as L1.D_2
                    val timeline = exoPlayer.E()
                    // An empty timeline means nothing is loaded yet, so the current URI falls back
                    // to Uri.EMPTY and always differs from the stream URL.
                    val mediaItem: W_2? = if (timeline.p()) {
                        null
                    } else {
                        timeline.m(exoPlayer.B(), basePlayer.e as C0_2, 0L).f
                    }
                    val currentUri = mediaItem?.e?.a ?: Uri.EMPTY
                    if (currentUri.toString() != streamUrl) {
                        (player() as L1.D_2).N(buildMediaSource(Uri.parse(streamUrl)))
                    }
                    if (!(player() as L1.D_2).G()) {
                        (player() as L1.D_2).Q(true)
                    }
                    (player() as L1.D_2).N(buildMediaSource(Uri.parse(streamUrl)))
                    (player() as L1.D_2).Q(true)
                    val pendingAlarmId = alarmId
                    if (pendingAlarmId != null) {
                        // The alarm id must parse as an int, otherwise toInt throws. The catch
                        // below then restarts from the current state.
                        val stationId = pendingAlarmId.toInt()
                        val fullStations = (stationsRepo as StationStore).fullStations
                        val full: StationFull? = fullStations?.get(stationId, null)
                        if (full != null) {
                            val name = full.info.name
                            if (name != null) {
                                analyticsLazy.value.logEvent("alarm_start", "station_name", name)
                            }
                        }
                        val manager = applicationContext.getSystemService("audio") as AudioManager
                        // Raise a nearly muted music stream so the alarm can be heard
                        if (manager.getStreamVolume(3) <= manager.getStreamMaxVolume(3) * 0.15f) {
                            manager.setStreamVolume(3, ceil(manager.getStreamMaxVolume(3) * 0.7f).toInt(), 0)
                        }
                        fadeDisposable?.dispose()
                        // scan emits its seed 0.0 first, then 0.05 per second for 20 ticks,
                        // reaching 1.0. With a max of 15 the first tick sets ceil(0.75) = 1 and
                        // the last sets 15. The first value briefly sets the volume to 0.
                        fadeDisposable = Observable.interval(1L, TimeUnit.SECONDS).take(20L)
                                .scan(0.0f) { volume, _ -> volume + 0.05f }
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { volume ->
                                    audioManager.setStreamVolume(
                                            AudioManager.STREAM_MUSIC,
                                            ceil(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume).toInt(),
                                            0
                                    )
                                }
                    }
                    // The alarm id is consumed once, so later play states do not repeat the alarm
                    // volume handling.
                    alarmId = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    (player() as L1.D_2).T(true)
                    // After a failure the player is stopped and the current state is replayed.
                    // Repeated failures recurse again.
                    onPlaybackStateChanged((playbackDetails() as PlayerStateStore).state)
                }
            } else {
                // Without audio focus the service marks the stop as requested, which keeps it in
                // the foreground and reports a paused state.
                stopRequested = true
                pausePlayback(false)
                updateNotification()
            }
        } else {
            if (stopRequested) {
                pausePlayback(false)
                val session = mediaSession
                // stopRequested is true on this branch, so the state is always paused here.
                val stateCode = if (stopRequested || station != null) 2 else 1
                session.setPlaybackState(
                        PlaybackStateCompat.Builder().setState(stateCode, -1L, 1.0f).setActions(517L).build()
                )
                (player() as L1.D_2).Q(false)
            } else {
                // A pause that was not requested releases audio focus and stops the player.
                pausePlayback(true)
                (player() as L1.D_2).T(true)
                (player() as L1.D_2).Q(false)
            }
            updateNotification()
        }
    }

    fun requestAudioFocus(): Int {
        val result: Int
        if (Build.VERSION.SDK_INT >= 26) {
            result = audioManager.requestAudioFocus(focusRequestLazy.value)
        } else {
            // Before API 26 focus is requested for the stream type derived from the shared
            // attributes. 1 is AUDIOFOCUS_GAIN.
            val streamType = audioAttributes.a.a()
            result = audioManager.requestAudioFocus(focusListener, streamType, 1)
        }
        return result
    }

    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService("audio") as AudioManager
        notificationBuilder = NotificationActions(this)
        notificationManager = NotificationHelper(this)
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(this, 0, launchIntent, 201326592)!!
        } else {
            PendingIntent.getActivity(this, 0, launchIntent, 134217728)!!
        }
        val newMediaSession = MediaSessionCompat(this, "RadioService")
        newMediaSession.setSessionActivity(sessionActivityPendingIntent)
        val sessionToken = newMediaSession.sessionToken
        // The session token is published to the browser service exactly once. A second assignment
        // is an error.
        if (sessionToken == null) {
            throw IllegalArgumentException("Session token may not be null")
        }
        if (n != null) {
            throw IllegalStateException("The session token has already been set")
        }
        n = sessionToken
        val serviceImpl = b
        serviceImpl.d.m.b(e0.g_2(serviceImpl, sessionToken))
        mediaController = MediaControllerCompat(this, newMediaSession)
        mediaSessionConnector = G6.e_2(newMediaSession)
        sessionReceiver = BecomingNoisyReceiver(this, newMediaSession.sessionToken)
        mediaSession = newMediaSession
        observePlaybackState()
        detailsDisposable?.dispose()
        detailsDisposable = (playbackLazy.value as PlayerStateStore).detailsUpdates
                .subscribe({ updateNotification() }, { it.printStackTrace() })
        // The session is active from creation, before any playback state arrives.
        mediaSession.isActive = true
        val exoPlayer = player() as L1.D_2
        exoPlayer.x.a(PlayerEventListener(this))
        val manager = getSystemService("camera") as CameraManager
        cameraManager = manager
        // Camera availability callbacks run on the background thread, not the main thread.
        manager.registerAvailabilityCallback(cameraCallback, backgroundHandler)
        registerReceiver(phoneStateReceiver, IntentFilter("android.intent.action.PHONE_STATE"))
        backgroundHandler.post(PlaybackRunnable(this))
    }

    override fun onDestroy() {
        // The notification is removed along with foreground, and all of this app's notifications
        // are cancelled.
        stopForeground(true)
        notificationManager.manager.cancelAll()
        val receiver = sessionReceiver
        if (receiver != null) {
            try {
                if (receiver.isRegistered) {
                    receiver.context.unregisterReceiver(receiver)
                    receiver.isRegistered = false
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        cameraManager?.unregisterAvailabilityCallback(cameraCallback)
        unregisterReceiver(phoneStateReceiver)
        playbackStateDisposable?.dispose()
        fadeDisposable?.dispose()
        mediaSession.isActive = false
        mediaSession.release()
        // This runs after release. Any exception it raises would surface during destroy.
        mediaSession.setMediaButtonReceiver(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only an ALARM_AUDIO action that also carries the alarm flag sets alarmId. Any other
        // start leaves alarmId as it was.
        if (intent?.action.equals("ALARM_AUDIO", false)
                && (intent?.getBooleanExtra(LaunchSource.ALARM.EXTRA_IS_ALARM, false) ?: false)) {
            val id = intent?.getStringExtra(LaunchSource.ALARM.EXTRA_ALARM_ID)
            alarmId = id
            if (id != null) {
                (playbackDetails() as PlayerStateStore).startAlarm(id)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
        // 41785 is the same id used for startForeground, so this removes the playback
        // notification.
        notificationManager.manager.cancel(null, 41785)
    }

    fun scheduleIdleCheck() {
        // All pending main-handler work is cleared, so only the newest idle check stays scheduled.
        // It fires after 30 seconds.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(IdleCheckRunnable(this), 30000L)
    }

    fun updateNotification() {
        val state = (playbackDetails() as PlayerStateStore).state
        // Without a station there is nothing to show, so the notification is left untouched.
        val station = state.station ?: return
        val isPlaying = state.isPlaying
        // When stopped, only a paused session keeps its notification
        if (!isPlaying && !stopRequested) {
            val controller = mediaController ?: return
            val playbackState = controller.playbackState
            if (playbackState == null || playbackState.state != 2) {
                return
            }
        }
        val data = (playbackLazy.value as PlayerStateStore).detailNotify
        val session = mediaSession
        val builder = MediaMetadataCompat.Builder()
                .putBitmap("android.media.metadata.ALBUM_ART", data.artwork)
                .putString("android.media.metadata.TITLE", data.title)
                .putString("android.media.metadata.ARTIST", data.artist)
        // The album field carries the station name, with " HD" appended for the HD stream.
        val suffix = if (state.isHd) " HD" else ""
        session.setMetadata(builder.putString("android.media.metadata.ALBUM", station.name + suffix).build())
        val notification = buildNotification()
        // The service is started before it enters the foreground, and only on the first playing
        // update. Later updates just re-post the notification.
        if (isPlaying && !isForeground) {
            val applicationContext = applicationContext
            val intent = Intent(applicationContext, RadioService::class.java)
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26) {
                B.e_2.b(applicationContext, intent)
            } else {
                applicationContext.startService(intent)
            }
            if (sdkInt >= 31) {
                A.p_2.s(this, notification)
            } else {
                startForeground(41785, notification)
            }
            isForeground = true
        } else {
            notificationManager.show(notification)
        }
        // Remembering the station runs off the main thread, on the background handler.
        backgroundHandler.post { (playbackDetails() as PlayerStateStore).rememberStation(station) }
    }

    companion object {
        @JvmField
        val DEFAULT_REQUEST_CODE = 0
    }
}
