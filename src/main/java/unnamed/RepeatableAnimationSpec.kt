/*
 * Repeats a delayed animation spec cyclically. Each cycle spans the spec's delay plus its
 * duration, and play time is shifted by a start offset before it is folded into one cycle. Outside
 * Restart mode, odd cycles are played in reverse. Value and velocity queries both map play time to
 * an in-cycle time and an adjusted initial velocity, then delegate to the wrapped spec.
 */
package unnamed

class RepeatableAnimationSpec<V : Zi>(
    val spec: DelayedAnimationSpec<V>,
    val repeatMode: Rg2,
    initialStartOffsetMillis: Long,
) : Ec3<V> {
    /**
     * For example, a 100 ms delay and a 300 ms duration give a cycle of 400,000,000 ns.
     */
    private val cycleNanos: Long = (spec.getDelayMillis() + spec.getDurationMillis()) * 1000000L
    private val delayNanos: Long = initialStartOffsetMillis * 1000000L

    override fun a(): Boolean = true

    override fun c(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): Long = Long.MAX_VALUE

    override fun d(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        val iterationPlayTime = phase(playTimeNanos)
        val iterationInitialVelocity = mirrorTarget(playTimeNanos, initialValue, targetValue, initialVelocity)
        return spec.getValueFromNanos(iterationPlayTime, initialValue, targetValue, iterationInitialVelocity)
    }

    override fun f(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        val iterationPlayTime = phase(playTimeNanos)
        val iterationInitialVelocity = mirrorTarget(playTimeNanos, initialValue, targetValue, initialVelocity)
        return spec.getVelocityFromNanos(iterationPlayTime, initialValue, targetValue, iterationInitialVelocity)
    }

    private fun phase(playTimeNanos: Long): Long {
        // A shifted time that is zero or negative, meaning a negative offset not yet used up,
        // clamps to the cycle start.
        if (playTimeNanos + delayNanos <= 0L) {
            return 0L
        }
        val localPlayTime = playTimeNanos + delayNanos
        // Example with a 400 ns cycle: shifted time 900 is iteration 2 with phase 100. Shifted
        // time 500 is iteration 1, mirrored to 800 - 500 = 300 outside Restart, or 100 in Restart.
        val iteration = localPlayTime / cycleNanos
        // Outside Restart mode, odd iterations run backward.
        val shouldMirror = repeatMode != Rg2.Restart && iteration % 2 != 0L
        return if (shouldMirror) {
            (iteration + 1L) * cycleNanos - localPlayTime
        } else {
            localPlayTime - iteration * cycleNanos
        }
    }

    private fun mirrorTarget(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        val localPlayTime = playTimeNanos + delayNanos
        // The comparison is strict, so at exactly cycleNanos the caller's initial velocity is
        // still used.
        return if (localPlayTime > cycleNanos) {
            // Past the first cycle, take the state at the end of the first cycle.
            spec.getVelocityFromNanos(cycleNanos - delayNanos, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }
    }
}
