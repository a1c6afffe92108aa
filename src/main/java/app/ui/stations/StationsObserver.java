/*
 * Reacts to three kinds of LiveData values for the stations screen, chosen by the kind code. Code
 * 0 takes the categories list, whose slots may be null, and turns the change into the fewest
 * adapter notifications it can work out. Code 1 takes a Result and switches between progress,
 * station list and error views. Any other code takes a StationsState, diffs it into the station
 * adapter and rebuilds or resyncs the tag chips. Every handler writes into the fragment's shared
 * fields and needs fragment.binding set first, or it throws UninitializedPropertyAccessException.
 * Null values are ignored.
 */
package app.ui.stations;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import adapters.StationListAdapter;
import alarms.ui.AlarmsDiffCallback;
import app.radio.Error;
import app.radio.Loading;
import app.radio.NetworkError;
import app.radio.Result;
import app.radio.StationsState;
import app.radio.Success;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import ua.eldavan.radioplayer.databinding.FragmentStationsBinding;
import app.view.ViewUtils;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import androidx.core.content.ContextCompat;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.Tag;
import kotlin.jvm.internal.Intrinsics;
import ua.eldavan.radioplayer.R;

public final class StationsObserver implements Observer {
    /**
     * Picks the handler in onChanged: 0 for the categories list, 1 for load Results, anything else
     * for StationsState. The observer must be registered on data of the matching type, or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final StationsFragment fragment;

    public StationsObserver(StationsFragment stationsFragment, int kind) {
        this.kind = kind;
        this.fragment = stationsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                if (list != null) {
                    StationsFragment stationsFragment = this.fragment;
                    // Stored before any notification, so that PlayerActions, whose default kind
                    // reads fragment.stations to tell whether a position is empty or past the end,
                    // already sees the new slots.
                    stationsFragment.stations = list;
                    FragmentStationsBinding fragmentBinding = stationsFragment.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding.categoriesRecycler.requestLayout();
                    // Until a first list has been bound there are no old rows to compare, so that
                    // case jumps to the full bind below, which is the only place initialized is
                    // set.
                    if (stationsFragment.initialized) {
                        StationListAdapter stationListAdapter = stationsFragment.categoriesAdapter.getValue();
                        List<Station> oldList = stationListAdapter.items;
                        // The adapter's items are replaced before any notify call, since
                        // RecyclerView reads the adapter's current items when it handles
                        // notifications; oldList keeps the previous list for the comparisons
                        // below.
                        stationListAdapter.items = list;
                        // A size change of two or more is not modelled row by row. For example, 5
                        // old rows and 2 new rows differ by 3, so the whole adapter is refreshed.
                        if (Math.abs(oldList.size() - list.size()) > 1) {
                            stationListAdapter.notifyDataChanged();
                            return;
                        }
                        // With equal sizes the change is judged by how many slots hold a Station,
                        // counting null as empty, so [A, null, null] has 1 filled slot.
                        if (oldList.size() == list.size()) {
                            Iterator it = oldList.iterator();
                            int oldFilled = 0;
                            while (it.hasNext()) {
                                oldFilled += ((Station) it.next()) != null ? 1 : 0;
                            }
                            Iterator it2 = list.iterator();
                            int newFilled = 0;
                            while (it2.hasNext()) {
                                newFilled += ((Station) it2.next()) != null ? 1 : 0;
                            }
                            // Only a change of at most one filled slot is modelled here. Equal
                            // counts send no item notification and go straight to the scroll
                            // check, and a larger change falls through to the full refresh after
                            // this block.
                            if (Math.abs(oldFilled - newFilled) <= 1) {
                                // One station gained. If the first old slot was empty, setItem(0,
                                // Unit.INSTANCE) is called. Otherwise the row of the first empty
                                // old slot is removed and a row is inserted at 0, so for old [A,
                                // B, null, null] and new [C, A, B, null], row 2 goes and row 0
                                // comes in.
                                if (newFilled > oldFilled) {
                                    if (oldList.get(0) == null) {
                                        stationListAdapter.setItem(0, Unit.INSTANCE);
                                    } else {
                                        // index of the first empty slot in the old list, or -1
                                        Iterator it3 = oldList.iterator();
                                        int index = 0;
                                        int firstEmpty = -1;
                                        while (it3.hasNext()) {
                                            if (((Station) it3.next()) == null) {
                                                firstEmpty = index;
                                                break;
                                            }
                                            index++;
                                        }
                                        if (firstEmpty != -1) {
                                            stationListAdapter.notifyItemRangeRemoved(firstEmpty, 1);
                                            stationListAdapter.notifyItemRangeInserted(0, 1);
                                        }
                                    }
                                } else if (newFilled < oldFilled) {
                                    if (list.get(0) == null) {
                                        stationListAdapter.setItem(0, Unit.INSTANCE);
                                    } else {
                                        // Walks only up to the old filled count. For old [A, B, C,
                                        // null] and new [A, C, null, null], oldFilled is 3 and
                                        // newFilled is 2; position 0 matches, and position 1 holds
                                        // B against C, so row 1 is removed and a row is inserted
                                        // at 2.
                                        int position = 0;
                                        while (position < oldFilled) {
                                            Station oldStation = oldList.get(position);
                                            Station newStation = (Station) list.get(position);
                                            if (newStation == null || oldStation == null || oldStation.id != newStation.id) {
                                                // Because newFilled < oldFilled holds here, this
                                                // test reduces to whether the new slot is non-null:
                                                // if so the row is removed there and inserted at
                                                // newFilled, otherwise it is rebound in place.
                                                if (oldFilled <= newFilled || newStation != null) {
                                                    stationListAdapter.notifyItemRangeRemoved(position, 1);
                                                    stationListAdapter.notifyItemRangeInserted(newFilled, 1);
                                                } else {
                                                    stationListAdapter.setItem(position, Unit.INSTANCE);
                                                }
                                                // Only the first mismatch is notified. If no
                                                // position below oldFilled differs, nothing is sent.
                                                break;
                                            }
                                            position++;
                                        }
                                    }
                                }
                                // Runs for every equal-size change of at most one filled slot.
                                // Both lists become sets using Station equality, with all nulls
                                // folding into one element. For old [A, null, null] (2 distinct)
                                // and new [B, A, null] (3 distinct), the counts differ and the
                                // recycler scrolls to the top.
                                if (CollectionsKt.toSet(list).size() != CollectionsKt.toSet(oldList).size()) {
                                    FragmentStationsBinding fragmentBinding2 = stationsFragment.binding;
                                    if (fragmentBinding2 != null) {
                                        fragmentBinding2.categoriesRecycler.scrollToPosition(0);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            // Same size, but the filled counts are two or more apart, for example
                            // 1 against 3: full refresh and no scroll.
                            stationListAdapter.notifyDataChanged();
                            return;
                        } else if (oldList.size() > list.size()) {
                            int index = 0;
                            for (Object element : oldList) {
                                int nextIndex = index + 1;
                                Station oldStation = (Station) element;
                                if (index > CollectionsKt.getLastIndex(list)) {
                                    stationListAdapter.notifyItemRangeRemoved(index, 1);
                                    return;
                                }
                                Station newStation = (Station) list.get(index);
                                if (Intrinsics.areEqual(oldStation != null ? Integer.valueOf(oldStation.id) : null, newStation != null ? Integer.valueOf(newStation.id) : null)) {
                                    index = nextIndex;
                                } else {
                                    stationListAdapter.notifyItemRangeRemoved(index, 1);
                                    return;
                                }
                            }
                            return;
                        } else {
                            // The new list is exactly one longer. The extra row is inserted at
                            // position 0, and the recycler scrolls there so that the row comes
                            // into view.
                            if (oldList.size() < list.size()) {
                                stationListAdapter.notifyItemRangeInserted(0, 1);
                                FragmentStationsBinding fragmentBinding3 = stationsFragment.binding;
                                if (fragmentBinding3 != null) {
                                    fragmentBinding3.categoriesRecycler.scrollToPosition(0);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return;
                        }
                    }
                    // First delivery: the list is bound without any comparison, initialized is
                    // set, and the whole adapter is refreshed.
                    StationListAdapter stationListAdapter2 = stationsFragment.categoriesAdapter.getValue();
                    // getClass throws NullPointerException if getValue returned null, before items
                    // is written.
                    stationListAdapter2.getClass();
                    stationListAdapter2.items = list;
                    stationsFragment.initialized = true;
                    stationsFragment.categoriesAdapter.getValue().notifyDataChanged();
                    return;
                }
                return;
            case 1:
                // Null ends the call. A Result of any type other than the four handled below
                // throws NoWhenBranchMatchedException.
                Result result = (Result) obj;
                if (result == null) {
                    return;
                }
                if (result instanceof Loading) {
                    // Loading leaves the views to the fragment's hideStatusViews; this handler
                    // touches no binding view itself.
                    this.fragment.hideStatusViews();
                    return;
                } else if (result instanceof Success) {
                    // Success hides the error layout, cancels the progress animation and then
                    // hides it, hides the preloader image and shows the station scroll view. Each
                    // step reads fragment.binding again, so if it becomes null partway, the views
                    // already changed stay changed and the throw skips the rest.
                    StationsFragment stationsFragment2 = this.fragment;
                    FragmentStationsBinding fragmentBinding4 = stationsFragment2.binding;
                    if (fragmentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView errorLayout = fragmentBinding4.errorLayout;
                    Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
                    ViewUtils.hide(errorLayout);
                    FragmentStationsBinding fragmentBinding5 = stationsFragment2.binding;
                    if (fragmentBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding5.progress.cancelAnimation();
                    FragmentStationsBinding fragmentBinding6 = stationsFragment2.binding;
                    if (fragmentBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LottieAnimationView progress = fragmentBinding6.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                    ViewUtils.hide(progress);
                    FragmentStationsBinding fragmentBinding7 = stationsFragment2.binding;
                    if (fragmentBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView preloaderImage = fragmentBinding7.preloaderImage;
                    Intrinsics.checkNotNullExpressionValue(preloaderImage, "preloaderImage");
                    ViewUtils.hide(preloaderImage);
                    FragmentStationsBinding fragmentBinding8 = stationsFragment2.binding;
                    if (fragmentBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    NestedScrollView stationsScrollView = fragmentBinding8.stationsScrollView;
                    Intrinsics.checkNotNullExpressionValue(stationsScrollView, "stationsScrollView");
                    ViewUtils.show(stationsScrollView);
                    return;
                } else if (result instanceof Error) {
                    // Error and NetworkError run the same steps, hiding progress, preloader and
                    // station scroll view and showing the error layout. They differ only in the
                    // image, title and message placed in that layout.
                    StationsFragment stationsFragment3 = this.fragment;
                    FragmentStationsBinding fragmentBinding9 = stationsFragment3.binding;
                    if (fragmentBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LottieAnimationView progress2 = fragmentBinding9.progress;
                    Intrinsics.checkNotNullExpressionValue(progress2, "progress");
                    ViewUtils.hide(progress2);
                    FragmentStationsBinding fragmentBinding10 = stationsFragment3.binding;
                    if (fragmentBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding10.progress.cancelAnimation();
                    FragmentStationsBinding fragmentBinding11 = stationsFragment3.binding;
                    if (fragmentBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView preloaderImage2 = fragmentBinding11.preloaderImage;
                    Intrinsics.checkNotNullExpressionValue(preloaderImage2, "preloaderImage");
                    ViewUtils.hide(preloaderImage2);
                    FragmentStationsBinding fragmentBinding12 = stationsFragment3.binding;
                    if (fragmentBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    NestedScrollView stationsScrollView2 = fragmentBinding12.stationsScrollView;
                    Intrinsics.checkNotNullExpressionValue(stationsScrollView2, "stationsScrollView");
                    ViewUtils.hide(stationsScrollView2);
                    FragmentStationsBinding fragmentBinding13 = stationsFragment3.binding;
                    if (fragmentBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView errorLayout2 = fragmentBinding13.errorLayout;
                    Intrinsics.checkNotNullExpressionValue(errorLayout2, "errorLayout");
                    ViewUtils.show(errorLayout2);
                    FragmentStationsBinding fragmentBinding14 = stationsFragment3.binding;
                    if (fragmentBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding14.errorImage.setImageResource(R.drawable.ic_error);
                    FragmentStationsBinding fragmentBinding15 = stationsFragment3.binding;
                    if (fragmentBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding15.errorTitle.setText(R.string.error_title);
                    FragmentStationsBinding fragmentBinding16 = stationsFragment3.binding;
                    if (fragmentBinding16 != null) {
                        fragmentBinding16.errorMessage.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (result instanceof NetworkError) {
                    // NetworkError fills the error layout from the no-network image, title and
                    // message resources.
                    StationsFragment stationsFragment4 = this.fragment;
                    FragmentStationsBinding fragmentBinding17 = stationsFragment4.binding;
                    if (fragmentBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LottieAnimationView progress3 = fragmentBinding17.progress;
                    Intrinsics.checkNotNullExpressionValue(progress3, "progress");
                    ViewUtils.hide(progress3);
                    FragmentStationsBinding fragmentBinding18 = stationsFragment4.binding;
                    if (fragmentBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding18.progress.cancelAnimation();
                    FragmentStationsBinding fragmentBinding19 = stationsFragment4.binding;
                    if (fragmentBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView preloaderImage3 = fragmentBinding19.preloaderImage;
                    Intrinsics.checkNotNullExpressionValue(preloaderImage3, "preloaderImage");
                    ViewUtils.hide(preloaderImage3);
                    FragmentStationsBinding fragmentBinding20 = stationsFragment4.binding;
                    if (fragmentBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    NestedScrollView stationsScrollView3 = fragmentBinding20.stationsScrollView;
                    Intrinsics.checkNotNullExpressionValue(stationsScrollView3, "stationsScrollView");
                    ViewUtils.hide(stationsScrollView3);
                    FragmentStationsBinding fragmentBinding21 = stationsFragment4.binding;
                    if (fragmentBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView errorLayout3 = fragmentBinding21.errorLayout;
                    Intrinsics.checkNotNullExpressionValue(errorLayout3, "errorLayout");
                    ViewUtils.show(errorLayout3);
                    FragmentStationsBinding fragmentBinding22 = stationsFragment4.binding;
                    if (fragmentBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding22.errorImage.setImageResource(R.drawable.ic_no_network);
                    FragmentStationsBinding fragmentBinding23 = stationsFragment4.binding;
                    if (fragmentBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding23.errorTitle.setText(R.string.no_network_title);
                    FragmentStationsBinding fragmentBinding24 = stationsFragment4.binding;
                    if (fragmentBinding24 != null) {
                        fragmentBinding24.errorMessage.setText(R.string.no_network_message);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            default:
                // Other kinds take a StationsState. Null is ignored, and stationsAdapter must
                // already be set or UninitializedPropertyAccessException is thrown.
                StationsState newState = (StationsState) obj;
                if (newState != null) {
                    StationsFragment stationsFragment5 = this.fragment;
                    StationAdapter stationAdapter = stationsFragment5.stationsAdapter;
                    if (stationAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stationsAdapter");
                        throw null;
                    }
                    List<Station> stations = newState.stations;
                    Intrinsics.checkNotNullParameter(stations, "stations");
                    List<Station> oldStations = stationAdapter.items;
                    // The diff between the adapter's current items and the new stations is
                    // computed on the calling thread with the callback from
                    // AlarmsDiffCallback.ofStations, before items is replaced, so it still sees
                    // the old rows.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(AlarmsDiffCallback.ofStations(oldStations, stations));
                    // Items are swapped after the diff and before dispatchUpdatesTo, because the
                    // recycler binds rows from the adapter's items while it applies the dispatched
                    // changes.
                    stationAdapter.items = stations;
                    diffResult.dispatchUpdatesTo(stationAdapter);
                    // Chips are kept when the new state equals the stored uiState and the group
                    // already has children; an equal state with no chips falls through to the
                    // rebuild. TagCheckListener stores uiState before it applies a filter, so a
                    // delivered state equal to the one it produced takes this path and only the
                    // checked flags change.
                    if (Intrinsics.areEqual(stationsFragment5.uiState, newState)) {
                        FragmentStationsBinding fragmentBinding25 = stationsFragment5.binding;
                        if (fragmentBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (fragmentBinding25.chipGroup.getChildCount() != 0) {
                            Iterable<Tag> tags = newState.tags;
                            int index = 0;
                            // Tags and chips are matched by position, tag i to child i. getChildAt
                            // returns null for an index past the last child, so the instanceof
                            // tests skip a tag that has no chip.
                            for (Tag tag : tags) {
                                int nextIndex = index + 1;
                                // Guards the position counter against int overflow;
                                // CollectionsKt.throwIndexOverflow throws.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                FragmentStationsBinding fragmentBinding26 = stationsFragment5.binding;
                                if (fragmentBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View childAt = fragmentBinding26.chipGroup.getChildAt(index);
                                CompoundButton button = childAt instanceof Chip ? (Chip) childAt : null;
                                if (button != null) {
                                    // The listener is removed before setChecked because setChecked
                                    // calls the OnCheckedChangeListener when the checked state
                                    // changes. That would run TagCheckListener and apply a filter
                                    // again from inside this observer.
                                    button.setOnCheckedChangeListener(null);
                                }
                                FragmentStationsBinding fragmentBinding27 = stationsFragment5.binding;
                                if (fragmentBinding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View childAt2 = fragmentBinding27.chipGroup.getChildAt(index);
                                Chip chip = childAt2 instanceof Chip ? (Chip) childAt2 : null;
                                if (chip != null) {
                                    // The chip is checked exactly when its tag is in selectedTags,
                                    // by Tag equality.
                                    chip.setChecked(newState.selectedTags.contains(tag));
                                }
                                FragmentStationsBinding fragmentBinding28 = stationsFragment5.binding;
                                if (fragmentBinding28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View childAt3 = fragmentBinding28.chipGroup.getChildAt(index);
                                Chip chip2 = childAt3 instanceof Chip ? (Chip) childAt3 : null;
                                if (chip2 != null) {
                                    // The listener is reattached with kind 0 once the flag is set;
                                    // the rebuild path below uses kind 1.
                                    chip2.setOnCheckedChangeListener(new TagCheckListener(stationsFragment5, tag, 0));
                                }
                                index = nextIndex;
                            }
                            return;
                        }
                    }
                    // Rebuild path: the state is stored first, then every chip is removed and one
                    // is created per tag in order, so three tags give chips with ids 0, 1 and 2.
                    stationsFragment5.uiState = newState;
                    FragmentStationsBinding fragmentBinding29 = stationsFragment5.binding;
                    if (fragmentBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding29.chipGroup.removeAllViews();
                    Iterable<Tag> tags = newState.tags;
                    int index = 0;
                    for (Tag tag : tags) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        FragmentStationsBinding fragmentBinding30 = stationsFragment5.binding;
                        if (fragmentBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Each chip is built from the fragment's context. New chips are not set
                        // checked here; checked flags come only from the resync branch above.
                        Chip chip = new Chip(stationsFragment5.getContext(), null);
                        chip.setId(index);
                        chip.setText(tag.name);
                        chip.setGravity(Gravity.CENTER);
                        // Sizes go through ViewUtils.dpToPx and are truncated to int where the
                        // setter takes an int: minimum width 48, horizontal padding 18 and
                        // vertical padding 8.
                        chip.setMinWidth((int) ViewUtils.dpToPx(48.0f));
                        chip.setPaddingRelative((int) ViewUtils.dpToPx(18.0f), (int) ViewUtils.dpToPx(8.0f), (int) ViewUtils.dpToPx(18.0f), (int) ViewUtils.dpToPx(8.0f));
                        chip.setCheckable(true);
                        chip.setChipMinHeight(ViewUtils.dpToPx(41.0f));
                        chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.chip_text));
                        // A ColorStateList uses the first state set that matches, and a negated
                        // attribute matches when that state is absent. The background is therefore
                        // chip_background while unchecked and accent while checked.
                        chip.setChipBackgroundColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{ContextCompat.getColor(chip.getContext(), R.color.chip_background), ContextCompat.getColor(chip.getContext(), R.color.accent)}));
                        // The stroke lists the checked state first: chip_background while checked
                        // and chip_stroke otherwise, so a checked chip's stroke matches the plain
                        // background colour.
                        chip.setChipStrokeColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{ContextCompat.getColor(chip.getContext(), R.color.chip_background), ContextCompat.getColor(chip.getContext(), R.color.chip_stroke)}));
                        chip.setCheckedIcon(null);
                        chip.setChipStrokeWidth(ViewUtils.dpToPx(1.0f));
                        // The ripple reverses the background pair: accent while unchecked and
                        // chip_background while checked.
                        chip.setRippleColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{ContextCompat.getColor(chip.getContext(), R.color.accent), ContextCompat.getColor(chip.getContext(), R.color.chip_background)}));
                        // Width wraps the text; height is fixed at dpToPx(46), above the 41 passed
                        // as the chip minimum height.
                        chip.setLayoutParams(new ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) ViewUtils.dpToPx(46.0f)));
                        // A kind 1 listener; TagCheckListener runs the same steps for both of its
                        // kinds.
                        chip.setOnCheckedChangeListener(new TagCheckListener(stationsFragment5, tag, 1));
                        fragmentBinding30.chipGroup.addView(chip);
                        index = nextIndex;
                    }
                    return;
                }
                return;
        }
    }
}
