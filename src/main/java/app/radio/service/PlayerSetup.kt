/*
 * Serves RadioService as a zero-argument factory that returns an AudioFocusRequest when nameId is
 * zero and an ExoPlayer otherwise; callers receive Any and must cast the result.
 */
package app.radio.service

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import app.radio.stations.StationStore
import ua.eldavan.player.service.RadioService

// Создаёт запрос аудиофокуса (nameId == 0) или плеер (иначе) для сервиса
class PlayerSetup(
    val service: RadioService,
    val nameId: Int
) : () -> Any {

    override fun invoke(): Any {
        return if (nameId != 0) {
            // Uses the configured buffer, or 5000 ms when the config or its buffer is null. That
            // single value sets the minimum, maximum, playback-start and rebuffer durations alike.
            val bufferedMs = (service.stationsRepo as StationStore)?.config?.let { config -> config.buffer } ?: 5000
            ExoPlayer.Builder(service)
                .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        bufferedMs,
                        bufferedMs,
                        bufferedMs,
                        bufferedMs
                    )
                    .build()
            ).build()
        } else {
            // Requests full audio focus with the service's audio attributes and sends focus
            // changes to the service's focusListener.
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(service.audioConfig.builder() as AudioAttributes)
                .setOnAudioFocusChangeListener(service.focusListener)
                .build()
        }
    }
}
