package unnamed

import androidx.collection.MutableScatterMap

class GroupEntriesByKey(
    val entries: EntryList
) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(): MutableScatterMultiMapWrapper<Any, KeyEntry> {
        // Capacity is the entry count, the upper bound on distinct keys; empty input returns an
        // empty map.
        val result = MutableScatterMap<Any, Any>(entries.items.size)

        // Each value is either a single entry or a MutableList of entries, so readers must handle
        // both shapes.
        entries.items.forEach { entry ->
            val key: Any = if (entry.objectKey != null) KeyPair(entry.key, entry.objectKey) else entry.key
            // A single entry is stored as is, several entries with the same key are collected in a list
            result.compute(key) { _, prevValue ->
                when (prevValue) {
                    null -> entry
                    is MutableList<*> -> (prevValue as MutableList<Any>).apply { add(entry) }
                    else -> mutableListOf(prevValue, entry)
                }
            }
        }

        return MutableScatterMultiMapWrapper(result)
    }
}
