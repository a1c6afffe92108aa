/*
 * Shared singleton result that RadioCallbacks sets when a config load fails for a reason other
 * than the network.
 */
package app.radio;

public final class Error extends Result {
    public static final Error INSTANCE = new Error();
}
