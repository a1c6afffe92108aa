/*
 * Holds the home screen's views, looked up once by id at inflation, so screen code reaches them as
 * fields instead of calling findViewById again. inflate() is the only way to make one. The private
 * constructor casts the layout's root to FrameLayout and assigns every field from it. The fields
 * cover the lists and chips, the loading image and animation, and the error panel with its title,
 * message and retry button.
 */
package ua.eldavan.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;

import ua.eldavan.radioplayer.R;

/** The views of the home screen's layout (fragment_stations). */
public final class FragmentStationsBinding {
    public final FrameLayout root;
    public final RecyclerView categoriesRecycler;
    public final ChipGroup chipGroup;
    public final RecyclerView stationsRecycler;
    public final NestedScrollView stationsScrollView;
    public final ImageView preloaderImage;
    public final LottieAnimationView progress;
    public final ScrollView errorLayout;
    public final ImageView errorImage;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final Button retryButton;

    private FragmentStationsBinding(View root) {
        // Throws ClassCastException if the root view handed in is not a FrameLayout.
        this.root = (FrameLayout) root;
        // findViewById returns null for an id missing from the layout, and a view of another type
        // fails with ClassCastException at the assignment, so the layout and these fields must
        // change together.
        this.categoriesRecycler = root.findViewById(R.id.categoriesRecycler);
        this.chipGroup = root.findViewById(R.id.chipGroup);
        this.stationsRecycler = root.findViewById(R.id.stationsRecycler);
        this.stationsScrollView = root.findViewById(R.id.stationsScrollView);
        this.preloaderImage = root.findViewById(R.id.preloaderImage);
        this.progress = root.findViewById(R.id.progress);
        this.errorLayout = root.findViewById(R.id.errorLayout);
        this.errorImage = root.findViewById(R.id.errorImage);
        this.errorTitle = root.findViewById(R.id.errorTitle);
        this.errorMessage = root.findViewById(R.id.errorMessage);
        this.retryButton = root.findViewById(R.id.retryButton);
    }

    public static FragmentStationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the inflated layout,
        // so root, the FrameLayout cast and every lookup then refer to parent.
        return new FragmentStationsBinding(inflater.inflate(R.layout.fragment_stations, parent, attachToParent));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
