/*
 * Turns an index into a value by kind: kind 0 reads the item and casts the owner, and any other
 * kind calls the owner with the index and its item.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IndexedItemAction(
    val owner: IndexedItemFunction,
    val items: List<Any?>,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return if (kind == 0) {
            val i = (index as Number).toInt()
            items[i]
            // this kind always yields null
            owner as NullIndexedItemMapper
            null
        } else {
            val i = (index as Number).toInt()
            (owner as IndexedItemMapper)(i, items[i])
        }
    }
}
