/*
 * Binds AlarmItem rows into AlarmViewHolder views and supports a selection mode that shows a
 * delete checkbox on each row. A full bind fills the time, description, Glide-loaded station icon,
 * switch and checkbox. A bind that carries a Boolean payload only animates the checkbox in or out,
 * so toggling selection mode needs no full rebind. The fragment serves as both listeners, and the
 * holder reads selectionMode back through holder.adapter.
 */
package alarms.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.Glide
import ua.eldavan.radioplayer.R

class AlarmsAdapter(
    @JvmField val toggleListener: AlarmsFragment,
    @JvmField val selectionListener: AlarmsFragment
) : RecyclerView.Adapter<AlarmViewHolder>() {

    @JvmField var selectionMode: Boolean = false
    @JvmField var alarms: ArrayList<AlarmItem> = ArrayList()
    @JvmField val alarmsToDelete: ArraySet<AlarmItem> = ArraySet(0)

    override fun getItemCount(): Int {
        return this.alarms.size
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val alarmItem = this.alarms[position]
        
        holder.timeText.text = alarmItem.time
        holder.descriptionText.text = alarmItem.description
        
        val stationIconUrl = alarmItem.stationIconUrl
        Glide.with(holder.stationIcon).load(stationIconUrl).into(holder.stationIcon)
        
        // selectable is true only while the switch and checkbox states are set below, and is reset
        // to false at the end of the bind.
        holder.selectable = true
        holder.enabledSwitch.isChecked = alarmItem.enabled
        
        val deleteCheckBox = holder.deleteCheckBox
        deleteCheckBox.isChecked = alarmItem.selected
        
        val isSelecting = holder.adapter.selectionMode
        deleteCheckBox.visibility = if (isSelecting) View.VISIBLE else View.GONE
        
        holder.selectable = false
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, RecyclerView expects a full bind, so the call falls through to the
        // two-argument version.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Only the first payload is read, and it must be a Boolean or the cast throws.
        val isSelecting = payloads[0] as Boolean

        val transitionSet = TransitionSet()
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transitionSet.addTransition(ChangeBounds())
        val checkBoxTransition = Fade()
        val deleteCheckBox = holder.deleteCheckBox
        checkBoxTransition.addTarget(deleteCheckBox)
        transitionSet.addTransition(checkBoxTransition)
        // The transition starts before the visibility change, so ChangeBounds resizes the row
        // while Fade fades the checkbox, both together. itemView must be a ViewGroup.
        TransitionManager.beginDelayedTransition(holder.itemView as ViewGroup, transitionSet)

        deleteCheckBox.setVisibility(if (isSelecting) View.VISIBLE else View.GONE)
        if (!isSelecting) {
            // Leaving selection mode only unchecks the box on screen. The item's selected flag is
            // not changed here.
            deleteCheckBox.setChecked(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_alarm, parent, false)
        return AlarmViewHolder(this, view)
    }

}
