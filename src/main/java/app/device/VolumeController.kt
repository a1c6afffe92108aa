/*
 * Reads and sets the music stream volume through an AudioManager fetched once at construction.
 */
package app.device

import android.content.Context
import android.media.AudioManager

class VolumeController(context: Context) {
  @JvmField
  val audioManager = context.getSystemService(
    Context.AUDIO_SERVICE
  ) as AudioManager

  val volume: Int
    get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

  /**
   * Flags are 0, so no volume UI or sound accompanies the change.
   */
  fun setVolume(volume: Int) {
    audioManager.setStreamVolume(
      AudioManager.STREAM_MUSIC,
      volume,
      0
    )
  }
}
