/*
 * An API error type that carries only the given message.
 */
package unnamed

class MessageException3(message: String) : ApiError(message)
