/*
 * Holds the song-history screen's root FrameLayout and its RecyclerView, both fixed in the
 * constructor.
 */
package views;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the song-history screen (fragment_song_history). */
public final class StationListBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public StationListBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
