/*
 * Pairs an integer code with a message text; both are immutable.
 */
package unnamed

class IndexedMessage(val code: Int, val message: String)
