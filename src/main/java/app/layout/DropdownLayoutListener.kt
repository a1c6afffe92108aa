/*
 * Sizes a station row once it has been laid out: the icon is made square to the row's width, and
 * the name is pushed below it with a 10 dp gap. The listener removes itself on its first call, so
 * it runs once per registration, and it leaves sizes alone while the width is still 0.
 */
package app.layout

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.stations.StationViewHolder
import ua.eldavan.radioplayer.R
import app.view.ViewUtils

// Shared global-layout callback; kind selects which type of target it serves
class DropdownLayoutListener(
    val kind: Int,
    val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Every kind value takes the else branch, so target must be a StationViewHolder.
        when (kind) {
            else -> {
                val vh = target as StationViewHolder
                val itemView = vh.itemView
                val vto = itemView.viewTreeObserver
                // Removing the listener from a dead ViewTreeObserver throws IllegalStateException,
                // so the tree is checked first and then fetched fresh for the removal.
                if (vto.isAlive) {
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                val width = itemView.width
                if (width > 0) {
                    val iconView = itemView.findViewById<ImageView>(R.id.ivStationIcon)
                    iconView.layoutParams.height = width
                    iconView.requestLayout()
                    val nameView = itemView.findViewById<TextView>(R.id.tvStationName)
                    val lp = nameView.layoutParams as FrameLayout.LayoutParams
                    // If dpToPx(10f) gives 20 and the row is 300 px wide, the icon becomes 300 px
                    // tall and topMargin becomes 320.
                    lp.topMargin = width + ViewUtils.dpToPx(10f).toInt()
                    nameView.requestLayout()
                }
            }
        }
    }
}
