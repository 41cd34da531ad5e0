/*
 * Supplies each list item's composeKey as its lazy-list key.
 */
package unnamed

internal class PairKeySelector(private val list: List<ListItem>) : (Int) -> Any {
    override fun invoke(index: Int) = list[index].composeKey
}
