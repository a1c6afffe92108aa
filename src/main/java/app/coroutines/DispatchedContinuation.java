/*
 * Wraps a continuation so that it resumes with its coroutine context's thread-local state in
 * place. The constructor ensures the context carries Unconfined. When the wrapped continuation has
 * no CoroutineDispatcher interceptor, the constructor also records thread state in a per-thread
 * slot. resumeWith first restores any recorded state, then installs the context's state around the
 * inner resume and restores it afterwards; consumeThreadLocalState lets a nested completion claim
 * the slot so that the outer restore is skipped.
 */
package app.coroutines;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Continuation;
import coroutinecontext.InterceptorKey;
import core.ContextValue;
import coroutineimpl.ContinuationImpl;
import dispatch.DispatchedTask;
import dispatch.ThreadContext;

public final class DispatchedContinuation extends DispatchedTask {
    /**
     * Set once any state has been recorded; together with an empty slot on the current thread, it
     * means the state was already consumed.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocalState = new ThreadLocal<>();

    public DispatchedContinuation(CoroutineContext context, ContinuationImpl continuation) {
        super(continuation, context.get(Unconfined.instance) == null ? context.plus(Unconfined.instance) : context);
        if (!(continuation.getContext().get(InterceptorKey.instance) instanceof CoroutineDispatcher)) {
            Object oldValue = ThreadContext.updateThreadContext(context, null);
            // Updating and immediately restoring captures the previous value without leaving the
            // thread changed; that value is kept for a later restore.
            ThreadContext.restoreThreadContext(context, oldValue);
            setThreadLocalState(context, oldValue);
        }
    }

    // Returns false when the saved state was already taken; always clears it.
    public final boolean consumeThreadLocalState() {
        boolean threadLocalCleared = threadLocalIsSet && threadLocalState.get() == null;
        threadLocalState.remove();
        return !threadLocalCleared;
    }

    public final void setThreadLocalState(CoroutineContext context, Object value) {
        threadLocalIsSet = true;
        threadLocalState.set(new ContextValue(context, value));
    }

    @Override
    public final void resumeWith(Object result) {
        if (threadLocalIsSet) {
            ContextValue contextValue = (ContextValue) threadLocalState.get();
            if (contextValue != null) {
                ThreadContext.restoreThreadContext((CoroutineContext) contextValue.context, contextValue.value);
            }
            threadLocalState.remove();
        }
        Object unwrapped = CoroutineUtils.recoverResult(this.continuation, result);
        Continuation continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        DispatchedContinuation undispatched = null;
        Object oldValue = ThreadContext.updateThreadContext(context, null);
        // UNDEFINED means there was nothing to install, so no undispatched completion is looked
        // up.
        if (oldValue != ThreadContext.UNDEFINED) {
            undispatched = CoroutineUtils.updateUndispatchedCompletion(continuation, context, oldValue);
        }
        try {
            this.continuation.resumeWith(unwrapped);
        } finally {
            // Restore only when there is no undispatched completion, or when that completion's
            // saved state had not yet been taken.
            if (undispatched == null || undispatched.consumeThreadLocalState()) {
                ThreadContext.restoreThreadContext(context, oldValue);
            }
        }
    }
}
