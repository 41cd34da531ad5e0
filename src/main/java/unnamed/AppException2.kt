/*
 * Abstract base for app exceptions that passes an optional message to Exception.
 */
package unnamed

internal abstract class AppException2(message: String?) : Exception(message)
