/*
 * Hands a fixed offset to one of two transform methods on PlayerFragment: mode 0 applies
 * applyCollapsedTransform to panelTop, and any other mode applies applyExpandedTransform to
 * mainList. The binding must be set when run() executes, or it throws
 * UninitializedPropertyAccessException; a null target view makes the run do nothing.
 */
package app.radio.player;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.playerui.FadingEdgeLayout;

public final class FadeScrollTask implements Runnable {
    /**
     * Captured at construction, so every run of this instance applies the same value, even if the
     * source of the offset has changed since.
     */
    public final float offset;
    public final PlayerFragment fragment;
    public final int mode;

    public FadeScrollTask(PlayerFragment fragment, float offset, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                PlayerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                FadingEdgeLayout fadingEdge = binding.panelTop;
                if (fadingEdge != null) {
                    fragment.applyCollapsedTransform(fadingEdge, offset);
                }
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                PlayerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RecyclerView recyclerView = binding.mainList;
                if (recyclerView != null) {
                    fragment.applyExpandedTransform(recyclerView, offset);
                }
                return;
            }
        }
    }
}
