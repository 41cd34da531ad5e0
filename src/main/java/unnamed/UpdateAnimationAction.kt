/*
 * Callback run with an Aq2 state. It hands the state and itself to the shared animator, compares
 * state.f before and after that call, and when the value has changed it either adjusts the running
 * animation or starts a new one.
 */
package unnamed

import kotlin.math.roundToLong

object UpdateAnimationAction : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

	override fun invoke(obj: Any?) {
        val state = obj as Aq2<*>
        val prePlayTime: Long = state.f
        animatorHolder.value.d(state, updateAction, state.g)

        val postPlayTime: Long = state.f
        // Total duration changed: update the running animation or restart from the current fraction
        if (prePlayTime != postPlayTime) {
            val animation = state.n
            if (animation != null) {
                animation.g = postPlayTime
                if (animation.b == null) {
                    // Worked example: if state.f is 1000 and e.a(0) returns 0.25, then h becomes
                    // 750.
                    val remainingFraction = 1.0 - animation.e.a(0)
                    val totalDurationNanos = state.f
                    animation.h = (totalDurationNanos * remainingFraction).roundToLong()
                }
            } else if (postPlayTime != 0L) {
                state.G0()
            }
        }
    }
}
