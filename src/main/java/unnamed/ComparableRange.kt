/*
 * Generic range contract that exposes only a start and an inclusive end over Comparable values.
 */
package unnamed

interface ComparableRange<T : Comparable<T>> {

    val start: T

    val endInclusive: T
}
