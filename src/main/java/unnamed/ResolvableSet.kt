/*
 * Declares a read-only set that can also look up an ordered persistent set for a given Key.
 */
package unnamed

interface ResolvableSet<out E> : Set<E> {
    fun resolve(
        group: Key
    ): PersistentOrderedSet<E>?

    fun resolveOrNull(
        group: Key
    ): PersistentOrderedSet<E>
}
