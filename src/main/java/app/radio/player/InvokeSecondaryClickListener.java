package app.radio.player;

import android.view.View;

/**
 * Click adapter like InvokeClickListener, with three ids. Every branch forwards the clicked view
 * to the handler unchanged.
 */
public final /* synthetic */ class InvokeSecondaryClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PlayerActionHandler handler;

    public /* synthetic */ InvokeSecondaryClickListener(PlayerActionHandler playerActionHandler, int i) {
        this.$r8$classId = i;
        this.handler = playerActionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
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
