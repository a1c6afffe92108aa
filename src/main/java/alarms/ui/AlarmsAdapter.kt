package alarms.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.eldavan.radioplayer.R
import views.ConfigMapper
import views.ViewUtils

class AlarmsAdapter(
    val fragment: AlarmsFragment,
    val clickListener: AlarmsFragment
) : RecyclerView.Adapter<AlarmViewHolder>() {

    var showCheckboxes: Boolean = false
    var items: ArrayList<AlarmItem> = ArrayList()
    val selectedIds: q.c_2 = q.c_2(0)

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val alarmItem = this.items[position]
        
        holder.timeText.text = alarmItem.time
        holder.descriptionText.text = alarmItem.description
        
        val stationIconUrl = alarmItem.stationIconUrl
        ViewUtils.loadImage(holder.stationIcon, stationIconUrl)
        
        // selectable is true only while this bind sets the switch and checkbox, and is reset to
        // false at the end.
        holder.selectable = true
        holder.enabledSwitch.isChecked = alarmItem.enabled
        
        val deleteCheckBox = holder.deleteCheckBox
        deleteCheckBox.isChecked = alarmItem.selected
        
        val isSelecting = holder.adapter.showCheckboxes
        deleteCheckBox.visibility = if (isSelecting) View.VISIBLE else View.GONE
        
        holder.selectable = false
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload this is a full rebind. Otherwise the payload is the selection-mode flag,
        // and only the checkbox changes, with a transition.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Only the first payload is read, and it must be a Boolean or the cast throws.
        val isSelecting = payloads[0] as Boolean

        val transitionSet = m0.t_2()
        transitionSet.H(0)
        transitionSet.G(m0.f_2())
        val checkBoxTransition = m0.h_2()
        val deleteCheckBox = holder.deleteCheckBox
        checkBoxTransition.b(deleteCheckBox)
        transitionSet.G(checkBoxTransition)
        m0.s_2.a(holder.itemView as ViewGroup, transitionSet)

        deleteCheckBox.setVisibility(if (isSelecting) 0 else 8)
        if (!isSelecting) {
            // Leaving selection mode unchecks the box, but alarmItem.selected is not touched here.
            deleteCheckBox.setChecked(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val inflaterContext = ConfigMapper.inflate(parent, R.layout.item_alarm)
        return AlarmViewHolder(this, inflaterContext)
    }

}
