package unnamed

/**
 * Base class for a [BackingMapEntrySet]. Optimizes the [contains] and [remove] calls by
 * delegating to the backing [BackingMap].
 */
abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : SizedSet<E>() {
    @Suppress("UNCHECKED_CAST")
    final override fun contains(element: E): Boolean {
        return element is Map.Entry<*, *> && with(
            this as BackingMapEntrySet<K, V>,
        ) {
            val value = backingMap[element.key]
            // A null lookup can mean a missing key or a key stored with null, so containsKey tells
            // these apart when the entry value is null.
            if (value != null) value == element.value else element.value == null && backingMap.containsKey(
                element.key,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun remove(element: E): Boolean {
        return element is Map.Entry<*, *> && with(
            this as BackingMapEntrySet<K, V>,
        ) {
            // Removes only when the key currently maps to exactly this value.
            backingMap.remove(element.key, element.value)
        }
    }
}
