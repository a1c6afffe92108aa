/*
 * Stateless context key compared by identity, so each instance matches only itself.
 */
package app.coroutines;

import coroutinecontext.Key;

public final class MarkerKey implements Key {
    public static final MarkerKey marker = new MarkerKey();
    public static final MarkerKey sentinel = new MarkerKey();
}
