/*
 * Context element that carries a numeric coroutine id, compares by that value, and can stamp the
 * id onto the running thread's name.
 */
package app.coroutines;

import coroutinecontext.AbstractCoroutineContextElement;
import coroutinecontext.CoroutineContext;
import coroutinecontext.Element;
import runtime.Intrinsics;
import text.StringUtils;

public final class CoroutineId extends AbstractCoroutineContextElement implements Element {
    /**
     * Shared key passed by every CoroutineId instance to its base class.
     */
    public static final MarkerKey CoroutineIdKey = new MarkerKey();
    public final long id;

    public CoroutineId(long id) {
        super(CoroutineIdKey);
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoroutineId)) return false;
        CoroutineId other = (CoroutineId) o;
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same way
        // Long.hashCode does; id 5 gives 5.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final String toString() {
        return "CoroutineId(" + id + ")";
    }

    // Tags the current thread's name with this coroutine id and returns the previous name.
    public final String updateThreadName(CoroutineContext context) {
        if (context.get(CoroutineKeyBase.ElementKey) != null) {
            throw new ClassCastException();
        }
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        int index = StringUtils.indexOf(name, 6, " @");
        // Without a match, the whole current name is kept as the prefix, so a thread named "main"
        // running id 7 becomes "main @coroutine#7".
        if (index < 0) {
            index = name.length();
        }
        StringBuilder builder = new StringBuilder(index + 19);
        String prefix = name.substring(0, index);
        Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
        String threadName = builder.append(prefix).append(" @coroutine#").append(id).toString();
        Intrinsics.checkNotNullExpressionValue(threadName, "StringBuilder(capacity).…builderAction).toString()");
        thread.setName(threadName);
        // Returns the untouched original name, not the new one.
        return name;
    }
}
