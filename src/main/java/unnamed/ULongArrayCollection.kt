/*
 * Read-only collection view over a LongArray that exposes its elements as UnsignedLong. Iteration
 * wraps each stored long, and membership compares the stored longs against each element's value.
 */
package unnamed

class ULongArrayCollection(
    val storage: LongArray,
) : Collection<UnsignedLong> {
    override val size: Int
        get() = storage.size

    override fun isEmpty() = storage.isEmpty()

    override fun contains(element: UnsignedLong) = storage.contains(element.value)

    override fun containsAll(elements: Collection<UnsignedLong>) =
        (elements as Collection<*>).all { it is UnsignedLong && storage.contains(it.value) }

    override fun iterator() = ULongArrayIterator(this.storage)

    override fun equals(other: Any?) = other is ULongArrayCollection && this.storage == other.storage

    override fun hashCode() = this.storage.contentHashCode()

    override fun toString(): String = "ULongArray(storage=${storage.contentToString()})"

    class ULongArrayIterator(
        private val storage: LongArray,
    ) : Iterator<UnsignedLong> {
        private var index = 0

        override fun hasNext() = index != this.storage.size

        override fun next(): UnsignedLong {
            // Reading past the end throws NoSuchElementException with the index as its message:
            // for a 2-element array, the third call throws with "2".
            if (index >= this.storage.size) throw NoSuchElementException(index.toString())
            return UnsignedLong(this.storage[index++])
        }
    }
}
