/*
 * Per-frame callback for an animation run: it copies the frame's state into the animatable and
 * clamps the value. If clamping changed the value, it writes the clamped value to both states,
 * runs the caller's block, cancels the frame animation and sets the shared flag; otherwise it only
 * runs the block.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimationFrameHandler(
    val animatable: Animatable3<Any?, MotionVector>,
    val animState: AnimationState2<Any?, MotionVector>,
    val lambdaBlock: ((Animatable3<Any?, MotionVector>) -> Unit)?,
    val clampingNeeded: Ref.BooleanRef
) : (FrameScope) -> Unit {
    override fun invoke(animationState: FrameScope) {
        FrameAnimations.syncState(animationState, animatable.currentState)
        val clampingNanos = animationState.valueState
        val clippedValue = Animatable3.clampValue(animatable, clampingNanos.value)
        val lambda = lambdaBlock
        if (clippedValue != clampingNanos.value) {
            animatable.currentState.valueState.value = clippedValue
            animState.valueState.value = clippedValue
            lambda?.invoke(animatable)
            animationState.cancel()
            // runAnimation reads this flag after animate returns and reports BoundReached instead
            // of Finished.
            clampingNeeded.element = true
            return
        } else {
            lambda?.invoke(animatable)
            return
        }
    }
}
