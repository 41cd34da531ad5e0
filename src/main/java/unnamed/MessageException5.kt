/*
 * Declares an open InvalidInputException subtype built only from a message.
 */
package unnamed

open class MessageException5(message: String) : InvalidInputException(
    message = message,
)
