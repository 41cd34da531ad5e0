/*
 * Orders values by the primary comparator; only on a tie are both cast to NodeEntry and their
 * nodes compared.
 */
package unnamed

internal class CompositeComparator<T>(private val primaryComparator: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val result = this.primaryComparator.compare(o1, o2)

        return if (result == 0) Node2.COMPARATOR.compare((o1 as NodeEntry).node, (o2 as NodeEntry).node) else result
    }
}
