/*
 * Exposes any Iterable<Any> as an ElementIterable by delegating iteration.
 */
package unnamed

class IterableAdapter(
    val source: Iterable<Any>
) : ElementIterable<Any> {
    override fun iterator(): Iterator<Any> = source.iterator()
}
