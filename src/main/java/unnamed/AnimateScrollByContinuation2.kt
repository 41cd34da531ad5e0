/*
 * Runs a scroll-by-delta as a suspendable animation. invoke builds a fresh instance through
 * create, which stores the ScrollScope, then calls invokeSuspend. On the first pass, invokeSuspend
 * animates a value from 0 to delta with the given spec. On each frame, ScrollByStep scrolls by the
 * gap between that value and the amount already consumed, which is kept in the FloatRef passed in.
 * Afterwards the FloatRef holds the total scroll actually consumed.
 */
package unnamed

class AnimateScrollByContinuation2(
    val delta: Float,
    val animation: AnimationSpec<Float>,
    val scrollState: FloatRef,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ScrollScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = AnimateScrollByContinuation2(delta, animation, scrollState, completion as Continuation<Any?>)
        continuation.scope = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: ScrollScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as AnimateScrollByContinuation2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 starts the animation; label 1 resumes after it suspended.
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val currentScope = scope as ScrollScope

            val step = ScrollByStep(scrollState, currentScope)

            // Set before animate so that, if it suspends and later resumes this object, the next
            // pass takes the label-1 branch.
            this.label = 1
            if (SuspendAnimationKt.animate(0f, delta, animation, step, this, 4) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    class ScrollByStep(
        val scrollState: FloatRef,
        val scope: ScrollScope
    ) : Lambda<Unit>(2), (Float, Float) -> Unit {
        override fun invoke(value: Float, delta: Float) {
            val oldValue = scrollState.element

            val consumed = scope.scrollBy(value - oldValue)

            // Only the consumed part is added. For example, with old 10 and value 25 it asks for
            // 15; if scrollBy consumes 12, the ref becomes 22.
            scrollState.element = oldValue + consumed
        }
    }
}
