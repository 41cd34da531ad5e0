/*
 * Map key pairing an item key with a loader factory, matching items through the comparator.
 */
package unnamed

class CompositeKey(
    val key: ItemKey,
    val comparator: ItemComparator,
    val value: ImageLoaderFactory
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CompositeKey &&
                this.comparator.isSameItem(this.key, other.key) &&
                this.value == other.value
    }

    override fun hashCode(): Int {
        // Hashes by the comparator's rank, so items the comparator treats as the same need equal
        // ranks.
        return 31 * this.comparator.rank(this.key) + this.value.hashCode()
    }
}
