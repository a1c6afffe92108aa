/*
 * Abstract context element built with a null key; its static ElementKey is a separate
 * identity-only marker key.
 */
package app.coroutines;

import coroutinecontext.AbstractCoroutineContextElement;

public abstract class CoroutineKeyBase extends AbstractCoroutineContextElement {
    public static final MarkerKey ElementKey = new MarkerKey();

    protected CoroutineKeyBase() {
        super(null);
    }
}
