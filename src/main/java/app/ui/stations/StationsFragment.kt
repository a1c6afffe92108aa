package app.ui.stations

import app.device.Marker
import app.radio.Loading
import app.radio.PlayerViewModel
import app.radio.StationsState
import app.radio.StationsViewModel
import categories.StationListAdapter
import helpers.BitmapUtils
import listeners.FragmentEventListener
import spanCalculator.SpanCalculator
import ua.eldavan.core.models.Station
import ua.eldavan.radioplayer.R
import ua.eldavan.radioplayer.databinding.FragmentStationsBinding
import utils.dpToPx
import utils.hide
import utils.show

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.airbnb.lottie.LottieDrawable

class StationsFragment : Fragment() {

    companion object

    private val stationsViewModel: StationsViewModel by lazy {
        ViewModelProvider(this)[StationsViewModel::class.java]
    }

    private val playerViewModel: PlayerViewModel by lazy {
        // Scoped to the activity, so the player state and station list are shared with other
        // fragments of the same activity.
        ViewModelProvider(requireActivity())[PlayerViewModel::class.java]
    }

    private lateinit var binding: FragmentStationsBinding

    private val screenSize: Point by lazy {
        Point().apply { requireActivity().windowManager.defaultDisplay.getSize(this) }
    }

    private lateinit var stationsAdapter: StationAdapter

    private var uiState: StationsState? = null

    private val categoriesAdapter: StationListAdapter by lazy {
        StationListAdapter(this)
    }

    private var initialized = false

    private lateinit var itemTouchHelper: CategoryTouchHelper

    /**
     * Starts as a single null entry, not an empty list, so the list is never empty before real
     * stations arrive.
     */
    private var stations: List<Station?> = listOf(null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, before any view exists, so the adapter is ready when onViewCreated
        // sets it on the grid.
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
        return FragmentStationsBinding.inflate(inflater, container, false).let {
            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (stationsViewModel.filterState.value)?.copy(loading = false)?.apply {
            uiState = this
            stationsViewModel.applyFilter(this)
        }

        binding.stationsRecycler.apply {
            // The same span count sizes both the grid and its item decoration, so spacing matches
            // the number of columns.
            val count = SpanCalculator.spanCount(requireContext())
            layoutManager = GridLayoutManager(context, count)
            addItemDecoration(ConsumeTouchListener(count, dpToPx(10f).toInt()))
            adapter = stationsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.retryButton.setOnClickListener { stationsViewModel.getStations() }

        stationsViewModel.apply {
            interactor.clear()
            // Setting null before Loading makes the value change even when it already held
            // Loading, so observers of configState are notified again on every view creation.
            configState.value = null
            configState.value = Loading
        }

        stationsViewModel.configState.observe(this, StationsObserver(this, 1))
        stationsViewModel.filterState.observe(this, StationsObserver(this, 2))
        playerViewModel.stations.observe(this, StationsObserver(this, 0))

        binding.categoriesRecycler.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = categoriesAdapter
            setHasFixedSize(true)

        }

        CategoryItemAnimator().also {
            it.supportsChangeAnimations = false
            // Only moves are animated (200 ms); adds, removes and changes are instant, so a
            // dragged category slides into place while other updates apply at once.
            it.removeDuration = 0L

            it.moveDuration = 200L

            it.addDuration = 0L
            it.changeDuration = 0L
            binding.categoriesRecycler.itemAnimator = it
        }

        val callback = ChangeHandler(ItemAction(this, 0), PlayerActions(this, 3))
        itemTouchHelper = CategoryTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.categoriesRecycler)

        binding.progress.apply {
            setAnimation("buffering-animation.json")
            // The buffering animation loops until the progress view is hidden.
            this.repeatCount = LottieDrawable.INFINITE
            f()
        }

        (activity as Marker?)?.setTitleText(context?.getString(R.string.app_name) ?: "")
        (activity as Marker?)?.setSearchEnabled(false)

        // Registered with viewLifecycleOwner, so the registration is bound to the view's lifecycle
        // rather than the fragment's.
        BitmapUtils.register(requireActivity(), viewLifecycleOwner, FragmentEventListener(this))
    }

    fun hideStatusViews() {
        binding.progress.show()
        binding.progress.f()
        binding.preloaderImage.show()
        binding.stationsScrollView.hide()
        binding.errorLayout.hide()
    }
}
