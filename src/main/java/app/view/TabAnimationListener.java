/*
 * When an animation ends, marks the stored index as the owner's selected tab, then passes that
 * index and its getWrapped value to onItemSelected.
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TabAnimationListener extends AnimatorListenerAdapter
{
    public final TabController owner;
    public final int index;

    public TabAnimationListener(TabController owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        TabController host = this.owner;
        int idx = this.index;
        // Set before the callback, so code run from onItemSelected already reads the new index.
        host.selectedIndex = idx;
        host.onItemSelected(idx, host.values.getWrapped(idx));
    }
}
