/*
 * Holds per-call state for a snap-animation suspend function. The fields keep the target,
 * distance, animation state, consumed-amount holder, resume result and flags. Each resume
 * re-enters SnapFlingAnimations.animateWithTarget, passing this object as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt",
    sourceFile = "SnapFlingBehavior.kt",
    lineNumbers = [379],
    methodName = "animateWithTarget",
)
class AnimateWithTargetContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * Evaluating the delegation argument always throws NullPointerException, so only the primary
     * constructor yields an instance.
     */
    constructor() : this(throw NullPointerException())

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw stored object, so a failure is kept here in its wrapped form
        // instead of being thrown.
        this.result = result.value
        // Sets the top bit of flags and keeps the lower bits.
        flags = flags or Int.MIN_VALUE
        return SnapFlingAnimations.animateWithTarget(null, 0f, 0f, null, null, null, this)
    }

    var savedTarget = 0f
    var savedDistance = 0f
    var savedState: SnapAnimationState? = null
    var savedConsumed: FloatHolder? = null
    var result: Any? = null
    var flags = 0
}
