/*
 * Holds the suspended state of an anchoredDrag call; resuming records the result, sets the label's
 * sign bit and calls anchoredDrag again, passing itself as the continuation.
 */
package unnamed

class AnchoredDragContinuation2(
    val state: AnchoredDraggableState<Any?>,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var savedState: AnchoredDraggableState<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return state.anchoredDrag(null, null, null, this)
    }
}
