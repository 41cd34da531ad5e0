/*
 * Wraps an array as a collection whose size is fixed. Reads and iteration go straight to the
 * array, and every mutating method throws UnsupportedOperationException.
 */
package unnamed

import java.util.Arrays

class ReadOnlyArrayList<T>(@JvmField val items: Array<T>, @JvmField val isPlainArray: Boolean) : MutableCollection<T> {
    override fun add(element: T): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun addAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun clear(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun remove(element: T): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun removeAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun retainAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override val size: Int get() = items.size

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun contains(element: T): Boolean = ArrayUtils.contains(element, items)

    /**
     * An empty argument gives true, because all holds on no elements.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { ArrayUtils.contains(it, items) }

    override fun iterator(): MutableIterator<T> = ArrayIteratorImpl(items)

    fun toArray(): Array<Any?> {
        @Suppress("UNCHECKED_CAST")
        return if (isPlainArray && items.javaClass == Array<Any?>::class.java) {
            items as Array<Any?>
        } else {
            Arrays.copyOf(items, items.size, Array<Any?>::class.java)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> toArray(original: Array<R>): Array<R> = CollectionArrays.toArray(this, original) as Array<R>
}
