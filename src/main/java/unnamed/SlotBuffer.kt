/*
 * Fixed-capacity parallel arrays of values and waiting callbacks, with a size counter.
 */
package unnamed

class SlotBuffer(
    capacity: Int,
    val owner: ContextNode
) {
    var size = 0
    val values = arrayOfNulls<Any>(capacity)
    val waiters = arrayOfNulls<Callback<Any>>(capacity)
}
