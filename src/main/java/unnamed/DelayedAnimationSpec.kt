package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec

/**
 * Spec whose total time is [delay] + [durationMillis].
 */
interface DelayedAnimationSpec<V : AnimationVector> : VectorizedFiniteAnimationSpec<V> {

    /**
     * Specifies the delay time in milliseconds. Note the total time is [delay] + [durationMillis].
     */
    val delay: Int

    /** Specifies the duration of the animation in milliseconds. */
    val durationMillis: Int

    /**
     * Delay 100 and duration 300 give 400 ms, which is 400_000_000 ns.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
        (delay + durationMillis) * 1_000_000L
}
