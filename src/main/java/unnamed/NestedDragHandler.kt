/*
 * Hands each run to CoroutineScopesKt.runScoped with a new DragCoroutine and returns the
 * suspension marker when it suspends, otherwise Unit. nestedScrollHelper is built with this
 * handler.
 */
package unnamed

/**
 * Runs each drag in its own coroutine scope.
 */
class NestedDragHandler(@JvmField val owner: GestureNode) : Transactor {
    @JvmField
    val nestedScrollHelper: NestedScrollHelper = NestedScrollHelper(this)

    @JvmField
    val dragTracker: DragTracker = DragTracker()

    override fun run(
        e: DragInput,
        k: androidx.compose.foundation.gestures.k,
        j: androidx.compose.foundation.gestures.j
    ): Any? {
        val o = CoroutineScopesKt.runScoped(DragCoroutine(this, e, k, null), j)
        if (o === SuspendState.COROUTINE_SUSPENDED) {
            return o
        }
        return Unit
    }
}
