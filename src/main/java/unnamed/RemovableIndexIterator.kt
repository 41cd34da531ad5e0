/*
 * Subclasses read and remove by index, while this base tracks the cursor, the size and whether one
 * remove may follow the last next().
 */
package unnamed

abstract class RemovableIndexIterator<T>(var size: Int) : MutableIterator<T> {
    var cursor = 0
    var canRemove = false

    final override fun hasNext(): Boolean = cursor < size

    final override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val v = elementAt(cursor)
        cursor++
        canRemove = true
        return v
    }

    final override fun remove() {
        check(canRemove) { "Call next() before removing an element." }
        // Moves the cursor back onto the element just returned, because later elements shift down.
        // With size 3, next() leaves cursor 1, and remove deletes index 0, giving cursor 0 and
        // size 2.
        removeAt(--cursor)
        size--
        canRemove = false
    }

    abstract fun elementAt(index: Int): T
    abstract fun removeAt(index: Int)
}
