/*
 * Serves the radio as a media browser service: it answers browse and search requests with station
 * folders and items, and plays the chosen stream through one ExoPlayer attached to a media
 * session. Playback follows the playback state stream of the settings store, subscribed in
 * onCreate. Each new state goes to applyPlaybackState, which requests audio focus, loads the
 * stream and activates the session, or otherwise calls stopPlayback. updateNotification keeps the
 * session metadata and the now-playing notification in step with that state, and puts the service
 * in the foreground while playing. An alarm intent in onStartCommand stores an id that the next
 * playing state uses for a volume fade-in, and onDestroy undoes the registrations and
 * subscriptions made by onCreate and activateSession.
 */
package ua.eldavan.player.service

import ua.eldavan.ui.AnalyticsTracker
import app.common.ConfigMapper
import app.device.LaunchSource
import app.device.PlaybackDetails
import app.device.PlaybackState
import app.device.PlayerMarker
import app.radio.media.RadioMediaExt
import app.radio.service.AudioFocusHandler
import app.radio.service.BecomingNoisyReceiver
import app.radio.service.CameraAvailabilityListener
import app.radio.service.NotificationActions
import app.radio.service.PhoneStateReceiver
import app.radio.service.PlaybackRunnable
import app.radio.service.PlayerEventListener
import app.radio.service.ServiceHolder
import app.radio.service.ConsumerDispatcher
import app.radio.service.ResultCallbackFunction
import app.radio.service.ServiceCallbackFunction
import app.radio.service.StationSearchFunction
import app.device.DataStations
import app.radioplayer.ext.DispatchFunction
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import radioservice.SessionCallback
import app.radio.stations.StationStore
import app.radioplayer.ext.FavoritesStore
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import notifications.NotificationHelper
import org.koin.core.context.GlobalContext
import playback.LaunchIntents
import ua.eldavan.core.FavoritesInteractor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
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
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.AudioAttributesCompat
import androidx.media.MediaBrowserServiceCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import ua.eldavan.core.models.Station
import ua.eldavan.core.models.Tag
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.subjects.BehaviorSubject
import ua.eldavan.core.models.StationFull
import ua.eldavan.radioplayer.R

class RadioService : MediaBrowserServiceCompat() {
    /**
     * The lazy lookups go to the Koin global context on first use, not at construction, so each
     * one resolves only when a method first reads it.
     */
    private val settingsLazy: Lazy<PlaybackDetails> = lazy {
        GlobalContext.get().get<PlaybackDetails>(PlaybackDetails::class, null)
    }
    private val playbackLazy: Lazy<FavoritesStore> = lazy {
        GlobalContext.get().get<FavoritesStore>(FavoritesStore::class, null)
    }
    private val analyticsLazy: Lazy<AnalyticsTracker> = lazy {
        GlobalContext.get().get<AnalyticsTracker>(AnalyticsTracker::class, null)
    }
    /**
     * Unlike the lazy lookups above, this one and stationsRepo are resolved while the service
     * object is constructed, so the global Koin context must already hold them when the system
     * creates the service. Both are later cast to StationStore to reach its subjects.
     */
    private val favoritesRepo: FavoritesInteractor =
        GlobalContext.get().get<FavoritesInteractor>(FavoritesInteractor::class, null)
    /**
     * Supplies the current stations, config, subjects and stationsById used by onLoadChildren,
     * onSearch and the alarm branch of applyPlaybackState.
     */
    @JvmField
    val stationsRepo: StationStore =
        GlobalContext.get().get<StationStore>(StationStore::class, null)
    private val launchIntentsLazy: Lazy<LaunchIntents> = lazy {
        GlobalContext.get().get<LaunchIntents>(LaunchIntents::class, null)
    }
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    private val cameraCallback = CameraAvailabilityListener(this)
    /**
     * Kept lazy so that focusListener, declared further down, is already initialized when the
     * builder reads it; an eager initializer here would run before that field is set. It is used
     * only on API 26 and above, by requestAudioFocus and stopPlayback, and the same object must be
     * passed to both for abandoning to match the request.
     */
    private val focusRequestLazy: Lazy<AudioFocusRequest> = lazy {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            // With delayed gain accepted, requestAudioFocus can return AUDIOFOCUS_REQUEST_DELAYED,
            // which applyPlaybackState treats like a refusal because it checks only for GRANTED.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(focusListener)
            build()
        }
    }
    /**
     * The thread starts at once and lives as long as the service. Camera availability callbacks,
     * the PlaybackRunnable posted in onCreate and the rememberStation calls from
     * updateNotification all run on its looper, which onDestroy quits.
     */
    private val backgroundHandler: Handler = HandlerThread("BackgroundHandlerThread").also { it.start() }.let { Handler(it.looper) }
    /**
     * Only read before API 26, where requestAudioFocus needs a legacy stream type instead of a
     * focus request.
     */
    private val audioAttributes: AudioAttributesCompat =
        AudioAttributesCompat.Builder().setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC).build()
    /**
     * Built on the first getPlayer call, and released in onDestroy.
     */
    private val playerLazy: Lazy<ExoPlayer> = lazy { ExoPlayer.Builder(this).build() }
    private val focusListener = AudioFocusHandler(this)
    private val phoneStateReceiver = PhoneStateReceiver(this)
    /**
     * True between the startForeground call in updateNotification and the stopForeground call in
     * stopPlayback, so the service is promoted only once per playing period.
     */
    private var isForeground = false
    @JvmField
    var stopRequested = false
    @JvmField
    var cameraInUse = false
    private var pendingDisposable: Disposable? = null
    private var browseDisposable: Disposable? = null
    /**
     * Set by onStartCommand from an alarm intent and consumed by the next playing state in
     * applyPlaybackState, which clears it whether or not the start succeeds.
     */
    private var alarmId: String? = null
    /**
     * Makes the analytics event fire at most once per service instance, however often clients
     * connect.
     */
    private var analyticsLogged = false
    /**
     * Lets applyPlaybackState hand the player to the session connector only once, on the first
     * state that carries a station.
     */
    private var isInitialSetup = true
    private var playbackStateDisposable: Disposable? = null
    private var detailsDisposable: Disposable? = null
    private var fadeDisposable: Disposable? = null
    private lateinit var notificationManager: NotificationHelper
    lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificationActions: NotificationActions
    private var noisyReceiver: BecomingNoisyReceiver? = null
    @JvmField
    var mediaController: MediaControllerCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    private lateinit var audioManager: AudioManager
    private var cameraManager: CameraManager? = null

    /**
     * Returning null refuses the browser connection, so every client that passes neither package
     * check gets no root. The contains check is case-sensitive.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        if (clientPackageName != "com.google.android.projection.gearhead" && !clientPackageName.contains("android.auto", false)) {
            return null
        }
        val bundle = Bundle()
        bundle.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
        bundle.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2)
        bundle.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        // The flag is set before logging, so a failing log call is not retried on the next
        // connection.
        if (!analyticsLogged) {
            analyticsLogged = true
            (analyticsLazy.value.analytics.value as FirebaseAnalytics).logEvent("ANDROID_AUTO_INTEGRATION", null)
        }
        // The root id is the same string that onLoadChildren handles first, so a client that
        // browses the root gets the folder list.
        return BrowserRoot("ua.eldavan.player.service.RadioService", bundle)
    }

    /**
     * Each branch sends a snapshot of the current data first. Most branches then watch one later
     * emission and call notifyChildrenChanged if it differs, which makes the client ask for the
     * folder again. Disposing browseDisposable first means only the latest request keeps watching.
     */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        browseDisposable?.dispose()
        val list: ArrayList<MediaBrowserCompat.MediaItem> = ArrayList()
        when (parentId) {
            "ua.eldavan.player.service.RadioService" -> {
                // The favorites folder is offered only when the list holds at least one station; a
                // null value counts as empty.
                if (!((favoritesRepo as StationStore).favoriteStationsSubject.value as List<*>?).isNullOrEmpty())
                    list.add(
                            MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId("ua.eldavan.player.service.RadioService.FAVORITE").setTitle(getString(R.string.favorites_folder)).build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
                    )
                list.add(
                        MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId("ua.eldavan.player.service.RadioService.ALL").setTitle(getString(R.string.home_tag_all)).build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
                )
                list.add(
                        MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId("ua.eldavan.player.service.RadioService.RECENT").setTitle(getString(R.string.home_tag_recent)).build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
                )
                val stations = stationsRepo.getCurrentStations() as List<Station>
                // Distinct tag ids across all stations in order of first appearance; stations
                // tagged [a, b] and [b, c] give [a, b, c].
                val tagIds = stations.map { it.filteringTags }.flatten().toSet().toList()
                // Without a config no tag folders are listed, and only the favorites, all and
                // recent folders are sent.
                val config = stationsRepo.config?.let { ConfigMapper.toConfig(it, stationsRepo.localeProvider.getRegion()) }
                val tags = if (config != null) {
                    (config.tags as List<Tag>).filter { tagIds.contains(it.id) }.map { RadioMediaExt.createTagItem(it) }
                } else {
                    emptyList()
                }
                list.addAll(tags)
                result.sendResult(list)
                // Asks the store to refresh, then takes one emission of the station list and
                // compares its tag set with the one just sent. Only a different set triggers
                // notifyChildrenChanged.
                stationsRepo.reloadStations()
                browseDisposable = ConfigMapper.applySchedulers(
                        (stationsRepo.allStationsSubject as BehaviorSubject<List<Station>>).map { updated -> updated.map { it.filteringTags }.flatten().toSet().toList() }.firstOrError()
                ).subscribe({ updatedIds -> if (updatedIds != tagIds) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            "ua.eldavan.player.service.RadioService.ALL" -> {
                val stations = stationsRepo.getCurrentStations() as List<Station>
                sendStationItems(stations, result)
                stationsRepo.reloadStations()
                // Compares the whole station list by equality; an unchanged list after the reload
                // sends no notification.
                browseDisposable = ConfigMapper.applySchedulers((stationsRepo.allStationsSubject as BehaviorSubject<List<Station>>).firstOrError().map { stationsRepo.getCurrentStations() })
                        .subscribe({ updated -> if (updated != stations) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            "ua.eldavan.player.service.RadioService.RECENT" -> {
                // Recent ids are kept as strings. Ids that do not parse as an int, or that match
                // no current station, are skipped, and the order follows the set's iteration
                // order.
                val recentIds = stationsRepo.recentIdsSubject.value as Set<String>? ?: emptySet<String>()
                val stations = stationsRepo.getCurrentStations() as List<Station>
                val recentStations = ArrayList<Station>()
                for (id in recentIds) {
                    val station = stations.firstOrNull { it.id == id.toIntOrNull() }
                    if (station != null) {
                        recentStations.add(station)
                    }
                }
                sendStationItems(recentStations, result)
                browseDisposable = ConfigMapper.applySchedulers(
                        (stationsRepo.recentIdsSubject as BehaviorSubject<Set<String>>).firstOrError().map { ids ->
                            val current = stationsRepo.getCurrentStations() as List<Station>
                            // Builds the list the same way as the loop above, so equal ids and
                            // stations give an equal list and no notification.
                            ids.mapNotNull { id -> current.firstOrNull { it.id == id.toIntOrNull() } }
                        }
                ).subscribe({ updated -> if (updated != recentStations) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            "ua.eldavan.player.service.RadioService.FAVORITE" -> {
                val favoritesRepo = favoritesRepo as StationStore
                // A null favorites value is sent as an empty folder.
                val stations = favoritesRepo.favoriteStationsSubject.value as List<Station>? ?: emptyList()
                sendStationItems(stations, result)
                browseDisposable = ConfigMapper.applySchedulers((favoritesRepo.observeFavorites() as BehaviorSubject<List<Station>>).firstOrError().map { favoritesRepo.favoriteStationsSubject.value as List<Station>? ?: emptyList() })
                        .subscribe({ updated -> if (updated != stations) notifyChildrenChanged(parentId) }, Throwable::printStackTrace)
            }
            else -> {
                val favoritesRepo = favoritesRepo as StationStore
                val stations = favoritesRepo.config?.let { configFull ->
                    (ConfigMapper.toConfig(configFull, favoritesRepo.localeProvider.getRegion()).stations as List<Station>).filter { it.filteringTags.contains(parentId) }
                }
                sendStationItems(stations ?: emptyList(), result)
            }
        }
    }

    /** Station items carry their logos, which Glide loads (blocking) off the main thread. */
    private fun sendStationItems(stations: List<Station>, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // Detaching lets the result be sent after this method returns, and it must happen before
        // returning. The station list is then mapped on the io scheduler, and the success and
        // error paths each get a callback built around this same result.
        result.detach()
        Single.just(stations).map(DispatchFunction(12, ServiceCallbackFunction(this, 3))).subscribeOn(Schedulers.io())
                .subscribe(ConsumerDispatcher(2, ResultCallbackFunction(this, result, 0)), ConsumerDispatcher(3, ResultCallbackFunction(this, result, 1)))
    }

    /**
     * Detaches the result in the same way and, since the config-state subject is a
     * BehaviorSubject, firstOrError takes its held value at once if there is one and otherwise
     * waits for the first emission.
     */
    override fun onSearch(query: String, extras: Bundle?, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // Stations whose name holds the query, from the config as soon as there is one.
        result.detach()
        (stationsRepo.configStateSubject as BehaviorSubject<DataStations>).firstOrError()
                .map(DispatchFunction(13, StationSearchFunction(query, this, 0))).subscribeOn(Schedulers.io())
                .subscribe(ConsumerDispatcher(2, ResultCallbackFunction(this, result, 0)), ConsumerDispatcher(3, ResultCallbackFunction(this, result, 1)))
    }

    /**
     * Builds a fresh bandwidth meter and factories on each call, so every stream change gets its
     * own data source stack.
     */
    fun buildMediaSource(uri: Uri): ProgressiveMediaSource {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(applicationContext).build()
        // Stays "?" when the package lookup throws, so the agent then starts with RadioService/?.
        var versionName: String? = "?"
        try {
            versionName = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Same format as the player library's default user agent
        val userAgent = "RadioService/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.18.7"
        val dataSourceFactory = DefaultDataSourceFactory(applicationContext, userAgent, bandwidthMeter)
        val extractorsFactory = DefaultExtractorsFactory()
        // The error policy is built with a minimum retry count of 1 for failed loads.
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy(1)
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .createMediaSource(MediaItem.fromUri(uri))
    }

    fun getPlayer(): ExoPlayer = playerLazy.value

    /**
     * Each call also sends the widget broadcast, so every notification refresh updates the widget.
     */
    fun buildNotification(): Notification {
        val state = (getSettings() as FavoritesStore).playbackState
        val launchIntents = launchIntentsLazy.value
        sendBroadcast(launchIntents.intentFor(LaunchSource.WIDGET))
        val intent = launchIntents.intentFor(LaunchSource.MAIN)
        val sdkInt = Build.VERSION.SDK_INT
        // From API 31 a pending intent must state its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT keeps one intent for request code 0 and refreshes its extras.
        val activity: PendingIntent? = if (sdkInt >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val actions = notificationActions
        val data = playbackLazy.value.notification
        val session = mediaSession
        val pendingIntent: PendingIntent = activity!!
        val context = actions.context
        if (sdkInt >= Build.VERSION_CODES.O) {
            val manager = actions.notificationManager
            // The channel is created only when missing, so repeated builds reuse it and keep any
            // settings the user changed.
            if (manager.getNotificationChannel("ua.eldavan.player.player.NOW_PLAYING") == null) {
                manager.createNotificationChannel(NotificationChannel("ua.eldavan.player.player.NOW_PLAYING", context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW))
            }
        }
        val isPlaying = state.play
        // The middle button shows pause while playing and play otherwise.
        val playPause: NotificationCompat.Action? = if (isPlaying) actions.pauseAction else actions.playAction
        val style = androidx.media.app.NotificationCompat.MediaStyle()
        style.setMediaSession(session.sessionToken)
        style.setShowActionsInCompactView(0, 1, 2)
        val builder = NotificationCompat.Builder(context, "ua.eldavan.player.player.NOW_PLAYING")
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentIntent(pendingIntent)
        builder.setContentText(data.subtitle)
        builder.setContentTitle(data.title)
        builder.setDeleteIntent(actions.deletePendingIntent())
        // Ongoing only while playing, so a paused notification can be swiped away, which fires the
        // delete intent.
        builder.setOngoing(isPlaying)
        builder.setOnlyAlertOnce(true)
        builder.setShowWhen(false)
        builder.setColor(ContextCompat.getColor(context, R.color.accent))
        builder.setStyle(style)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        val compactStyle = androidx.media.app.NotificationCompat.MediaStyle()
        compactStyle.setMediaSession(session.sessionToken)
        // Positions count from the actions added below in order; with all three present, 1 and 2
        // are play or pause and next.
        compactStyle.setShowActionsInCompactView(1, 2)
        builder.setStyle(compactStyle)
        val prev = actions.previousAction
        // Null actions are skipped, which shifts the positions of those added after them.
        if (prev != null)
            builder.addAction(prev)
        if (playPause != null)
            builder.addAction(playPause)
        val next = actions.nextAction
        if (next != null)
            builder.addAction(next)
        val notification = builder.build()
        if (sdkInt >= Build.VERSION_CODES.S)
            notification.flags = notification.flags or 0x1000
        return notification
    }

    fun getSettings(): PlayerMarker = settingsLazy.value as PlayerMarker

    /**
     * Any active recording configuration counts as recording. Below API 24 the list cannot be read
     * and the result is always false.
     */
    fun isRecording(): Boolean {
        var inUse = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val activeRecordingConfigurations = audioManager.activeRecordingConfigurations
            if (!activeRecordingConfigurations.isEmpty()) {
                inUse = true
            }
        }
        return inUse
    }

    /**
     * distinctUntilChanged drops a state equal to the one before it, and every state reaches
     * applyPlaybackState on the main thread.
     */
    fun observePlaybackState() {
        playbackStateDisposable = (getSettings() as FavoritesStore).playbackStateSubject
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state -> applyPlaybackState(state) }, { it.printStackTrace() })
    }

    /**
     * Called both for real stops and for focus refusals. abandonFocus is false when a later grant
     * should still be possible.
     */
    fun stopPlayback(abandonFocus: Boolean) {
        mediaSession.isActive = false
        val receiver = noisyReceiver
        if (receiver != null) {
            try {
                // The registered flag prevents a second unregister, and an
                // IllegalArgumentException from unregistering is swallowed.
                if (receiver.registered) {
                    receiver.service.unregisterReceiver(receiver)
                    receiver.registered = false
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        val session = mediaSession
        val state = (getSettings() as FavoritesStore).playbackState
        val isPlaying = state.play
        // A requested stop with a station still reports paused, so the notification can resume it.
        val stateCode = if (isPlaying && !stopRequested) PlaybackStateCompat.STATE_PLAYING else if (stopRequested || state.station != null) PlaybackStateCompat.STATE_PAUSED else PlaybackStateCompat.STATE_STOPPED
        // The transport control offered depends on whether audio is playing.
        val actions = if (isPlaying) PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP else PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP
        session.setPlaybackState(
                PlaybackStateCompat.Builder().setState(stateCode, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f).setActions(actions).build()
        )
        val station = (getSettings() as FavoritesStore).playbackState.station
        // Here the station is stored on the calling thread, whereas updateNotification posts the
        // same call to the background thread.
        if (station != null) {
            (getSettings() as FavoritesStore).rememberStation(station)
        }
        // Runs before leaving the foreground, so the notification already shows the new state.
        updateNotification()
        if (abandonFocus) {
            fadeDisposable?.dispose()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                audioManager.abandonAudioFocusRequest(focusRequestLazy.value)
            else
                audioManager.abandonAudioFocus(focusListener)
        }
        // A requested stop keeps the foreground state. stopForeground(false) leaves the
        // notification on screen, and on API 31 and below it is posted again once the service is
        // no longer in the foreground.
        if (isForeground && !stopRequested) {
            stopForeground(false)
            isForeground = false
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)
                updateNotification()
        }
    }

    /**
     * Registers the noisy-audio receiver only when it is not yet registered, so repeated
     * activation leaves one registration.
     */
    fun activateSession() {
        mediaSession.isActive = true
        val receiver = noisyReceiver
        if (receiver != null) {
            try {
                if (!receiver.registered) {
                    receiver.service.registerReceiver(receiver, receiver.noisyFilter)
                    receiver.registered = true
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        updateNotification()
    }

    fun applyPlaybackState(state: PlaybackState) {
        // The player and the custom action providers are attached once, when the first state with
        // a station arrives; before that the connector has no player.
        if (state.station != null && isInitialSetup) {
            isInitialSetup = false
            val connector = mediaSessionConnector
            if (connector != null) {
                // The connector leaves the previous player (if any) for the new one, and offers
                // the HD action while a player is set.
                connector.setPlayer(getPlayer())
                connector.setCustomActionProviders(ServiceHolder(this))
            }
        }
        // A new session callback is installed on every state, replacing the previous one.
        mediaSession.setCallback(SessionCallback(this))
        val isPlaying = state.play
        val station = state.station
        if (isPlaying) {
            updateNotification()
            // A delayed or failed grant does not start playback but marks a stop and pauses.
            if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // A stop marked by an earlier refusal of focus is over once focus is granted.
                stopRequested = false
                activateSession()
                val streamUrl: String
                // HD prefers the nearest custom stream's HD URL and falls back to the station's
                // own; the regular branch does the same with regular URLs.
                if (state.highDefinition) {
                    val stream = station!!.getNearestCustomStream()
                    streamUrl = stream?.streamHd ?: station.streamHd
                } else {
                    val stream = station!!.getNearestCustomStream()
                    streamUrl = stream?.streamRegular ?: station.streamRegular
                }
                try {
                    // Nothing loaded yet means no current URI, so it always differs from the
                    // stream URL. A stopped player keeps its item but is idle, so it loads again.
                    val currentUri = getPlayer().currentMediaItem?.localConfiguration?.uri ?: Uri.EMPTY
                    // If the same URL is already loaded and the player is not idle, nothing is
                    // rebuilt, and the current stream just continues.
                    if (currentUri.toString() != streamUrl || getPlayer().playbackState == Player.STATE_IDLE) {
                        getPlayer().setMediaSource(buildMediaSource(Uri.parse(streamUrl)))
                        getPlayer().prepare()
                    }
                    // Setting playWhenReady only when it is false avoids a redundant player state
                    // change.
                    if (!getPlayer().playWhenReady) {
                        getPlayer().playWhenReady = true
                    }
                    val pendingAlarmId = alarmId
                    if (pendingAlarmId != null) {
                        // The alarm id must parse as an int, otherwise toInt throws. The catch
                        // below then drops the id and restarts from the current state.
                        val stationId = pendingAlarmId.toInt()
                        // The station name is looked up only for the analytics event; a missing
                        // station or English name skips the event but not the volume changes.
                        val fullStations = stationsRepo.stationsById
                        val full: StationFull? = fullStations?.get(stationId, null) as StationFull?
                        if (full != null) {
                            val name = full.names.en
                            if (name != null) {
                                analyticsLazy.value.logEvent("alarm_start", "station_name", name)
                            }
                        }
                        val manager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // Raise a nearly muted music stream so the alarm can be heard
                        if (manager.getStreamVolume(AudioManager.STREAM_MUSIC) <= manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.15f) {
                            manager.setStreamVolume(AudioManager.STREAM_MUSIC, ceil(manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7f).toInt(), 0)
                        }
                        fadeDisposable?.dispose()
                        // scan emits its seed first, so the music volume drops to 0 at once, then
                        // rises by 5 percent of the maximum each second for 20 ticks. With a
                        // maximum of 15 the first tick sets ceil(0.75) = 1, and the last tick ends
                        // near the maximum. Disposing the previous fade first leaves only one fade
                        // running.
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
                    // Cleared after a successful start, so only the first play after an alarm
                    // intent fades in.
                    alarmId = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    getPlayer().stop()
                    getPlayer().clearMediaItems()
                    // After a failure the player is stopped and the current state is replayed,
                    // without the alarm id that may have caused it. Repeated failures recurse again.
                    alarmId = null
                    applyPlaybackState((getSettings() as FavoritesStore).playbackState)
                }
            } else {
                // Covers both a refused and a delayed grant. Focus is not abandoned here, so a
                // pending delayed request is not cancelled.
                stopRequested = true
                stopPlayback(false)
                updateNotification()
            }
        } else {
            // A stop marked by a focus refusal only pauses the player and keeps the media loaded;
            // since stopRequested is true in this branch, the session state set next is always
            // STATE_PAUSED.
            if (stopRequested) {
                stopPlayback(false)
                val session = mediaSession
                val stateCode = if (stopRequested || station != null) PlaybackStateCompat.STATE_PAUSED else PlaybackStateCompat.STATE_STOPPED
                session.setPlaybackState(
                        PlaybackStateCompat.Builder().setState(stateCode, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f).setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP).build()
                )
                getPlayer().playWhenReady = false
            } else {
                // A plain stop gives up focus and clears the loaded media, so the next play
                // rebuilds the source.
                stopPlayback(true)
                getPlayer().stop()
                getPlayer().clearMediaItems()
                getPlayer().playWhenReady = false
            }
            updateNotification()
        }
    }

    /**
     * Returns the audio manager's result code, which applyPlaybackState compares with
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    fun requestAudioFocus(): Int {
        val result: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = audioManager.requestAudioFocus(focusRequestLazy.value)
        } else {
            // Before API 26 focus is requested for the stream type derived from the shared
            // attributes.
            val streamType = audioAttributes.legacyStreamType
            result = audioManager.requestAudioFocus(focusListener, streamType, AudioManager.AUDIOFOCUS_GAIN)
        }
        return result
    }

    /**
     * audioManager, notificationActions and notificationManager are set before anything that can
     * build a notification. The session is fully created before the playback state is observed.
     */
    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationActions = NotificationActions(this)
        notificationManager = NotificationHelper(this)
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
        } else {
            PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
        val newMediaSession = MediaSessionCompat(this, "RadioService")
        newMediaSession.setSessionActivity(sessionActivityPendingIntent)
        // The session token is published to the browser service exactly once.
        sessionToken = newMediaSession.sessionToken
        mediaController = MediaControllerCompat(this, newMediaSession)
        mediaSessionConnector = MediaSessionConnector(newMediaSession)
        noisyReceiver = BecomingNoisyReceiver(this, newMediaSession.sessionToken)
        mediaSession = newMediaSession
        observePlaybackState()
        detailsDisposable?.dispose()
        // This subscription has no observeOn, so if the subject emits on subscribe,
        // updateNotification runs right here; that is why mediaSession is assigned above first.
        detailsDisposable = playbackLazy.value.notificationSubject
                .subscribe({ updateNotification() }, { it.printStackTrace() })
        mediaSession.isActive = true
        getPlayer().addListener(PlayerEventListener(this))
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraManager = manager
        // Camera callbacks are delivered on the background thread, not the main one.
        manager.registerAvailabilityCallback(cameraCallback, backgroundHandler)
        registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        // Posted to the background thread, so it runs only after onCreate has finished its setup.
        backgroundHandler.post(PlaybackRunnable(this))
    }

    /**
     * stopForeground(true) removes the foreground notification, and cancelAll clears any other
     * notification posted by the helper.
     */
    override fun onDestroy() {
        stopForeground(true)
        notificationManager.manager.cancelAll()
        val receiver = noisyReceiver
        if (receiver != null) {
            try {
                if (receiver.registered) {
                    receiver.service.unregisterReceiver(receiver)
                    receiver.registered = false
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        // Everything registered in onCreate is released here, together with every subscription the
        // service holds.
        cameraManager?.unregisterAvailabilityCallback(cameraCallback)
        unregisterReceiver(phoneStateReceiver)
        playbackStateDisposable?.dispose()
        fadeDisposable?.dispose()
        detailsDisposable?.dispose()
        browseDisposable?.dispose()
        // Releasing the player also drops its listeners; the background thread ends after its work.
        getPlayer().release()
        // quitSafely lets messages already due run before the background thread ends.
        backgroundHandler.looper.quitSafely()
        mediaSession.isActive = false
        mediaSession.release()
        mediaSession.setMediaButtonReceiver(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The action must match exactly, and the alarm extra must be true; a null intent or action
        // fails the check.
        if (intent?.action.equals("ALARM_AUDIO", false)
                && (intent?.getBooleanExtra(LaunchSource.ALARM.EXTRA_IS_ALARM, false) ?: false)) {
            val id = intent?.getStringExtra(LaunchSource.ALARM.EXTRA_ALARM_ID)
            // The id is stored even when it is null, which clears any earlier pending alarm.
            alarmId = id
            if (id != null) {
                (getSettings() as FavoritesStore).startAlarm(id)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
        // Uses the same id as startForeground in updateNotification, so the now-playing
        // notification is the one removed.
        notificationManager.manager.cancel(null, 41785)
    }

    fun scheduleTimeout() {
        // Removing every pending callback and message means only the most recent timeout stays
        // scheduled, so repeated calls restart the 30-second wait.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(PlaybackRunnable(this), 30000L)
    }

    fun updateNotification() {
        val state = (getSettings() as FavoritesStore).playbackState
        // Without a station there is nothing to show, so the session metadata and notification are
        // left as they are.
        val station = state.station ?: return
        val isPlaying = state.play
        // When stopped, only a paused session keeps its notification
        if (!isPlaying && !stopRequested) {
            val controller = mediaController ?: return
            val playbackState = controller.playbackState
            if (playbackState == null || playbackState.state != PlaybackStateCompat.STATE_PAUSED) {
                return
            }
        }
        val data = playbackLazy.value.notification
        val session = mediaSession
        val builder = MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, data.logo)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, data.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, data.subtitle)
        // For instance, a station named Jazz playing in high definition shows "Jazz HD" as the
        // album.
        val suffix = if (state.highDefinition) " HD" else ""
        session.setMetadata(builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, station.name + suffix).build())
        val notification = buildNotification()
        // The first playing update starts the service as a started foreground service and promotes
        // it with id 41785; later updates only post the notification through the helper.
        if (isPlaying && !isForeground) {
            val applicationContext = applicationContext
            val intent = Intent(applicationContext, RadioService::class.java)
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(applicationContext, intent)
            } else {
                applicationContext.startService(intent)
            }
            if (sdkInt >= Build.VERSION_CODES.S) {
                startForeground(41785, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(41785, notification)
            }
            isForeground = true
        } else {
            notificationManager.show(notification)
        }
        // Stores the station on the background thread on every update that gets this far.
        backgroundHandler.post { (getSettings() as FavoritesStore).rememberStation(station) }
    }
}
