/*
 * Internal exception that only passes its message on to AppException2.
 */
package unnamed

internal class MessageException2(message: String) : AppException2(message)
