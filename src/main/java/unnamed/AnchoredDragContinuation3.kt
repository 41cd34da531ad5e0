/*
 * Runs a drag block as a hand-written suspend lambda state machine. Calling invoke builds a fresh
 * instance and starts it at label 0. That step hands the block the owner's dragCallback as
 * receiver, with the lambda itself as continuation. If the block suspends, a later resume lands on
 * label 1 and finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnchoredDragContinuation3(
        private val owner: DragScrollController,
        private val dragBlock: suspend DragDeltaListener.() -> Unit,
        completion: Continuation<*>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only p3 is used, as the completion; p1 and p2 are ignored, so each call starts a new
        // state machine from label 0.
        return AnchoredDragContinuation3(owner, dragBlock, p3 as Continuation<*>?).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any?{
        val suspended = COROUTINE_SUSPENDED
    when (label) {
        0 -> {
            val scope = owner.dragCallback
            label = 1
            // Runs the drag block on the drag scope, passing this lambda as its continuation
            if ((dragBlock as (DragDeltaListener, Continuation<Any?>) -> Any?).invoke(scope, this) == suspended) {
                return suspended
            }
        }
        // Label 1 means the block suspended earlier and has now resumed, so nothing is left but
        // returning Unit.
        1 -> Unit
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
    }
}
