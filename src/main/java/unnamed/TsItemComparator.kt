/*
 * Orders values by the sortKey reached through ClassDescriptor.toEntry().item, casting both sides
 * first.
 */
package unnamed

internal class TsItemComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int = compareValues(
        (a as ClassDescriptor).toEntry().item.sortKey,
        (b as ClassDescriptor).toEntry().item.sortKey
    )
}
