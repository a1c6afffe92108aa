/*
 * Unchecked exception, created either bare or wrapping a cause that it hands to RuntimeException.
 */
package ua.eldavan.common.serialization;

public class SerializationException extends RuntimeException {
    private static final long serialVersionUID = 4029025366392702726L;

    public SerializationException() {
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
