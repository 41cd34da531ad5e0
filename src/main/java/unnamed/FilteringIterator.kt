/*
 * Walks the owner's source once and buffers the next element whose predicate result equals
 * expectedMatch. hasNext and next share the three-valued state, so whichever is called first does
 * the lookup. Each source element is tested once.
 */
package unnamed

import java.util.NoSuchElementException

class FilteringIterator<T>(
    private val owner: FilteringIterable<T>
) : Iterator<T> {
    private val sourceIterator = owner.source.iterator()
    // -1 -> next item not looked up yet, 0 -> no more items, 1 -> nextItem is set
    private var state = -1
    private var nextItem: T? = null

    /**
     * Stops at the first match; if the source runs out first, state becomes 0, and from then on
     * hasNext returns false and next throws.
     */
    private fun advance() {
        while (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            if (owner.predicate(item) == owner.expectedMatch) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            advance()
        return state == 1
    }

    override fun next(): T {
        if (state == -1)
            advance()
        if (state == 0)
            throw NoSuchElementException()
        // Clearing the buffer and resetting state to -1 makes the following call look up a new
        // element instead of returning this one again.
        val result = nextItem
        nextItem = null
        state = -1
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
