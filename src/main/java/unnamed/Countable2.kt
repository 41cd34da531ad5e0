/*
 * Declares one way to report a count as an Int.
 */
package unnamed

interface Countable2 {

    fun getCount(): Int
}
