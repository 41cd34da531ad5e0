package unnamed

/**
 * Base of the errors that carry only a message.
 */
open class ApiError(message: String) : Exception(message)
