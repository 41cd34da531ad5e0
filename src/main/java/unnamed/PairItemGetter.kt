/*
 * Supplies the list item at an index as its content type.
 */
package unnamed

internal class PairItemGetter(private val list: List<ListItem>) : (Int) -> ListItem {

    override fun invoke(index: Int) = list[index]

}
