/*
 * Exposes one read-only value of type T.
 */
package unnamed

interface ValueHolder5<T> {
    val value: T
}
