/*
 * Builds a value chosen by kind on each invocation: a LocationManager for 0, the FirebaseAnalytics
 * instance for 1, otherwise the default display size. source must have the type that kind expects,
 * or its cast throws ClassCastException.
 */
package app.device

import android.content.Context
import android.graphics.Point
import android.location.LocationManager
import android.view.Display
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.fragment.app.Fragment

// Lazily creates one of several services, selected by kind.
class ServiceProvider(
  val kind: Int,
  val source: Any
) : () -> Any {

  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val context = (source as LocationProvider).context
        context.getSystemService(Context.LOCATION_SERVICE)
          as LocationManager
      }

      1 -> {
        FirebaseAnalytics.getInstance(source as Context)
      }

      else -> {
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = (source as Fragment).requireActivity()
        val display: Display = activity.windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        point
      }
    }
  }
}
