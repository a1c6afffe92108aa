/*
 * Shows a searchable grid of stations. onAttach builds the adapter, onCreateView inflates the
 * layout and checks it into a StationsBinding, and onViewCreated connects the grid, filter
 * observer, clear button and text watcher to the RadioViewModel's filter state. The search field
 * takes focus and the soft keyboard on resume and gives the keyboard up on pause. The filter state
 * is edited on view creation and again on destroy, so leaving this screen changes it.
 */
package ua.eldavan.ui

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.device.Marker
import app.device.ServiceProvider
import app.radio.RadioViewModel
import app.radio.StationsState
import app.radio.StationsViewModel
import app.ui.stations.StationAdapter
import app.view.ViewUtils
import binding.StationsBinding
import layout.GridLayoutUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import text.TextWatcherAdapter
import ua.eldavan.radioplayer.R
import ua.eldavan.stations.StateObserver

/**
 * Station list screen with search. Views are bound in onCreateView and wired up in onViewCreated.
 */
internal class ActivityProvider : Fragment() {

    /**
     * Both view models are the activity's, shared with the home screen, and resolved on first
     * access.
     */
    val stationsViewModel: Lazy<RadioViewModel> = lazy { requireActivity().getViewModel<RadioViewModel>() }
    /**
     * This is assigned in onAttach; reading it before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stationsAdapter: StationAdapter
    /**
     * Resolved by a ServiceProvider built with code 2 and this fragment. onAttach casts its value
     * to Point, so any other type fails there with ClassCastException.
     */
    val screenSize: Lazy<*> = lazy(ServiceProvider(2, this))
    var focusRequested: Boolean = false
    val playerViewModel: Lazy<StationsViewModel> = lazy { requireActivity().getViewModel<StationsViewModel>() }
    /**
     * This is assigned in onCreateView. onPause, onResume and onViewCreated read it, so they must
     * run after onCreateView.
     */
    lateinit var binding: StationsBinding

    /**
     * The first call resolves the lazy, which needs the fragment attached to an activity, since
     * requireActivity throws otherwise.
     */
    fun getViewModel(): RadioViewModel {
        return stationsViewModel.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first call here forces screenSize, so its lazy is evaluated no later than onAttach.
        // The grid's heart adds (1) or removes (2) a favourite, a tap plays (0).
        stationsAdapter = StationAdapter(
            PointObserver(this, 1),
            PointObserver(this, 2),
            PointObserver(this, 0),
            screenSize.value as Point)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, as fragments require; the returned view is
        // added by the fragment manager.
        val view = inflater.inflate(R.layout.stations, viewGroup, false)
        // Each required view is looked up in turn. The first one missing ends in a
        // NullPointerException naming its resource, and binding is assigned only when every lookup
        // succeeds.
        val clearButton: ImageView? = view.findViewById(R.id.clearButton)
        if (clearButton != null) {
            val searchContents: ConstraintLayout? = view.findViewById(R.id.searchContents)
            if (searchContents != null) {
                val hint: TextView? = view.findViewById(R.id.hint)
                if (hint != null) {
                    val searchEditText: EditText? = view.findViewById(R.id.searchEditText)
                    if (searchEditText != null) {
                        val searchIcon: ImageView? = view.findViewById(R.id.searchIcon)
                        if (searchIcon != null) {
                            val stationsList: RecyclerView? = view.findViewById(R.id.stationsList)
                            if (stationsList != null) {
                                val stationsScrollView: NestedScrollView? = view.findViewById(R.id.stationsScrollView)
                                if (stationsScrollView != null) {
                                    val space: View? = view.findViewById(R.id.topSpace)
                                    if (space != null) {
                                        // The root view must be a ConstraintLayout, or the cast
                                        // throws ClassCastException.
                                        this.binding = StationsBinding(
                                            view as ConstraintLayout,
                                            clearButton,
                                            hint,
                                            searchEditText,
                                            stationsList,
                                            space)
                                        return view
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.topSpace)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.stationsScrollView)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.stationsList)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.searchIcon)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.searchEditText)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.hint)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.searchContents)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.clearButton)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the view model holds a filter state, a copy built from it is applied as the screen
        // is destroyed. With no state, nothing changes.
        val filter: StationsState? = getViewModel().mutableFilterState.value as StationsState?
        if (filter != null) {
            getViewModel().applyFilter(StationsState.`copy$default`(filter, null, null, "", false, null, 27))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the keyboard request in onResume, so the keyboard tied to the search field
        // goes away whenever the fragment pauses.
        ViewUtils.hideSoftInput(this.binding.searchEditText)
    }

    override fun onResume() {
        super.onResume()
        val editText: View = this.binding.searchEditText
        // Focus is requested first so the field is the focused view when the keyboard is asked
        // for. SHOW_IMPLICIT marks the request as not made explicitly by the user.
        editText.requestFocus()
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filter: StationsState? = getViewModel().mutableFilterState.value as StationsState?
        if (filter != null) {
            // Each run of onViewCreated switches search mode on, provided a filter state exists.
            getViewModel().applyFilter(StationsState.`copy$default`(filter, null, null, null, true, null, 23))
        }
        // The column count comes from GridLayoutUtils applied to the context.
        val layoutManager = GridLayoutManager(requireContext(), GridLayoutUtils.spanCount(requireContext()))
        // Each new view gets a fresh layout manager but reuses the adapter instance created in
        // onAttach.
        binding.stationsList.layoutManager = layoutManager
        binding.stationsList.adapter = stationsAdapter
        val animator = binding.stationsList.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        // Tied to viewLifecycleOwner so the observer stops with this view rather than with the
        // fragment.
        getViewModel().mutableFilterState.observe(viewLifecycleOwner, StateObserver(1, this))

        binding.clearButton.setOnClickListener(ScrollListener(0, this))
        // The watcher is added to the freshly inflated field, so a recreated view does not carry
        // watchers from the old one.
        binding.searchEditText.addTextChangedListener(TextWatcherAdapter(PointObserver(this, 3)))

        (this.activity as Marker?)?.setTitleText((this.context?.getString(R.string.radio_service_search) ?: ""))
        (this.activity as Marker?)?.setSearchEnabled(true)
    }
}
