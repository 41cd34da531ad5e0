package unnamed

/**
 * Animates a float between two values.
 *
 * This spec consists of three parts:
 *
 *  - [easing] - the easing curve, to which the delay and duration are applied.
 *  - [durationMillis] - how long the animation should play.
 *  - [delayMillis] - how much the animation should be postponed.
 */
class DelayedEasing(
    val durationMillis: Int,
    val delayMillis: Int,
    val easing: FloatTransform,
) : FloatTripleEvaluator {

    // Some of the calculations are done in nanos to maintain the precision.
    val durationNanos: Long = durationMillis * 1_000_000L
    val delayNanos: Long = delayMillis * 1_000_000L

    override fun evaluateFromKey(time: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        // Check the delay-adjusted playtime. If it's less than 0, the animation should not start.
        val delayAdjustedPlayTimeNanos: Long = (time - delayNanos).coerceIn(0L, durationNanos)

        return when {
            delayAdjustedPlayTimeNanos < 0 -> 0f
            // Play time is clamped to [0, durationNanos]. Any time still inside the delay
            // therefore lands here, and the given velocity is returned. For example, with a 100 ms
            // delay, time 50 ms gives 0 and returns initialVelocity.
            delayAdjustedPlayTimeNanos == 0L -> initialVelocity
            else -> {
                // Play time one millisecond earlier, used for the finite difference
                val previousPlayTimeNanos = delayAdjustedPlayTimeNanos - 1_000_000L

                // Calculate the derivative for the current time
                val velocity = evaluateAlt(delayAdjustedPlayTimeNanos + delayNanos, initialValue, targetValue, initialVelocity) -
                        evaluateAlt(previousPlayTimeNanos + delayNanos, initialValue, targetValue, initialVelocity)

                // The value change over 1 ms times 1000 gives units per second. For example, a
                // change of 0.5 gives 500.
                velocity * 1000f  // Derivative per second
            }
        }
    }

    /**
     * Total run time in nanos, e.g. 300 ms duration plus 100 ms delay gives 400_000_000.
     */
    override fun computeKey(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
        (durationMillis + delayMillis) * 1_000_000L

    override fun evaluateAlt(
        time: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val delayAdjustedPlayTimeNanos: Long = (time - delayNanos).coerceIn(
            0L, durationNanos
        )

        val freaction: Float = when (durationMillis) {
            // DurationMillis 0 means that there is no duration for this animation. Hence, the animation has
            // finished and the end value (i.e. the target value) is returned
            0 -> 1f
            else -> delayAdjustedPlayTimeNanos.toFloat() / durationNanos.toFloat()
        }

        // Coerce the fraction into the range [0, 1].
        val coercedFraction: Float = when {
            freaction < 0 -> 0f
            freaction > 1 -> 1f
            else -> freaction
        }
        val transformedFraction: Float = easing.transform(coercedFraction)
        return lerp(
            initialValue,
            targetValue,
            transformedFraction
        )
    }

    private fun lerp(a: Float, b: Float, t: Float): Float {
        // t = 0 gives a and t = 1 gives b. If the easing returns values outside [0, 1], the result
        // goes beyond the range.
        return (1 - t) * a + t * b
    }
}
