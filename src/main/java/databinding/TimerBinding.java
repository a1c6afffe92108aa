/*
 * Holds the timer screen's views as final fields, stored once in the constructor, and getRoot
 * returns the outer view as ViewBinding requires. The start and cancel controls each come with a
 * ConstraintLayout Group, which sets the visibility of all the views it references at once.
 */
package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ua.eldavan.common.serialization.SquareProgressBar;

/** The views of the timer screen's layout (fragment_timer), as TimerFragment binds them. */
public final class TimerBinding implements ViewBinding {
    public final View rootView;
    public final TextView cancelButton;
    public final Group cancelGroup;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final SquareProgressBar progressBar;
    /**
     * The radio fields are declared in the order 10, 15, 60, 30, 5, not in ascending order of
     * their numbers, and the constructor takes them in that same order. Pass them accordingly,
     * since swapping two RadioButtons still compiles.
     */
    public final RadioButton radio10;
    public final RadioButton radio15;
    public final RadioButton radio60;
    public final RadioButton radio30;
    public final RadioButton radio5;
    public final TextView startButton;
    public final Group startGroup;
    public final RadioGroup radioGroup;
    public final TextView timeText;

    /**
     * Each argument is stored exactly as passed, with no null check, so a wrong or missing view
     * only surfaces when the timer screen uses that field.
     */
    public TimerBinding(View rootView, TextView cancelButton, Group cancelGroup, View divider1, View divider2,
                        View divider3, View divider4, View divider5, View divider6, SquareProgressBar progressBar,
                        RadioButton radio10, RadioButton radio15, RadioButton radio60, RadioButton radio30,
                        RadioButton radio5, TextView startButton, Group startGroup, RadioGroup radioGroup,
                        TextView timeText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cancelGroup = cancelGroup;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.progressBar = progressBar;
        this.radio10 = radio10;
        this.radio15 = radio15;
        this.radio60 = radio60;
        this.radio30 = radio30;
        this.radio5 = radio5;
        this.startButton = startButton;
        this.startGroup = startGroup;
        this.radioGroup = radioGroup;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
