package unnamed

import androidx.compose.animation.core.AnimationVector

class ThresholdSwitchEasing<V : AnimationVector>(val timeoutSeconds: kotlin.Int) : DelayedAnimationSpec<V> {
    override val delay: Int
        get() = 0

    override val durationMillis: Int
        get() = timeoutSeconds

    // Holds the initial value until the time has elapsed, then jumps to the target.
    override fun getValueFromNanos(
        l: Long,
        zi: V,
        zi2: V,
        zi3: V,
    ): V {
        // timeoutSeconds is used as milliseconds here and in durationMillis: 300 holds the start
        // value until 300,000,000 ns (300 ms).
        if (l < timeoutSeconds * 1000000L) {
            return zi
        }
        return zi2
    }

    override fun getVelocityFromNanos(
        l: Long,
        zi: V,
        zi2: V,
        zi3: V,
    ): V {
        // The initial velocity is returned unchanged for the whole run.
        return zi3
    }
}
