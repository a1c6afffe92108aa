/*
 * Adapts a PlayerActionHandler to a View click listener. A click passes the clicked view to the
 * handler's invoke, and every kind takes that same path.
 */
package app.radio.player;

import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerActionHandler handler;

    /**
     * The handler's own kind picks the action. It must be 0 or 1, because other kinds cast the
     * argument to Float and a View would throw ClassCastException.
     */
    public InvokeClickListener(PlayerActionHandler playerActionHandler, int kind) {
        this.kind = kind;
        this.handler = playerActionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.handler.invoke(view);
                return;
            default:
                this.handler.invoke(view);
                return;
        }
    }
}
