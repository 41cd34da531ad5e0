/*
 * Declares one test of whether a given item, possibly null, matches.
 */
package unnamed

interface ItemMatcher {
    fun matches(item: Any?): Boolean
}
