/*
 * Signals rejected input as an IllegalArgumentException, optionally carrying its cause.
 */
package unnamed

open class InvalidInputException : IllegalArgumentException {
    constructor(
        message: String,
    ) : super(message)

    constructor(
        message: String,
        cause: Throwable,
    ) : super(message, cause)
}
