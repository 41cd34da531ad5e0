/*
 * Runs offset animations on an AnimationState, either toward a target with a given spec or as a
 * decay. Each passes frames to a step handler along with a shared FloatRef for consumed distance.
 * Both return an AnimationResult of the target minus the consumed amount, together with the state.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import kotlin.jvm.internal.Ref

object FloatAnimationUtils {

    val defaultDuration = 400f

    // Keeps the velocity from going past the given limit in the limit's direction.
    fun clampToLimit(velocity: Float, limit: Float): Float = when {
        // Examples: limit 5, velocity 8 gives 5; limit -5, velocity -8 gives -5; limit -5,
        // velocity 3 stays 3; limit 0 always gives 0.
        limit == 0f -> 0f
        limit > 0f -> velocity.coerceAtMost(limit)
        else -> velocity.coerceAtLeast(limit)
    }

    suspend fun animateWithTarget(
        scope: ScrollSource,
        targetOffset: Float,
        cancelOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: AnimationSpec<Float>,
        onStep: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        // Handed to the step handler; its value after the animation is subtracted from
        // targetOffset, e.g. target 100 with 60 recorded leaves 40.
        val consumed = Ref.FloatRef()
        val initialVelocity = state.velocity

        // A nonzero starting velocity makes the animation continue the current motion instead of
        // starting fresh.
        state.animateTo(
            targetOffset,
            spec,
            sequentialAnimation = state.velocity != 0f,
            block = TargetStepHandler(cancelOffset, consumed, scope, onStep)
        )

        // The returned velocity cannot pass the starting velocity in its direction; a zero
        // starting velocity gives zero.
        val finalVelocity = clampToLimit(state.velocity, initialVelocity)
        return AnimationResult(
            targetOffset - consumed.element,
            state.copy(velocity = finalVelocity)
        )
    }

    suspend fun animateOffset(
        scope: ScrollSource,
        targetOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        decaySpec: DecayAnimationSpec<Float>,
        onStep: FlingCallbacks.Step
    ): AnimationResult<Float, AnimationVector1D> {
        val consumed = Ref.FloatRef()
        state.animateDecay(
            decaySpec,
            sequentialAnimation = state.velocity != 0f,
            block = DecayStepHandler(targetOffset, consumed, scope, onStep)
        )
        return AnimationResult(targetOffset - consumed.element, state)
    }
}
