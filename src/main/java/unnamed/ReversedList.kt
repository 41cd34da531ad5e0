/*
 * Maps every index through IndexUtils before touching the backing ArrayList, so changes made
 * through either one show in the other. Iteration is handed to ReversedListIterator.
 */
package unnamed

/** Mutable view that presents [backingList] in reverse order. */
internal class ReversedList<T>(val backingList: ArrayList<T>) : AbstractRemovableList<T>() {

    /**
     * Insertion points are mapped with reversePositionIndex, while get, set and removeElementAt
     * map existing elements with reverseElementIndex.
     */
    override fun add(i: Int, t: T) {
        backingList.add(IndexUtils.reversePositionIndex(i, this), t)
    }

    override fun clear() {
        backingList.clear()
    }

    override fun get(i: Int): T {
        return backingList[IndexUtils.reverseElementIndex(i, this)]
    }

    /**
     * Read from the backing list on every call, so the view keeps no count of its own.
     */
    override val size: Int
        get() {
            return backingList.size
        }

    override fun iterator(): MutableIterator<T> {
        return ReversedListIterator(this, 0)
    }

    override fun listIterator(): MutableListIterator<T> {
        return ReversedListIterator(this, 0)
    }

    /**
     * The iterator converts view position i into a backing position itself.
     */
    override fun listIterator(i: Int): MutableListIterator<T> {
        return ReversedListIterator(this, i)
    }

    override fun removeElementAt(i: Int): T {
        return backingList.removeAt(IndexUtils.reverseElementIndex(i, this))
    }

    override fun set(i: Int, t: T): T {
        return backingList.set(IndexUtils.reverseElementIndex(i, this), t)
    }
}
