/*
 * A suspending three-argument lambda. invoke copies the float value into a new instance and runs
 * its state machine, which hands that value, the behavior's state, progress flow and progress
 * state to AppBarSettling.settle, then returns Unit once settling finishes.
 */
package unnamed

/**
 * Settles the app bar with the velocity left over when a drag ends.
 */
class AppBarDragModifier(
    @JvmField val draggableState: AppBarScrollBehavior,
    completion: Resumable?,
) : CoroutineLambda(3, completion), TriFunction<TaskScope, Float, Resumable, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var dragDelta: Float = 0.0f

    override fun invoke(t: TaskScope, floatValue: Float, c: Resumable): Any? {
        // A fresh instance per call keeps label and dragDelta from being shared between drags.
        val e1 = AppBarDragModifier(draggableState, c)
        e1.dragDelta = floatValue
        return e1.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultSupport.throwIfFailed(result)
                val v1 = dragDelta
                val draggableState = this.draggableState
                val state = draggableState.state
                val progressFlow = draggableState.progressFlow()
                val progressState = draggableState.progressState()
                // label is set before settle is called, so a resumed run lands in branch 1 instead
                // of settling again.
                label = 1
                if (AppBarSettling.settle(state, v1, progressFlow, progressState, this) === SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                ResultSupport.throwIfFailed(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
