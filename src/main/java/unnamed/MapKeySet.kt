/*
 * Exposes the keys of an ArrayMap as a mutable set. Size, emptiness, lookup, iteration and removal
 * go straight to the map, and bulk changes and remove check that the map is mutable before
 * running. The set can be serialized only once the map is read-only.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

class MapKeySet<E> constructor(val map: ArrayMap<E, *>) : SizedSet<E>(), Serializable {

    constructor()
            : this(ArrayMap<E, Any>())

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        if (!map.isReadOnly) throw NotSerializableException("The set cannot be serialized while it is being built.")

        // Serialization writes a CollectionSerialForm tagged 1 in place of this set.
        return CollectionSerialForm(1, this)
    }

    override val size: Int get() = map.length

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<E> = ArrayMap.KeysIterator(map)

    /**
     * True only when addKey returns a non-negative index.
     */
    override fun add(element: E): Boolean = map.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()

        return super.addAll(elements)
    }

    override fun clear() {
        map.clear()
    }


    override fun contains(element: E) = map.containsKey(element)

    override fun remove(element: E): Boolean {
        map.checkIsMutable()

        // A negative findKey result leaves the map untouched and returns false; otherwise the
        // entry at that index is removed and true is returned.
        return map.findKey(element).takeIf { it >= 0 }?.also { index ->
            map.removeEntryAt(index)
        } != null
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()

        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()

        return super.retainAll(elements)
    }

    companion object {
        @JvmField
        val EMPTY: MapKeySet<*> = MapKeySet(ArrayMap.Empty)
    }
}
