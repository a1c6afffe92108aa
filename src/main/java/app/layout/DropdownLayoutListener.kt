package app.layout

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import k.I_2
import k.L_2
import app.ui.stations.StationViewHolder
import ua.eldavan.radioplayer.R
import views.ViewUtils

// Shared global-layout callback; kind selects which type of target it serves
class DropdownLayoutListener(
    val kind: Int,
    val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val t = target
        // Each kind casts target to a different type, so a kind that does not match its target
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val m = t as MenuHost
                if (m.isShowing()) {
                    val entries = m.entries
                    // Only the first entry's popup is checked, and its result decides for every
                    // entry.
                    if (entries.size > 0) {
                        val first = entries[0] as MenuEntry
                        if (!first.popup.I) {
                            val anchor = m.anchorView
                            // Popups follow their anchor while it is shown and are dismissed once
                            // it is gone or hidden.
                            if (anchor != null && anchor.isShown) {
                                val iter = entries.iterator()
                                while (iter.hasNext()) {
                                    (iter.next() as MenuEntry).popup.c()
                                }
                            } else {
                                m.dismiss()
                            }
                        }
                    }
                }
            }
            1 -> {
                val d = t as DropdownPopup
                if (d.isShowing()) {
                    val inner = d.popup
                    if (!inner.I) {
                        val anchor = d.anchorView
                        if (anchor != null && anchor.isShown) {
                            inner.c()
                        } else {
                            d.dismiss()
                        }
                    }
                }
            }
            2 -> {
                val l = t as L_2
                if (!l.internalPopup.b()) {
                    l.n.m(l.textDirection, l.textAlignment)
                }
                val vto = l.viewTreeObserver
                // Kind 2 runs once: the listener removes itself after the first layout pass.
                vto?.removeOnGlobalLayoutListener(this)
            }
            3 -> {
                val i2 = t as I_2
                val anchor = i2.R
                // i2.P receives the anchor's visible rectangle, and when no part is visible the
                // popup is dismissed.
                if (K.t_2.b(anchor) && anchor.getGlobalVisibleRect(i2.P)) {
                    i2.s()
                    i2.c()
                } else {
                    i2.dismiss()
                }
            }
            else -> {
                val vh = t as StationViewHolder
                val itemView = vh.itemView
                val vto = itemView.viewTreeObserver
                // Removing a listener from an observer that is no longer alive throws
                // IllegalStateException.
                if (vto.isAlive) {
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                val width = itemView.width
                // Width is 0 before the first measure. The icon is made square and the name sits
                // 10dp below it, so a width of 300px gives an icon height of 300 and a top margin
                // of 300 plus 10dp in px.
                if (width > 0) {
                    val iconView = itemView.findViewById<ImageView>(R.id.ivStationIcon)
                    iconView.layoutParams.height = width
                    iconView.requestLayout()
                    val nameView = itemView.findViewById<TextView>(R.id.tvStationName)
                    val lp = nameView.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = width + ViewUtils.dpToPx(10f).toInt()
                    nameView.requestLayout()
                }
            }
        }
    }
}
