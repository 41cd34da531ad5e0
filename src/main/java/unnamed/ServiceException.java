/*
 * Unchecked exception carrying a message, with an optional cause.
 */
package unnamed;

public final class ServiceException extends RuntimeException {
    public ServiceException(String str) {
        super(str);
    }

    public ServiceException(String str, Throwable th) {
        super(str, th);
    }
}
