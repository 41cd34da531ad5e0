/*
 * Unchecked exception carrying a message and an optional cause, both handed straight to
 * RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public WrappedRuntimeException(String str) {
        super(str);
    }
}
