/*
 * Holds items whose keys must be unique, rejecting duplicates at construction and comparing
 * instances by their item lists.
 */
package unnamed

class KeyedItems(vararg items: KeyedItem) {

    val items = items
        .groupBy { it.key }
        .onEach {
            val key = it.key
            val value = it.value

            // Any repeated key throws IllegalArgumentException; with unique keys, groupBy keeps
            // the input order.
            require(value.size == 1) {
                "'$key' must be unique. Actual [ [${value.joinToString()}]"
            }
        }
        .flatMap { it.value }
        .toMutableList()

    private val headIndex: Int

    init {
        headIndex = this.items.indexOfFirst { it.isLeading() }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        if (other !is KeyedItems)
            return false

        return items == other.items
    }

    override fun hashCode() = items.hashCode()
}
