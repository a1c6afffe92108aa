/*
 * Marker interface grouping coroutine context elements; it adds no members.
 */
package app.coroutines;

import coroutinecontext.Element;

public interface CoroutineElement extends Element {
}
