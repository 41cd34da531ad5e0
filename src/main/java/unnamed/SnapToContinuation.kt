/*
 * Runs the body of a snapTo call on a SeekableTransitionState as a resumable step machine. The
 * first run, at label 0, points the animation and state.b at the target and picks a fraction code.
 * Only a new target, code -3, may suspend in SeekableTransitionState.C0; after that wait, or
 * straight away for the other codes, the animation is finished.
 */
package unnamed

@DebugInfo(c = "androidx.compose.animation.core.SeekableTransitionState\$snapTo\$2", f = "Transition.kt", l = [477], m = "invokeSuspend")
class SnapToContinuation(
    @JvmField val state: SeekableTransitionState<Any?>,
    @JvmField val targetState: Any,
    @JvmField val animation: Animatable2<Any?>,
    completion: ContinuationRef<Any?>?
) : SuspendLambdaBase(1, completion), Function1<Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Gives a fresh instance with the same state, target and animation, so each invoke starts at
     * label 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: ContinuationRef<*>): ContinuationRef<Unit> {
        return SnapToContinuation(state, targetState, animation, completion as ContinuationRef<Any?>) as ContinuationRef<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as ContinuationRef<*>) as SnapToContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val label = this.label
        val animation = this.animation
        if (label != 0) {
            if (label != 1) {
                // Label 1 means the wait in C0 has finished; any other non-zero label is an
                // invalid resume.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val state = this.state
            state.E0()
            state.l = Long.MIN_VALUE
            state.H0(0.0f)
            val value = state.c.value
            val target = this.targetState
            val equals = target.equals(value)
            val b = state.b
            // The fraction code tells whether the target is the current state, the pending target or a new one
            val fraction: Float = if (equals) {
                -4.0f
            } else if (target.equals(b.value)) {
                -5.0f
            } else {
                -3.0f
            }
            animation.updateTarget(target)
            animation.setTimeNanos(0L)
            b.value = target
            state.H0(0.0f)
            state.v0(target)
            animation.applyFraction(fraction)
            if (fraction == -3.0f) {
                // Label is set to 1 before the call so that a later resume lands in the label 1
                // branch above.
                this.label = 1
                if (SeekableTransitionState.C0(state, this) === suspended) {
                    return suspended
                }
            }
        }
        animation.finish()
        return Unit
    }
}
