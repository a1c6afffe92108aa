package app.radio.player;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The strip's partial rebind: the payload is the item's new selected flag. */
public final class NoTransform implements Function3 {
    @Override
    public final Object invoke(Object holder, Object item, Object payload) {
        ((RecyclerView.ViewHolder) holder).itemView.setSelected((Boolean) payload);
        return Unit.INSTANCE;
    }
}
