package unnamed

/**
 * Compares two items by the values the layout gives their keys, with the arguments swapped.
 */
class KeyComparator<T>(
    val keyProvider: androidx.compose.foundation.lazy.layout.b
) : Comparator<Any?> {
    /**
     * Swapping the arguments gives descending key order. A non-KeyedItem argument throws on the
     * cast.
     */
    override fun compare(left: Any?, right: Any?): Int =
        ValueOrder.compare(
            keyProvider.c((right as KeyedItem).key),
            keyProvider.c((left as KeyedItem).key)
        )
}
