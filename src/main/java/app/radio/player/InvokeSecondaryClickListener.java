/*
 * Adapts a PlayerActionHandler to a click listener. Whatever kind is stored, whether 0, 1 or any
 * other value, onClick passes the clicked view to the handler's invoke.
 */
package app.radio.player;

import android.view.View;

public final class InvokeSecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerActionHandler handler;

    /**
     * The view reaches the handler unchanged, so only handlers of kind 0 or 1 accept it. Other
     * kinds cast it to Float and throw.
     */
    public InvokeSecondaryClickListener(PlayerActionHandler playerActionHandler, int kind) {
        this.kind = kind;
        this.handler = playerActionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.handler.invoke(view);
                return;
            case 1:
                this.handler.invoke(view);
                return;
            default:
                this.handler.invoke(view);
                return;
        }
    }
}
