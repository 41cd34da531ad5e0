package unnamed

import kotlin.jvm.internal.Lambda

// Kind 0: stores the captured and the new snapshot as a change in the holder's state.
// Other kinds: invokes the item content with the index and the list item at that index.
class IndexedItemLambda(
    val kind: Int,
    val capturedValue: Any?,
    val capturedValue2: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 builds the change from the captured snapshot and the incoming one, in that
            // order.
            0 -> {
                val current = p1 as StateSnapshot
                val change = SnapshotChange(capturedValue2 as StateSnapshot, current)
                (capturedValue as LazyValueHolder).delegate.value = change
                Unit
            }
            else -> {
                val index = (p1 as Number).toInt()
                // An index outside the list throws IndexOutOfBoundsException from List.get.
                val item = (capturedValue2 as List<*>)[index]
                (capturedValue as ItemContent).invoke(index, item)
            }
        }
    }
}
