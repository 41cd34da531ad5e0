/*
 * Runs a decay fling and returns the velocity left when it stops. A decay animation feeds each
 * frame to FlingStepAction. That action scrolls and writes the current velocity into a shared
 * holder, and this method returns the holder's value. If the animation is cancelled, the velocity
 * is read from the animation state instead, so the caller still gets the remaining velocity.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class FlingCoroutine(
    private val initialVelocity: Float,
    private val behavior: DecayFlingBehavior,
    private val scrollScope: ScrollHost.ScrollSource
) : suspend (CoroutineScope) -> Float {

    override suspend fun invoke(p1: CoroutineScope): Float {
        // Magnitudes of 1 or less return unchanged with no animation, so 0.8 or -1.0 come back as
        // is, while 2.5 runs the decay.
        if (!(Math.abs(initialVelocity) > 1.0f)) {
            return initialVelocity // fast-path, no post-scroll loop
        }
        val velocityRef = FloatHolder().also { it.value = initialVelocity }
        val lastValue = FloatHolder()
        val animationState = CallbackFlowBuilder.createState(0.0f, initialVelocity, 28)

        try {
            val decay = behavior.decaySpec
            val step = FlingStepAction(
                lastValue = lastValue,
                scrollSource = scrollScope,
                velocityRef = velocityRef,
                behavior = behavior
            )
            DecayAnimations.runDecay(animationState, decay, false, step)
        } catch (cancelled: CancellationException) {
            // capture velocity and return
            velocityRef.value = (animationState.getVelocityValue() as Number).toFloat()
        }
        return velocityRef.value
    }
}
