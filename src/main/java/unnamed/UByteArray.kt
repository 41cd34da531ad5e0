/*
 * Read-only Collection view over a ByteArray whose elements appear as v73 values. size and isEmpty
 * come straight from the array. contains and containsAll scan it linearly, comparing each byte
 * with a v73's a field, and iteration wraps each byte in a new v73 as it goes.
 */
package unnamed

import java.util.NoSuchElementException

@JvmInline
value class UByteArray(val storage: ByteArray) : Collection<v73> {
    override val size: Int
        get() = storage.size

    override fun contains(element: v73): Boolean {
        val myToByte = element.a
        // Linear scan that stops at the first equal byte; an empty array gives false.
        storage.forEach {
            if (myToByte == it) {
                return true
            }
        }
        return false
    }

    override fun containsAll(elements: Collection<v73>): Boolean {
        (elements as Collection<Any?>).forEach {
            if (it !is v73 || !contains(it)) {
                return false
            }
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun iterator(): Iterator<v73> {
        return UByteArrayIterator(storage)
    }

    class UByteArrayIterator(val storage: ByteArray) : Iterator<v73> {
        /**
         * Each iterator starts its own index at 0, so separate iterators walk the array
         * independently.
         */
        private var index = 0
        override fun hasNext(): Boolean = index < storage.size
        /**
         * Past the end, next throws NoSuchElementException carrying the index, e.g. "3" for a
         * 3-byte array.
         */
        override fun next(): v73 =
            if (index >= storage.size) throw NoSuchElementException(index.toString())
            else v73(storage[index++])
    }

}
