/*
 * Turns an index into the key that ItemKeyLambda gives for the item at that index.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemKeyMapper(
    private val items: List<ListItem>,
) : Lambda<Any>(1),
    (Int) -> Any {
    override fun invoke(index: Int): Any = ItemKeyLambda.instance.invoke(index, items[index])
}
