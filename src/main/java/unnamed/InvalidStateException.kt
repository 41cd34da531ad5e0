/*
 * IllegalStateException subclass that only forwards its message to the superclass.
 */
package unnamed

class InvalidStateException(message: String) : IllegalStateException(message)
