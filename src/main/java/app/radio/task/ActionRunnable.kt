package app.radio.task

import android.media.AudioManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.log.LogHelper
import app.player.FocusChangeListener
import ua.eldavan.radioplayer.MainActivity
import ua.eldavan.ui.OverlayClickListener
import ua.eldavan.view.ViewUtils

// Runs one of several deferred actions, selected by kind.
class ActionRunnable(
  val argument: Int,
  val kind: Int,
  val target: Any
) : Runnable {

  /**
   * The cast on target depends on kind: 0 expects an OverlayHost, 1 a FocusChangeListener, and any
   * other kind a MainActivity. A mismatched target throws ClassCastException.
   */
  override fun run() {
    when (kind) {
      0 -> (target as OverlayHost).runAction(argument)

      1 -> {
        val manager = (target as FocusChangeListener).manager
        when (argument) {
          AudioManager.AUDIOFOCUS_LOSS -> {
            manager.playerControl?.apply {
              val playing = player.playWhenReady()
              // On permanent loss, -1 is passed and focus is then abandoned. The second argument
              // is 2 if playback was requested and 1 otherwise.
              player.updatePlayWhenReady(-1, if (playing) 2 else 1, playing)
            }
            manager.abandonFocus()
          }

          AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
            manager.playerControl?.apply {
              val playing = player.playWhenReady()
              // A transient loss passes 0 and keeps the focus request, so playback can resume on
              // regain.
              player.updatePlayWhenReady(0, if (playing) 2 else 1, playing)
            }
            manager.setFocusState(2)
          }

          AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
            // Ducking only records state 3 and leaves the player untouched.
            manager.setFocusState(3)
          }

          AudioManager.AUDIOFOCUS_GAIN -> {
            // The state is set to 1 before the player update, so the update sees focus as held.
            manager.setFocusState(1)
            manager.playerControl?.apply {
              player.updatePlayWhenReady(1, 1, player.playWhenReady())
            }
          }

          else -> LogHelper.logValue(
            "Unknown focus change type: ",
            argument,
            "AudioFocusManager"
          )
        }
      }

      else -> {
        val host = target as MainActivity
        // Here argument is a layout resource, inflated and attached to overlyLayout.
        host.overlyLayout
          .run {
            LayoutInflater.from(context)
              .inflate(argument, host.overlyLayout, true)
          }
        host.intent?.putExtra("OVERLAY_EXTRA", argument)
        // This assumes the inflated overlay is child 0, which requires overlyLayout to have been
        // empty.
        val overlay = host.overlyLayout.getChildAt(0)
        // Push the overlay below the status bar
        (overlay.layoutParams
          as FrameLayout.LayoutParams)
          .let { lp ->
            val statusBarHeight = host.resources.getIdentifier(
              "status_bar_height", "dimen", "android"
            ).let { id ->
              if (id > 0) host.resources.getDimensionPixelSize(id) else 0
            }
            // If the platform has no status_bar_height dimension, the top margin is 0.
            lp.setMargins(0, statusBarHeight, 0, 0)
          }
        overlay.setOnClickListener(OverlayClickListener(argument, host))
        ViewUtils.show(host.overlyLayout)
        // Alpha is set to 0 after showing, so the overlay is laid out but invisible.
        host.overlyLayout.alpha = 0f
      }
    }
  }
}
