/*
 * A single shared two-argument function that ignores the index and returns the item's composeKey
 * as the key.
 */
package unnamed

class ItemKeyLambda private constructor() :
    (Int, ListItem) -> Any {
    override fun invoke(
        index: Int,
        item: ListItem,
    ): Any = item.composeKey

    companion object {
        @JvmField
        val instance: ItemKeyLambda = ItemKeyLambda()
    }
}
