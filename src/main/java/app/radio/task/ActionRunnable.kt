package app.radio.task

import android.view.LayoutInflater
import android.widget.FrameLayout
import ua.eldavan.radioplayer.MainActivity
import ua.eldavan.ui.OverlayClickListener
import app.view.ViewUtils

// Runs one of several deferred actions, selected by kind.
class ActionRunnable(
  val argument: Int,
  val kind: Int,
  val target: Any
) : Runnable {

  /**
   * The cast on target depends on kind: here a MainActivity. A mismatched target throws
   * ClassCastException.
   */
  override fun run() {
    when (kind) {
      else -> {
        val host = target as MainActivity
        // Here argument is a layout resource, inflated and attached to overlayLayout.
        host.overlayLayout
          .run {
            LayoutInflater.from(context)
              .inflate(argument, host.overlayLayout, true)
          }
        host.intent?.putExtra("OVERLAY_EXTRA", argument)
        // This assumes the inflated overlay is child 0, which requires overlayLayout to have been
        // empty.
        val overlay = host.overlayLayout.getChildAt(0)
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
        ViewUtils.show(host.overlayLayout)
        // Alpha is set to 0 after showing, so the overlay is laid out but invisible.
        host.overlayLayout.alpha = 0f
      }
    }
  }
}
