/*
 * Shows the alarm list screen and handles its two top buttons. onCreateView attaches the adapter
 * and registers two AlarmsObserver instances, with codes 0 and 1, on the view model's alarms and
 * uiState. The Koin-provided view model is created lazily on first access. onClick either deletes
 * the selected alarms, cancelling each system alarm and removing it from the repository, or asks
 * the host listener to open alarm creation. The left button flips uiState between NoneSelected and
 * AlarmsUiState. The host must implement AlarmClickListener and be a Marker.
 */
package alarms.ui

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import alarms.AlarmClickListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.Marker
import androidx.lifecycle.ViewModelLazy
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import ua.eldavan.radioplayer.R

class AlarmsFragment : Fragment(), View.OnClickListener {
    companion object {
        /**
         * Being in the companion object, this one pool is shared by every fragment instance and
         * outlives each of them.
         */
        val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    }

    lateinit var topLeftButton: TextView
    lateinit var topRightButton: TextView
    lateinit var alarmsAdapter: AlarmsAdapter
    /**
     * Null until onAttach, so navigation requests made before attaching do nothing.
     */
    var listener: AlarmClickListener? = null
    // Koin's view model for this fragment (what koin-android's viewModel() does without fragment-ktx).
    @OptIn(KoinInternalApi::class)
    val viewModelLazy: Lazy<AlarmsViewModel2> = ViewModelLazy(AlarmsViewModel2::class, { viewModelStore }, {
        getViewModelFactory({ ViewModelOwner.from(this) }, AlarmsViewModel2::class, null, null, null, getKoinScope())
    })

    /**
     * The first call creates or fetches the view model from the fragment's viewModelStore, and
     * later calls return the same instance.
     */
    fun getViewModel(): AlarmsViewModel2 = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement AlarmClickListener, or attaching throws ClassCastException.
        listener = context as AlarmClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container!! throws if the fragment is inflated without a parent container.
        val rootView = inflater.inflate(R.layout.fragment_alarms, container!!, false)
        
        this.topLeftButton = rootView.findViewById<TextView>(R.id.btnTopLeft)
        this.topRightButton = rootView.findViewById<TextView>(R.id.btnTopRight)
        
        this.topLeftButton.setOnClickListener(this)
        this.topRightButton.setOnClickListener(this)
        
        // The fragment is passed as both the toggle listener and the selection listener.
        this.alarmsAdapter = AlarmsAdapter(this, this)
        
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvAlarms)
        // Declares that changes to the items never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        
        val context = recyclerView.getContext()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this.alarmsAdapter
        
        val alarmsLiveData = this.getViewModel().alarms
        // Both observers are tied to the view's lifecycle, so a rebuilt view does not add more.
        alarmsLiveData.observe(viewLifecycleOwner, AlarmsObserver(this, 0))
        
        val uiStateLiveData = this.getViewModel().uiState
        uiStateLiveData.observe(viewLifecycleOwner, AlarmsObserver(this, 1))
        
        // The host activity must be a Marker (MainActivity), or these casts throw.
        val activity = this.activity as Marker
        val activityTitle = this.getString(R.string.alarms_screen_title)
        
        activity.setTitleText(activityTitle)
        
        val activityForSearch = this.activity as Marker
        activityForSearch.hideSearchButton()
        
        return rootView
    }

    override fun onClick(view: View) {
        if (view.id == topRightButton.id) {
            // In the NoneSelected state the right button removes every alarm in selectedAlarms; in
            // the other state it opens alarm creation.
            if (getViewModel().uiState.value == NoneSelected.INSTANCE) {
                // Delete selected alarms
                val viewModel = getViewModel()
                val selectedAlarms = viewModel.selectedAlarms
                val iterator = selectedAlarms.iterator()

                while (iterator.hasNext()) {
                    // Each selected entry must be an AlarmItem, or the cast throws.
                    val alarm = iterator.next() as AlarmItem

                    // Cancel the alarm in the system
                    val alarmController = viewModel.alarmController
                    val alarmId = alarm.id
                    val alarmsRepo = alarmController.storage as AlarmsRepository
                    
                    // An id not found in the repository skips the system cancel, but the alarm is
                    // still passed to removeAlarm below.
                    val storedAlarm = alarmsRepo.findAlarm(alarmId)
                    if (storedAlarm != null) {
                        val intent = alarmController.createAlarmIntent(storedAlarm)
                        val context = alarmController.context
                        val applicationContext = context.applicationContext
                        val requestCode = storedAlarm.id.hashCode()
                        
                        // The intent and request code match what AlarmController.scheduleAlarm
                        // registered, so cancel finds that alarm.
                        val pendingIntent = PendingIntent.getBroadcast(
                            applicationContext,
                            requestCode,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        
                        alarmController.alarmManager.cancel(pendingIntent)
                    }

                    // Remove from storage
                    (viewModel.alarmsStorage as AlarmsRepository).removeAlarm(alarm.id)
                }
            } else {
                // Navigate to alarm creation
                val dispatchListener = listener
                if (dispatchListener != null) {
                    dispatchListener.navigateToDirection(AlarmScreen.ALARM_CREATION)
                }
            }
        } else if (view.id == topLeftButton.id) {
            // Toggle between selecting and none selected
            val viewModel = getViewModel()
            // Throws if uiState has never been given a value.
            val currentState = viewModel.uiState.value!!

            // AlarmsUiState goes to NoneSelected, and any other state goes to AlarmsUiState.
            val newState: SelectionState = if (currentState is AlarmsUiState) {
                NoneSelected.INSTANCE
            } else {
                AlarmsUiState.instance
            }
            
            // Leaving selection mode clears the selection
            if (newState is AlarmsUiState) {
                val selectedAlarms = viewModel.selectedAlarms 
                val iterator = selectedAlarms.iterator()
                
                while (iterator.hasNext()) {
                    val alarm = iterator.next() as AlarmItem
                    alarm.selected = false
                }
                selectedAlarms.clear()
                
                // Update the alarms live data
                val alarmsLiveData = viewModel.alarms 
                // Setting the same list again makes the observers run, so the rows redraw
                // unchecked.
                alarmsLiveData.setValue(alarmsLiveData.value)
            }
            
            // The state changes last, after the cleared list has been pushed.
            viewModel.uiState.setValue(newState)
        }
    }
}
