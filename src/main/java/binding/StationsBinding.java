/*
 * Holds the search screen's views as final fields, each stored once in the constructor from views
 * the caller has already found. Unlike the timer binding, it does not implement ViewBinding, so
 * callers reach the layout through the root field.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the search screen's layout (stations). */
public final class StationsBinding {
    public final ConstraintLayout root;
    public final ImageView clearButton;
    public final TextView hint;
    public final EditText searchEditText;
    public final RecyclerView stationsList;
    public final View topSpace;

    public StationsBinding(ConstraintLayout root, ImageView clearButton, TextView hint, EditText searchEditText, RecyclerView stationsList, View topSpace) {
        this.root = root;
        this.clearButton = clearButton;
        this.hint = hint;
        this.searchEditText = searchEditText;
        this.stationsList = stationsList;
        this.topSpace = topSpace;
    }
}
