/*
 * An ApiError that carries only the given message to its parent.
 */
package unnamed

class ErrorMessageException(
    errorMessage: String
): ApiError(errorMessage)
