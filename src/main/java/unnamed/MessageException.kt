package unnamed

/**
 * An [ApiError] that holds only a message.
 */
class MessageException(message: String) : ApiError(message)
