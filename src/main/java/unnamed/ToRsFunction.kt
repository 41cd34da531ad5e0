/*
 * Predicate value that returns isSaveable() for any argument, null included.
 */
package unnamed

val isSaveableCheck: (Any?) -> Boolean = { it.isSaveable() }
