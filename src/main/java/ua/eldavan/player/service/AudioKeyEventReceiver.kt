package ua.eldavan.player.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import app.core.data.StationRepositoryImpl
import app.core.domain.model.Station
import app.core.domain.StationRepository
import app.core.domain.PlayerService
import app.core.service.PlayerServiceImpl

import org.koin.core.KoinContext
import org.koin.standalone.StandAloneContext

class AudioKeyEventReceiver : BroadcastReceiver() {

    /**
     * Both fields resolve from the global Koin context when the receiver is constructed, so the
     * definitions must be registered before a broadcast arrives.
     */
    val player: PlayerService = (StandAloneContext.koinContext as KoinContext).get()
    val stationRepository: StationRepository = (StandAloneContext.koinContext as KoinContext).get()

    override fun onReceive(context: Context, intent: Intent) {
        intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.let { keyEvent ->
            val state = (player as PlayerServiceImpl).state

            // With no current station, every key is ignored, including play.
            state.currentStation?.let { station ->
                if (keyEvent.action != KeyEvent.ACTION_DOWN) return@onReceive

                // Play
                if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.play(station)
                    return@onReceive
                }

                // Pause / Resume
                if (keyEvent.keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                    // The headset button toggles playback, so one button both pauses and resumes.
                    if (state.isPlaying) (player as PlayerServiceImpl).pause(station) else player.play(station)
                    return@onReceive
                }

                // Pause
                if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    (player as PlayerServiceImpl).pause(station)
                    return@onReceive
                }

                // Media keys other than play, pause and headset hook reach this point, but only
                // previous and next act; any other key builds these lists and ends without effect.
                var stations: List<Station> = (stationRepository as StationRepositoryImpl).stationsByIso.firstValue
                val favorite: List<Station> = (stationRepository as StationRepositoryImpl).favorites().firstValue
                // Switch within the favorites when the current station is one of them
                if (favorite.firstOrNull { it.id == station.id } != null && favorite.size > 1) {
                    stations = favorite
                }
                val currentStationIndex = stations.indexOfFirst { it.id == station.id }

                // With fewer than two stations there is nothing to switch to, so previous and next
                // are ignored, even when the current station is missing from the list.
                if (stations.size < 2) return@onReceive

                // The index is checked after the size, so a missing station with two or more
                // entries plays the first one on previous or next instead of switching.
                if (currentStationIndex == -1 && (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS || keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_NEXT)) {
                    // Current station is not in the list, fall back to the first one
                    player.play(stations.first())
                    return@onReceive
                }

                // Previous Station
                if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    player.switchStation(true, stationRepository)
                }

                // Next Station
                if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    player.switchStation(false, stationRepository)
                }
            }
        }
    }
}
