/*
 * Animates a magnifier offset to a target position as a suspendable lambda. invoke builds a fresh
 * instance through create and runs invokeSuspend. On the first pass, that calls animateTo on the
 * Animatable with MagnifierSpringSpec and returns COROUTINE_SUSPENDED while the animation is
 * unfinished. When resumed at label 1, it only rethrows a failure and returns Unit.
 */
package unnamed

class AnimatedMagnifierContinuation(
    val animatable: Animatable<Offset, AnimationVector2D>,
    val position: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The coroutine scope argument is dropped; only animatable and position carry over.
        return AnimatedMagnifierContinuation(animatable, position, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as AnimatedMagnifierContinuation).invokeSuspend(Unit)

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
            // The packed Long position becomes the Offset target.
            val targetValue = Offset(position)
            val animationSpec = MagnifierSpringSpec
            this.label = 1
            if (Animatable.animateTo(animatable, targetValue, animationSpec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
