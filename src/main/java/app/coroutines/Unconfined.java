/*
 * Context element that is its own key, so it forms a one-element context that is found by passing
 * the singleton itself to get.
 */
package app.coroutines;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Element;
import coroutinecontext.EmptyCoroutineContext;
import coroutinecontext.Key;
import coroutinecontext.PlusFunction;
import helpers.GridLayoutUtils;
import runtime.Intrinsics;
import util.BiFunction;

public final class Unconfined implements Element, Key {
    public static final Unconfined instance = new Unconfined();

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this unchanged; otherwise every element of the other
        // context is folded onto this one.
        return context == EmptyCoroutineContext.instance ? this : (CoroutineContext) context.fold(this, new PlusFunction(1));
    }

    @Override
    public final Key getKey() {
        return this;
    }

    @Override
    public final Element get(Key key) {
        return GridLayoutUtils.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return GridLayoutUtils.minusElement(this, key);
    }

    @Override
    public final Object fold(Object initial, BiFunction operation) {
        // As a single element, folding applies the operation exactly once.
        return operation.apply(initial, this);
    }
}
