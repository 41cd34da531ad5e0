/*
 * Carries the suspended state of AnchoredDraggableState.anchoredDrag: on resumption, invokeSuspend
 * records the outcome in result and calls anchoredDrag again with this object as its continuation
 * and null for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    f = "AnchoredDraggable.kt",
    l = [567],
    m = "anchoredDrag",
    c = "androidx.compose.material3.internal.AnchoredDraggableState"
)
internal class AnchoredDragContinuation(
    val state: AnchoredDraggableState<Any>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var spilledState: AnchoredDraggableState<*>? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits of label unchanged.
        this.label = label or Int.MIN_VALUE
        return state.anchoredDrag(null, null, null, this)
    }
}
