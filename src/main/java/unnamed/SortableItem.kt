/*
 * Items are ordered only by comparing their sortKey values, so subclasses supply just the key.
 */
package unnamed

abstract class SortableItem : Comparable<SortableItem> {
    final override fun compareTo(other: SortableItem): Int = this.sortKey().compareTo(other.sortKey())

    abstract fun sortKey(): SortKey
}
