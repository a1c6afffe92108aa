/*
 * Base class for coroutine dispatchers, each a context element created under the interceptor key.
 * Lookups and removals accept either that key directly or a SafeCastKey whose root is that key;
 * for a SafeCastKey, the key's cast function decides whether this element matches. Subclasses
 * supply dispatch to run a block for a given context.
 */
package app.coroutines;

import coroutinecontext.AbstractCoroutineContextElement;
import coroutinecontext.ContinuationInterceptor;
import coroutinecontext.CoroutineContext;
import coroutinecontext.Element;
import coroutinecontext.EmptyCoroutineContext;
import coroutinecontext.InterceptorKey;
import coroutinecontext.Key;
import runtime.Intrinsics;
import util.Invokable;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * Key that finds this element only when it is a CoroutineDispatcher, since its cast returns
     * null for any other element stored under the interceptor key.
     */
    public static final SafeCastKey DefaultKey = new SafeCastKey(InterceptorKey.instance, CoroutineDispatcherCast.instance);

    public CoroutineDispatcher() {
        super(InterceptorKey.instance);
    }

    @Override
    public final Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A SafeCastKey matches when it equals this element's key or its root key does; the cast
        // result is returned only if it is an Element, else null is returned.
        boolean isSafeCastKey = key instanceof SafeCastKey;
        Element element = null;
        if (isSafeCastKey) {
            SafeCastKey safeCastKey = (SafeCastKey) key;
            Key elementKey = this.key;
            if (elementKey == safeCastKey || safeCastKey.topKey == elementKey) {
                Element castElement = (Element) ((Invokable) safeCastKey.castFunction).invoke(this);
                if (castElement instanceof Element) {
                    element = castElement;
                }
            }
        } else if (InterceptorKey.instance == key) {
            element = this;
        }
        return element;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSafeCastKey = key instanceof SafeCastKey;
        CoroutineContext empty = EmptyCoroutineContext.instance;
        if (isSafeCastKey) {
            SafeCastKey safeCastKey = (SafeCastKey) key;
            Key elementKey = this.key;
            // Mirror of get: the element is removed, leaving the empty context, exactly when get
            // would return a non-null element for the same key.
            if ((elementKey == safeCastKey || safeCastKey.topKey == elementKey) && (Element) ((Invokable) safeCastKey.castFunction).invoke(this) != null) {
                return empty;
            }
        } else if (InterceptorKey.instance == key) {
            return empty;
        }
        empty = this;
        return empty;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + CoroutineUtils.identityString(this);
    }

    /**
     * Only ImmediateDispatcher subclasses report that no dispatch is needed.
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof ImmediateDispatcher);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
