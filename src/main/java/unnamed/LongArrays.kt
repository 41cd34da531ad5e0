package unnamed

object LongArrays {
    init {
        // Runs once when the object is first used; the constructed table is discarded.
        HashTable(0)
    }

    /** Shared empty long array. */
    @JvmField
    val EMPTY_LONGS = LongArray(0)
}
