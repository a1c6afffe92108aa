package alarms.ui;

import android.view.View;

/**
 * Adapts ClickActions to a View click listener. Every click calls handleClick, and the clicked
 * view is ignored.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final ClickActions handler;
    public final int kind;

    public DelegatingClickListener(ClickActions clickActions, int kind) {
        this.kind = kind;
        this.handler = clickActions;
    }

    @Override
    public final void onClick(View view) {
        // kind selects a branch, but each branch, including default, makes the same handleClick
        // call.
        switch (this.kind) {
            case 0:
                this.handler.handleClick();
                return;
            default:
                this.handler.handleClick();
                return;
        }
    }
}
