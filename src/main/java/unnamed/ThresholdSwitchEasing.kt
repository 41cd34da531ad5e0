package unnamed

import androidx.compose.animation.core.AnimationVector

class ThresholdSwitchEasing<V : AnimationVector>(val delayMillis: kotlin.Int) : DelayedAnimationSpec<V> {
    override val delay: Int
        get() = 0

    override val durationMillis: Int
        get() = delayMillis

    // Holds the initial value until the time has elapsed, then jumps to the target.
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        // delayMillis gives both the hold time and durationMillis: 300 holds the start
        // value until 300,000,000 ns (300 ms).
        if (playTimeNanos < delayMillis * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        // The initial velocity is returned unchanged for the whole run.
        return initialVelocity
    }
}
