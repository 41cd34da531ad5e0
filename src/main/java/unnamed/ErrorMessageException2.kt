/*
 * A subclass of MessageException5 that passes its message straight to the parent constructor.
 */
package unnamed

class ErrorMessageException2(message: String) : MessageException5(message)
