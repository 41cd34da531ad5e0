/*
 * Error subclass carrying only a message, so catch blocks for Exception miss it.
 */
package unnamed

class StateError(message: String) : Error(message)
