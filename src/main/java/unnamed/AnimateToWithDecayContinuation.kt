/*
 * Carries a suspended animateToWithDecay call across suspension: the saved velocity and decay
 * state, the resumed result and the label. invokeSuspend stores the result, sets the label's sign
 * bit and re-enters androidx.compose.foundation.gestures.a.d with null arguments and this object.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspension state of AnchoredDraggableKt.animateToWithDecay.
 */
@CoroutineDebugInfo(
    c = "androidx.compose.foundation.gestures.AnchoredDraggableKt",
    f = "AnchoredDraggable.kt",
    l = [1049],
    m = "animateToWithDecay",
)
class AnimateToWithDecayContinuation<T> : ContinuationBase {
    @JvmField
    var savedVelocity: Float = 0f

    @JvmField
    var savedState: DecayState? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.a.d(null, null, 0.0f, this)
    }

    constructor() : super(throw NullPointerException())

    constructor(completion: Continuation<Any?>?) : super(completion)
}
