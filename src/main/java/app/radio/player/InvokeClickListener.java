package app.radio.player;

import android.view.View;

/**
 * Click adapter that passes the clicked view to a PlayerActionHandler. Both branches do the same,
 * so the id does not change behaviour.
 */
public final /* synthetic */ class InvokeClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PlayerActionHandler handler;

    public /* synthetic */ InvokeClickListener(PlayerActionHandler playerActionHandler, int i) {
        this.$r8$classId = i;
        this.handler = playerActionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                this.handler.invoke(view);
                return;
            default:
                this.handler.invoke(view);
                return;
        }
    }
}
