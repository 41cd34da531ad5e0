/*
 * Defines an exception type that passes its message straight up to ApiError.
 */
package unnamed

class ApiErrorException(message: String) : ApiError(message)
