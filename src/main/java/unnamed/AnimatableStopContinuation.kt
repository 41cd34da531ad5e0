/*
 * Suspend lambda whose only argument is a continuation. invoke goes through create for a fresh
 * instance bound to the same animatable, then runs invokeSuspend with Unit. That passes the
 * incoming result to Wi2.b, calls xh.b on the animatable and ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "androidx.compose.animation.core.Animatable\$stop\$2", f = "Animatable.kt", l = [], m = "invokeSuspend")
class AnimatableStopContinuation(
    @JvmField val animatable: xh<Any?, Zi>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        xh.b(animatable)
        return Unit
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AnimatableStopContinuation(
            animatable,
            completion as Continuation<Any?>,
        )
    }

    override fun invoke(completion: Continuation<Unit>): Any? {
        // A new instance per call keeps each run's completion separate from the instance invoke
        // was called on.
        return (create(completion) as AnimatableStopContinuation).invokeSuspend(Unit)
    }
}
