/*
 * Adapts a delayed easing curve to the animation-spec interface by building one vectorized spec
 * and forwarding both value and velocity queries to it unchanged; duration and delay reach the
 * curve only through the DelayedEasing handed to that spec.
 */
package unnamed

/**
* Wraps a [DelayedEasing] into a [DelayedAnimationSpec], delegating value and velocity
* to a [VectorizedAnimationSpec].
*/
internal class AnimationSpecAdapter<V : AnimationVector>(
    override val durationMillis: Int,
    override val delayMillis: Int,
    easing: FloatTransform,
) : DelayedAnimationSpec<V> {

    /**
     * Built once per adapter, so every query reuses the same curve.
     */
    private val delegate =
        VectorizedAnimationSpec<V>(DelayedEasing(durationMillis, delayMillis, easing))

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V = delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V = delegate.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
}
