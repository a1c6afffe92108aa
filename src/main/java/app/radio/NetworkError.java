/*
 * A stateless Result with one shared INSTANCE, so identity checks are enough.
 */
package app.radio;

public final class NetworkError extends Result {
    public static final NetworkError INSTANCE = new NetworkError();
}
