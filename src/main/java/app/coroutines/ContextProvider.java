/*
 * Contract for any object that can supply a coroutine context on request.
 */
package app.coroutines;

import coroutinecontext.CoroutineContext;

public interface ContextProvider {
    CoroutineContext getContext();
}
