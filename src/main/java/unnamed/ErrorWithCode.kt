/*
 * A BaseError subtype whose only data is an integer code.
 */
package unnamed

class ErrorWithCode(val code: Int) : BaseError()
