/*
 * A Result with no fields, exposed as one shared instance for every use.
 */
package app.radio;

public final class Loading extends Result {
    public static final Loading INSTANCE = new Loading();
}
