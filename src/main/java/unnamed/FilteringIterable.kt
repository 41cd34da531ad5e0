/*
 * Lazily yields the source elements whose predicate result equals expectedMatch; each iterator()
 * call starts a fresh pass.
 */
package unnamed

class FilteringIterable<T>(
    val source: ElementIterable<T>,
    val expectedMatch: Boolean,
    val predicate: (T) -> Boolean,
) : ElementIterable<T> {
    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
