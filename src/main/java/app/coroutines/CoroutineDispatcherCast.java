/*
 * Cast function for CoroutineDispatcher.DefaultKey: given a context element, it returns the
 * element when it is a CoroutineDispatcher and null otherwise. The single shared instance is built
 * with arity 1, matching its one argument.
 */
package app.coroutines;

import coroutinecontext.Element;
import runtime.ServiceLocatorBase;
import util.Invokable;

public final class CoroutineDispatcherCast extends ServiceLocatorBase implements Invokable {
    public static final CoroutineDispatcherCast instance = new CoroutineDispatcherCast(1);

    @Override
    public final Object invoke(Object value) {
        Element element = (Element) value;
        return element instanceof CoroutineDispatcher ? element : null;
    }

    public CoroutineDispatcherCast(int arity) {
        super(arity);
    }
}
