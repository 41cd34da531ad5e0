/*
 * Pairs a value with its integer index, covariant in the value type.
 */
package unnamed

data class IndexedValue<out T>(val index: Int, val value: T)
