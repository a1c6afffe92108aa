/*
 * Context key pairing a root key with a cast function; nested SafeCastKeys collapse to the same
 * root, so matching compares against one base key.
 */
package app.coroutines;

import coroutinecontext.Key;
import runtime.Intrinsics;
import runtime.ServiceLocatorBase;
import util.Invokable;

public final class SafeCastKey implements Key {
    public final ServiceLocatorBase castFunction;
    public final Key topKey;

    public SafeCastKey(Key baseKey, Invokable safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        // The cast must also be a ServiceLocatorBase, or this line throws ClassCastException.
        castFunction = (ServiceLocatorBase) safeCast;
        topKey = baseKey instanceof SafeCastKey ? ((SafeCastKey) baseKey).topKey : baseKey;
    }
}
