/*
 * Suspend block for a swipeable card that, when enabled, drags swipeState to
 * CardSwipePosition.DEFAULT and then settles it. label tracks progress: 0 before the drag, 1 when
 * a suspended drag resumes, 2 when a suspended settle resumes. create copies the captured values
 * into a fresh instance, and invoke runs that copy from the start.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@CoroutineDebugInfo(
    c = "com.belvirel.bundle.core.ui.element.card.SwipeableCardKt\$SwipeableCard\$2\$1",
    f = "SwipeableCard.kt",
    l = [98, 99],
    m = "invokeSuspend"
)
class SwipeableCardContinuation(
    @JvmField val enabled: Boolean,
    @JvmField val swipeState: SwipeState<CardSwipePosition>,
    continuation: Continuation<*>?
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SwipeableCardContinuation(enabled, swipeState, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>?) as SwipeableCardContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultFailures.throwOnFailure(result)
                // When disabled, the block ends at once and swipeState is left untouched.
                if (!enabled) {
                    return Unit
                }
                val position = CardSwipePosition.DEFAULT
                // label is set before the drag so that, if the drag suspends, the resume enters
                // case 1 and goes on to the settle.
                label = 1
                // Loaded but not used further.
                val gestureDefaults = androidx.compose.foundation.gestures.a.a_4
                val dragResult = swipeState.drag(position, DragPriority.Default,
                    SwipeDragBlock(swipeState, null), this)
                if (dragResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Case 1 rethrows a drag failure, then falls through to the settle below.
            1 -> ResultFailures.throwOnFailure(result)
            2 -> {
                ResultFailures.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Set before settling so that a resume after suspension ends in case 2 instead of settling
        // again.
        label = 2
        val settleResult = swipeState.settle(250.0F, this)
        if (settleResult === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
