/*
 * Wraps any exception in an ApiException, so any failure can be passed to ApiCallback.failure.
 */
package app.error;

public class WrappedException extends ApiException {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
