/*
 * A live view of a DefaultArrayMap's values. Reads and clear go straight to the map, adds are
 * rejected, and every removal first calls checkWritable.
 */
package unnamed

class ValuesCollection<V>(
    val map: DefaultArrayMap<*, V>
) : SizedCollection<V>() {
    override fun add(element: V): Boolean {
        // A value has no key to be stored under, so adding is unsupported.
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = map.clear()

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override val size: Int
        get() = map.size

    override fun isEmpty() = map.isEmpty()

    override fun iterator() = DefaultArrayMap.ValueIterator(map)

    override fun remove(element: V): Boolean {
        map.checkWritable()
        // The scan runs from the last slot downward, so the highest-index equal value is removed.
        // Slots whose hash is negative are skipped.
        var i = map.length - 1
        while (true) {
            if (i < 0) {
                i = -1
                break
            }
            if (map.hashes[i] >= 0 && map.valuesArray[i] == element)
                break
            --i
        }
        // Only the first match found is removed; duplicates of the value remain in the map.
        return if (i < 0) false else {
            map.removeAt(i)
            true
        }
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        map.checkWritable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        map.checkWritable()
        return super.retainAll(elements)
    }
}
