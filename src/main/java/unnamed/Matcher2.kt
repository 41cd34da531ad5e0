/*
 * Describes a filter with an active flag and a per-target acceptance test.
 */
package unnamed

interface Matcher2 {
    val isActive: Boolean
    fun accepts(param1: MatchTarget): Boolean
}
