package unnamed

/**
 * Walks items front to back, with index counting how many remain.
 */
class ReverseArrayIterator(
    val list: ObjectList,
) : Iterator<Any?> {
    var index = list.count

    override fun hasNext(): Boolean = index > 0

    override fun next(): Any? {
        // The counter runs down while the items are read from the first one on.
        val remaining = index--
        return list.items[list.count - remaining]
    }
}
