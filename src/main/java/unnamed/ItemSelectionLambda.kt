package unnamed

import kotlin.jvm.internal.Lambda

internal class ItemSelectionLambda(
    private val host: ItemSelectionHost,
    private val items: ArrayList<*>,
) : Lambda<Unit?>(1), Function1<Int, Unit?> {

    /**
     * An index outside items throws from the list read; the result is always null.
     */
    override fun invoke(index: Int): Unit? {
        // Only reads the item at the given index
        items[index]
        return null
    }
}
