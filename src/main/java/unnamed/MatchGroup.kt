/*
 * Pairs a string with an index range; as a data class, two instances are equal when both parts
 * match.
 */
package unnamed

data class MatchGroup(val value: String, val range: IntRange)
