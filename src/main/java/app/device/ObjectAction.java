/*
 * Ends a fade as an RxJava Action, with caseIndex choosing the branch and target cast to the type
 * that branch expects.
 */
package app.device;

import android.util.Log;

import io.reactivex.functions.Action;

import app.radioplayer.ext.FavoritesStore;

public final class ObjectAction implements Action {
    public final int caseIndex;
    public final Object target;

    public ObjectAction(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ((VolumeController) this.target).setVolume(0);
                Log.d(VolumeController.class.getName(), ": timer volume faded to 0");
                return;
            // Every index other than 0 lands here, so target must then be a FavoritesStore or the
            // cast throws.
            default:
                ((FavoritesStore) this.target).finishFade(true);
                return;
        }
    }
}
