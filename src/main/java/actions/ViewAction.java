package actions;

import android.view.View;

/** Kind 7: a row's name, faded and shrunk while its slot changed, comes back. */
public final class ViewAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Returns to full opacity and size over 200 ms from any current values.
        this.view.animate().setDuration(200L).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
    }
}
