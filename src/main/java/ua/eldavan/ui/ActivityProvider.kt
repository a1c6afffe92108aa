package ua.eldavan.ui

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
import androidx.fragment.app.T_2
import androidx.fragment.app.h_2
import androidx.fragment.app.j_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.device.Marker
import app.device.ServiceProvider
import app.radio.RadioViewModel
import app.radio.StationsState
import app.radio.player.ViewTouchListener
import app.ui.stations.StationAdapter
import app.versions.LifecycleObserverLambda
import binding.StationsBinding
import common.ProtocolUtils
import core.Lazy
import helpers.BitmapUtils
import layout.GridLayoutUtils
import platform.ViewUtils
import text.TextWatcherAdapter
import ua.eldavan.radioplayer.R
import ua.eldavan.stations.StateObserver
import viewmodel.ViewModelFactory
import views.ViewFinder

/**
 * Station list screen with search. Views are bound in o and wired up in y.
 */
internal class ActivityProvider : h_2() {

    companion object {
        @JvmField
        val userInteractionListener = ProtocolUtils(15)
    }

    /**
     * Both view models are built lazily, with owners supplied by OwnerLambda. Each resolves to c()
     * on first access.
     */
    val stationsViewModel: Lazy<*> = Lazy(ViewModelFactory(2, this, OwnerLambda(this, 0)))
    /**
     * This is assigned in m; reading it before m has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stationsAdapter: StationAdapter
    val screenSize: Lazy<*> = Lazy(ServiceProvider(2, this))
    var focusRequested: Boolean = false
    val playerViewModel: Lazy<*> = Lazy(ViewModelFactory(3, this, OwnerLambda(this, 1)))
    /**
     * This is assigned in o. t, u and y read it, so they must run after o.
     */
    lateinit var binding: StationsBinding

    fun getViewModel(): RadioViewModel {
        return stationsViewModel.getValue() as RadioViewModel
    }

    override fun m(context: j_2) {
        super.m(context)
        // The first call here forces screenSize, so its lazy is evaluated no later than m.
        stationsAdapter = StationAdapter(
            onStationClick = PointObserver(fragment = this, observerId = 0),
            onMenuClick = PointObserver(fragment = this, observerId = 1),
            onFavoriteToggle = PointObserver(fragment = this, observerId = 2),
            screenSize = screenSize.getValue() as Point)
    }

    /**
     * Required views are checked one after another. The first one missing throws
     * NullPointerException with its resource name.
     */
    override fun o(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.stations, viewGroup, false)
        val ImageVie: ImageView? = ViewFinder.findChildViewById(view, R.id.clearButton)
        if (ImageVie != null) {
            val ConstraintLayou: ConstraintLayout? = ViewFinder.findChildViewById(view, R.id.searchContents)
            if (ConstraintLayou != null) {
                val Hint: TextView? = ViewFinder.findChildViewById(view, R.id.hint)
                if (Hint != null) {
                    val SearchEditTex: EditText? = ViewFinder.findChildViewById(view, R.id.searchEditText)
                    if (SearchEditTex != null) {
                        val FrameLayou: ImageView? = ViewFinder.findChildViewById(view, R.id.searchIcon)
                        if (FrameLayou != null) {
                            val TouchipcRecyclerView: RecyclerView? = ViewFinder.findChildViewById(view, R.id.stationsList)
                            if (TouchipcRecyclerView != null) {
                                val NestedScrollVie: NestedScrollView? = ViewFinder.findChildViewById(view, R.id.stationsScrollView)
                                if (NestedScrollVie != null) {
                                    val space: View? = ViewFinder.findChildViewById(view, R.id.topSpace)
                                    if (space != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        this.binding = StationsBinding(
                                            view as ConstraintLayout,
                                            ImageVie,
                                            Hint,
                                            SearchEditTex,
                                            TouchipcRecyclerView,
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

    override fun p() {
        N = true
        val filter: StationsState? = getViewModel().filterState.value as StationsState?
        if (filter != null) {
            // Only the search query is cleared; the other filter fields are kept. Nothing happens
            // before a filter state exists.
            getViewModel().applyFilter(filter.copy(searchQuery = ""))
        }
    }

    override fun t() {
        N = true
        ViewUtils.hideSoftInput(this.binding.searchEditText as EditText)
    }

    override fun u() {
        N = true
        val editText: View = this.binding.searchEditText as EditText
        // The field takes focus before the soft input is requested for it.
        editText.requestFocus()
        val inputMethodManager = editText.context.getSystemService("input_method") as InputMethodManager
        inputMethodManager.showSoftInput(editText, 1)
    }

    override fun y(view: View) {
        val filter: StationsState? = getViewModel().filterState.value as StationsState?
        if (filter != null) {
            // Each run of y switches favoritesOnly on, provided a filter state exists.
            getViewModel().applyFilter(filter.copy(favoritesOnly = true))
        }
        // The column count comes from GridLayoutUtils applied to E().
        val layoutManager = GridLayoutManager(GridLayoutUtils.spanCount(E()))
        (binding.stationsList as RecyclerView).layoutManager = layoutManager
        (binding.stationsList as RecyclerView).adapter = stationsAdapter
        // The cast needs a SimpleItemAnimator; a null or different animator throws. Change
        // animations are off, so updated items are redrawn in place.
        val animator = (binding.stationsList as RecyclerView).itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        // Observation starts only after the list has its layout manager and adapter.
        getViewModel().filterState.observe(this, StateObserver(1, this))

        (binding.clearButton as ImageView).setOnClickListener(ScrollListener(0, this))
        (binding.searchEditText as EditText).addTextChangedListener(TextWatcherAdapter(5, PointObserver(fragment = this, observerId = 3)))

        (this.c() as Marker?)?.setTitleText((this.e()?.getString(R.string.radio_service_search) ?: ""))
        (this.c() as Marker?)?.setSearchEnabled(true)
        val fragmentActivity = D()
        // Z must be set when y runs; if it is null, an IllegalStateException is thrown here.
        val lifecycleOwner: T_2 = Z ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()")
        BitmapUtils.register(fragmentActivity, lifecycleOwner, LifecycleObserverLambda(20, this))
        (binding.stationsList as RecyclerView).setOnTouchListener(ViewTouchListener(1, this))
    }
}
