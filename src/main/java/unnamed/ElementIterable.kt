/*
 * Declares a covariant source of T that hands out an Iterator on request.
 */
package unnamed

interface ElementIterable<out T> {
    fun iterator(): Iterator<T>
}
