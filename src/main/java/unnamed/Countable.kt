/*
 * Declares a single contract: an implementer reports a count as an Int.
 */
package unnamed

interface Countable {
    fun count(): Int
}
