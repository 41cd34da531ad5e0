package unnamed

import kotlin.jvm.functions.Function1

class OrderListFilter(
    val orders: ArrayList<ClassIdEntry>
) : ClassIdEntryProvider {

    /**
     * Returns keys, not entries, whose parent equals type and whose short name predicate accepts,
     * with duplicates kept in order.
     */
    override fun filterByType(type: ClassIdKey, predicate: Function1<ClassIdName, Boolean>): Collection<ClassIdKey> {
        return orders.asSequence()
            .map { it.classIdKey() }
            .filter { it.parent() == type }
            .filter { predicate(it.path.shortName()) }
            .toList()
    }

    @Deprecated("Use collectByType instead")
    override fun findByType(type: ClassIdKey): List<ClassIdEntry> {
        val result = ArrayList<ClassIdEntry>()
        for (element in orders) {
            if (element.classIdKey() == type) {
                result.add(element)
            }
        }
        return result
    }

    // True when no entry has the given key
    override fun lacksType(type: ClassIdKey): Boolean {
        for (element in orders) {
            if (element.classIdKey() == type) return false
        }
        return true
    }

    /**
     * Appends matches without clearing destination, so repeated calls accumulate.
     */
    override fun collectByType(type: ClassIdKey, destination: ArrayList<ClassIdEntry>) {
        for (element in orders) {
            if (element.classIdKey() == type) {
                destination.add(element)
            }
        }
    }
}
