/*
 * Wraps ElementIterable.iterator() as a function object, returning the source's own iterator.
 */
package unnamed

object IteratorFunction : Function1<ElementIterable<*>, Iterator<*>> {
    override fun invoke(source: ElementIterable<*>): Iterator<*> = source.iterator()
}
