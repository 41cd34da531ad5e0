/*
 * An iterable with no elements whose select returns itself, so any selection stays empty.
 */
package unnamed

object EmptyIterable : ElementIterable {
    override fun select(n: Int): ElementIterable {
        return this
    }

    override fun iterator(): Iterator<Any?> = EmptyIterator
}
