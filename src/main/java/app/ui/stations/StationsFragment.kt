/*
 * Shows a grid of stations and a horizontal, drag-enabled strip of categories. onAttach builds the
 * station adapter, and onCreateView inflates the binding that onViewCreated and hideStatusViews
 * then depend on. onViewCreated re-applies the current filter, sets up both recyclers, resets the
 * config state to Loading and only then attaches observers to the view lifecycle. Finally it
 * starts the looping progress animation and sets the activity's title.
 */
package app.ui.stations

import adapters.StationListAdapter
import app.device.Marker
import app.radio.Loading
import app.radio.RadioViewModel
import app.radio.StationsState
import app.radio.StationsViewModel
import app.view.ViewUtils
import layout.GridLayoutUtils
import ua.eldavan.core.models.Station
import ua.eldavan.radioplayer.R
import ua.eldavan.radioplayer.databinding.FragmentStationsBinding

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.airbnb.lottie.LottieDrawable

import org.koin.androidx.viewmodel.ext.android.getViewModel

class StationsFragment : Fragment() {

    companion object

    // Both scoped to the activity, so the filter is shared with the search screen, and the
    // player state and station list with other fragments of the same activity.
    val stationsViewModel: RadioViewModel by lazy { requireActivity().getViewModel<RadioViewModel>() }

    val playerViewModel: StationsViewModel by lazy { requireActivity().getViewModel<StationsViewModel>() }

    lateinit var binding: FragmentStationsBinding

    /**
     * Computed on first read, which happens in onAttach when the value is passed to the adapter.
     */
    private val screenSize: Point by lazy(ValueFactory(this, 0) as () -> Point)

    lateinit var stationsAdapter: StationAdapter

    @JvmField
    var uiState: StationsState? = null

    @JvmField
    val categoriesAdapter: Lazy<StationListAdapter> = lazy(ValueFactory(this, 1) as () -> StationListAdapter)

    @JvmField
    var initialized = false

    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Starts as a list holding one null entry, not an empty list, so its size is 1 before any data
     * arrives.
     */
    @JvmField
    var stations: List<Station?> = listOf(null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach rather than per view, so one adapter instance outlives view recreation
        // and is reattached to each new recycler in onViewCreated.
        stationsAdapter = StationAdapter(
            PlayerActions(this, 0),
            PlayerActions(this, 1),
            PlayerActions(this, 2),
            screenSize
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; binding must be set here before onViewCreated reads it.
        return FragmentStationsBinding.inflate(inflater, container, false).let {
            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (stationsViewModel.mutableFilterState.value as StationsState?)?.let { StationsState.`copy$default`(it, null, null, null, false, null, 23) }?.apply {
            // The adjusted copy is kept in uiState and also pushed back into the view model.
            uiState = this
            stationsViewModel.applyFilter(this)
        }

        binding.stationsRecycler.apply {
            // The same span count goes to the decoration, so spacing matches the number of
            // columns.
            val count = GridLayoutUtils.spanCount(requireContext())
            layoutManager = GridLayoutManager(context, count)
            addItemDecoration(GridSpacingDecoration(count, ViewUtils.dpToPx(10f).toInt()))
            adapter = stationsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.retryButton.setOnClickListener { stationsViewModel.observeData() }

        stationsViewModel.apply {
            // The config is loaded again for every new view, which ends the Loading below.
            dataInteractor.reloadStations()
            // Observers for this view are registered only after both writes, so they receive just
            // the latest value, Loading.
            mutableConfigState.value = null
            mutableConfigState.value = Loading.INSTANCE
        }

        // Observing through viewLifecycleOwner removes these observers when the view is destroyed,
        // so a recreated view does not add duplicates.
        stationsViewModel.mutableConfigState.observe(viewLifecycleOwner, StationsObserver(this, 1))
        stationsViewModel.mutableFilterState.observe(viewLifecycleOwner, StationsObserver(this, 2))
        playerViewModel.stations.observe(viewLifecycleOwner, StationsObserver(this, 0))

        binding.categoriesRecycler.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = categoriesAdapter.value
            // Tells RecyclerView that adapter changes do not alter its own size.
            setHasFixedSize(true)

        }

        DefaultItemAnimator().also {
            it.supportsChangeAnimations = false
            it.removeDuration = 0L

            // Only reordering is animated; adds, removes and changes happen instantly because
            // their durations are zero.
            it.moveDuration = 200L

            it.addDuration = 0L
            it.changeDuration = 0L
            binding.categoriesRecycler.itemAnimator = it
        }

        val callback = ChangeHandler(ItemAction(this, 0), PlayerActions(this, 3))
        itemTouchHelper = ItemTouchHelper(callback)
        // Drag handling applies to the categories strip only, not to the station grid.
        itemTouchHelper.attachToRecyclerView(binding.categoriesRecycler)

        binding.progress.apply {
            setAnimation("buffering-animation.json")
            // Loops until the view is hidden.
            this.repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        (activity as Marker?)?.setTitleText(context?.getString(R.string.app_name) ?: "")
        (activity as Marker?)?.setSearchEnabled(false)
    }

    /**
     * Returns the screen to its loading look: the progress animation and preloader become visible
     * and the animation restarts, while the station list and error layout are hidden. Calling it
     * before onCreateView has set binding throws.
     */
    fun hideStatusViews() {
        ViewUtils.show(binding.progress)
        binding.progress.playAnimation()
        ViewUtils.show(binding.preloaderImage)
        ViewUtils.hide(binding.stationsScrollView)
        ViewUtils.hide(binding.errorLayout)
    }
}
