/*
 * Adapts an animation state holder to a gesture handler. scrollDrag wraps the drag block and runs
 * it through the state's animate call. DragDeltaListener converts each drag delta to an offset and
 * drags the state's scope to that offset.
 */
package unnamed

import androidx.compose.foundation.gestures.j
import androidx.compose.foundation.gestures.k
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Class: DragScrollController
// Super: GestureHandler

class DragScrollController(val animationState: AnimationStateHolder<Any>) : GestureHandler {

    val dragCallback = DragDeltaListener(animationState)

    override fun scrollDrag(priority: DragPriority, block: k, continuation: j): Any? {
        val dragBlock = AnchoredDragContinuation3(this, block, null)
        val result = animationState.animate(priority, dragBlock, continuation)
        // The suspension marker is returned as it is so the caller suspends; any other result
        // means the drag has finished, so Unit is returned.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    class DragDeltaListener(val animationState: AnimationStateHolder<Any>) : FloatConsumer {
        override fun accept(delta: Float) {
            val scope = animationState.dragScope
            val deltaTime = animationState.offsetForDelta(delta)
            scope.dragTo(deltaTime, 0.0f)
        }
    }
}
