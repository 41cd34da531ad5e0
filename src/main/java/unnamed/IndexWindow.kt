package unnamed

/**
 * A range of [size] items starting at [startIndex], backed by [origin].
 */
class IndexWindow<T>(
    val startIndex: Int,
    val size: Int,
    val origin: ItemProvider.Content,
) {

    /**
     * Rejects a negative start index or an empty window; a window must hold at least one item.
     */
    init {
        if (startIndex < 0) throw IllegalArgumentException("startIndex should be >= 0, but was $startIndex")
        if (size <= 0) throw IllegalArgumentException("size should be >0, but was $size")
    }

}
