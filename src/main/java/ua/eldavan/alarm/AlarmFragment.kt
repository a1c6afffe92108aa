/*
 * Builds the alarm-creation screen: a 24-hour time picker, a recurrence row, a station row and a
 * set button. onAttach keeps the host as the navigation listener. onCreateView then inflates the
 * layout, binds the views, routes their clicks to this fragment and subscribes observers to the
 * view model's live data for the life of the view. onClick dispatches by view id. The set button
 * saves the alarm through the view model; on Android 12 and later it does so only once exact
 * alarms may be scheduled. The two rows ask the listener to open their selection screens.
 */
package ua.eldavan.alarm

import alarms.AlarmClickListener
import alarms.ui.AlarmScreen
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import app.device.Marker
import app.device.PlaybackAction
import java.util.Calendar
import org.koin.core.parameter.ParametersHolder
import ua.eldavan.radioplayer.R
import ua.eldavan.ui.DispatchingClickListener

/**
 * Serves as the single click handler for the set button and both rows, so onClick tells them apart
 * by view id.
 */
class AlarmFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned only inside onCreateView after every lookup succeeds; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: ScrollView
    lateinit var setButton: TextView
    lateinit var recurrenceButton: ConstraintLayout
    lateinit var stationButton: ConstraintLayout
    lateinit var selectedStationText: TextView
    lateinit var selectedStationIcon: ImageView
    lateinit var selectedRecurrenceText: TextView
    lateinit var timePicker: SingleDateAndTimePicker
    /**
     * Null until onAttach runs; while it is null, onClick skips navigation.
     */
    @JvmField var listener: AlarmClickListener? = null
    @JvmField val ownerLazy = lazy(AlarmArgsSupplier(this, 0))
    // The view model lives in the Koin scope "alarm_creation", shared with the two pickers.
    val viewModelLazy = AlarmCreationScope.viewModel(AlarmArgsSupplier(this, 1) as () -> ParametersHolder)

    /**
     * Resolved on first read, which normally happens in onCreateView when the observers are
     * attached.
     */
    val viewModel: AlarmViewModel
        get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AlarmClickListener; any other host throws
        // ClassCastException here.
        listener = context as AlarmClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_alarm, container, false)
        // Holds the id currently being looked up, so the error below names the first view that is
        // absent; for example, if alarm_station_icon is missing, the message names that resource
        // and no later lookup runs.
        var missingId = R.id.alarm_recurrence
        // Binds the required views; leaving this block means one of them is missing.
        run bind@{
            val recurrenceLayout =
                view.findViewById<ConstraintLayout>(missingId) ?: return@bind
            missingId = R.id.alarm_recurrence_title
            // The result is discarded: this view is only checked for presence.
            view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.alarm_recurrence_value
            val labelView = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.alarm_set
            val setView = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.alarm_station
            val stationLayout =
                view.findViewById<ConstraintLayout>(missingId) ?: return@bind
            missingId = R.id.alarm_station_icon
            val iconView = view.findViewById<ImageView>(missingId) ?: return@bind
            missingId = R.id.alarm_station_title
            view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.alarm_station_value
            val summaryView = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.alarm_time_picker
            val picker =
                view.findViewById<SingleDateAndTimePicker>(missingId) ?: return@bind
            missingId = R.id.divider_top
            view.findViewById<View>(missingId) ?: return@bind
            missingId = R.id.divider_bottom
            view.findViewById<View>(missingId) ?: return@bind
            missingId = R.id.image_recurrence_arrow
            view.findViewById<ImageView>(missingId) ?: return@bind
            missingId = R.id.image_station_arrow
            view.findViewById<ImageView>(missingId) ?: return@bind

            // The layout's root must be a ScrollView, or this cast throws ClassCastException.
            rootView = view as ScrollView

            setButton = setView
            recurrenceButton = recurrenceLayout
            stationButton = stationLayout
            selectedStationText = summaryView
            selectedStationIcon = iconView
            selectedRecurrenceText = labelView
            timePicker = picker

            setView.setOnClickListener(this)
            recurrenceButton.setOnClickListener(this)
            stationButton.setOnClickListener(this)

            // Uses a 24-hour display with one-minute steps, so every minute from 00:00 to 23:59
            // can be picked.
            timePicker.setIsAmPm(false)
            timePicker.setStepSizeMinutes(1)

            // Created once per view with the current time and handed, together with this fragment,
            // to the date-change listener.
            val calendar = Calendar.getInstance()
            timePicker.addOnDateChangedListener(CalendarHolder(calendar, this))

            val summaryBuilder = StringBuilder()

            // Each observer is tied to the view lifecycle and is removed when the view is
            // destroyed; the builder is shared between updates.
            viewModel.stationNameLive.observe(viewLifecycleOwner, RecurrenceSummaryObserver(summaryBuilder, this))

            viewModel.selectedStation.observe(
                viewLifecycleOwner,
                SwitchingObserver(
                    0,
                    PlaybackAction(3, this),
                ),
            )

            // The same observer class serves recurrences and navigation events, told apart by its
            // second argument.
            viewModel.recurrencesLive.observe(
                viewLifecycleOwner,
                AlarmEventObserver(this, 1),
            )

            viewModel.navigationEvents.observe(
                viewLifecycleOwner,
                AlarmEventObserver(this, 0),
            )

            (context as Marker).setTitleText(getString(R.string.title_alarm))
            (context as Marker).hideSearchButton()

            // run is inline, so this returns from onCreateView itself; the throw below is reached
            // only through return@bind.
            return rootView
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {

            setButton.id -> {
                val context = context
                // If the fragment is detached, context is null and the cast to AlarmManager
                // throws.
                val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // Android 12 (API 31) requires permission to schedule exact alarms; older versions
                // save straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        viewModel.saveAlarm()
                    } else {
                        // Without that permission nothing is saved; this dialog is shown instead.
                        AppCompatDialog(context, R.style.AppThemeDialog).apply {
                            setContentView(R.layout.dialog_exact_alarm_permission)
                            show()
                            // Set after show() so they apply to the created window.
                            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            setOnCancelListener(NoOpCancelListener())
                            setOnDismissListener(NoOpDismissListener())
                            // The allow button's listener receives both the dialog and this
                            // fragment; if the layout has no such button, no listener is set.
                            findViewById<TextView>(R.id.exact_alarm_allow)
                                ?.setOnClickListener(
                                    DispatchingClickListener(
                                        1,
                                        this,
                                        this@AlarmFragment,
                                    ),
                                )
                        }
                    }
                } else {
                    viewModel.saveAlarm()
                }
            }

            // Navigation requests go to the host activity stored in onAttach.
            recurrenceButton.id -> {
                listener?.let {
                    it.navigateToDirection(AlarmScreen.RECURRENCE_SELECTION)
                }
            }

            stationButton.id -> {
                listener?.let {
                    it.navigateToDirection(AlarmScreen.STATION_SELECTION)
                }
            }
        }
    }
}
