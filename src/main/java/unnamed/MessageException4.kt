/*
 * An ApiError subtype carrying only a message, constructible only within its module.
 */
package unnamed

class MessageException4 internal constructor(message: String) : ApiError(message)
