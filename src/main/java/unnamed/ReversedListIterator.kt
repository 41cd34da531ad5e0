/*
 * Walks a ReversedList by wrapping a backing list iterator and swapping directions: next reads the
 * backing previous, and hasNext checks the backing hasPrevious. Indexes are mirrored around the
 * view's lastIndex. Remove and set go straight to the backing iterator, which acts on the element
 * it returned last.
 */
package unnamed

internal class ReversedListIterator<T>(
    private val list: ReversedList<T>,
    i: Int
) : MutableListIterator<T> {
    private val backingIterator: MutableListIterator<T> =
        list.backingList.listIterator(IndexUtils.reversePositionIndex(i, list))

    /**
     * After the backing add, the cursor sits past the new element; stepping back puts the element
     * behind the cursor in view order, so the next view call to next returns the element it would
     * have returned anyway.
     */
    override fun add(o: T) {
        val a1 = this.backingIterator
        a1.add(o)
        a1.previous()
    }

    override fun hasNext(): Boolean {
        return this.backingIterator.hasPrevious()
    }

    override fun hasPrevious(): Boolean {
        return this.backingIterator.hasNext()
    }

    override fun next(): T {
        return this.backingIterator.previous()
    }

    /**
     * Example: in a list of 5 (lastIndex 4) at the view's start, the backing previousIndex is 4,
     * so nextIndex is 4 - 4 = 0.
     */
    override fun nextIndex(): Int {
        val previousIndex = this.backingIterator.previousIndex()
        return this.list.lastIndex - previousIndex
    }

    override fun previous(): T {
        return this.backingIterator.next()
    }

    /**
     * At the view's start the backing nextIndex equals the size, 5, so previousIndex is 4 - 5 =
     * -1.
     */
    override fun previousIndex(): Int {
        val nextIndex = this.backingIterator.nextIndex()
        return this.list.lastIndex - nextIndex
    }

    override fun remove() {
        this.backingIterator.remove()
    }

    override fun set(o: T) {
        this.backingIterator.set(o)
    }
}
