/*
 * Builds a suspend block that runs one animation on an Animatable3. It sets the velocity, target
 * and running flag, then drives frames on a copy of the current state through
 * FrameAnimations.animate with an AnimationFrameHandler. It returns that copy with BoundReached if
 * a frame was clamped, else Finished. finishRun is called both when the run ends normally and when
 * it is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

fun runAnimation(
    animatable: Animatable3<Any?, MotionVector>,
    initialVelocity: Any?,
    animation: TargetAnimation,
    startTime: Long,
    lambda: ((Animatable3<Any?, MotionVector>) -> Unit)?
): suspend () -> AnimationOutcome<Any?, MotionVector> = {
    try {
        // This is set before the copy below is made, so the copy starts with this velocity.
        animatable.currentState.velocity = animatable.converter.toVector.invoke(initialVelocity)
        animatable.targetState.value = animation.target
        animatable.runningState.value = true
        val currentState = animatable.currentState
        // Working copy of the current state with its finish time reset to Long.MIN_VALUE
        val animState =
            AnimationState2<Any?, MotionVector>(
                currentState.converter,
                currentState.valueState.value,
                Vectors.copyOf(currentState.velocity),
                currentState.lastFrameNanos,
                Long.MIN_VALUE,
                currentState.running
            )
        val clampingNeeded = Ref.BooleanRef()
        FrameAnimations.animate(
            animState,
            animation,
            startTime,
            AnimationFrameHandler(
                animatable,
                animState,
                lambda,
                clampingNeeded
            )
        )
        val endReason =
            if (clampingNeeded.element) AnimationStopReason.BoundReached
            else AnimationStopReason.Finished
        Animatable3.finishRun(animatable)
        AnimationOutcome(animState, endReason)
    } catch (e: CancellationException) {
        Animatable3.finishRun(animatable)
        // Rethrown after the cleanup so that cancellation still reaches the caller.
        throw e
    }
}
