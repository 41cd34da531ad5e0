/*
 * Acts as a float decay spec for flings and passes the physics to a DecayAnimation built from the
 * screen density. Each time-based query turns nanoseconds into whole milliseconds and fetches
 * fling info for the velocity. It then scales the spline coefficients at the elapsed fraction by
 * the fling distance.
 */
package unnamed

class DecayFloatSpec(density: ScreenDensity) : FloatDecaySpec {
    val decay: DecayAnimation = DecayAnimation(FlingDefaults.serviceHolder, density)

    override fun absVelocityThreshold(): Float {
        return 0f
    }

    override fun valueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val elapsedMillis = playTimeNanos / 1000000
        val info = decay.flingInfo(initialVelocity)
        val duration = info.duration
        var progress = 1.0f
        // A non-positive duration counts as a finished fling, so progress is 1; for example, 250
        // ms into a 500 ms fling gives 0.5.
        if (duration > 0) {
            progress = (elapsedMillis.toFloat() / duration)
        }
        return Math.signum(info.initialVelocity) * info.distance * FlingSpline.deriveDistance(progress).distanceCoefficient + initialValue
    }

    override fun durationNanos(initialVelocity: Float): Long {
        // The exp result in seconds becomes milliseconds, is truncated to a whole number, and then
        // becomes nanoseconds.
        return 1000000L * (Math.exp(decay.deceleration(initialVelocity) / (ScrollConstants.decayExponent - 1.0)) * 1000.0).toLong()
    }

    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val animation = decay
        var deceleration = animation.deceleration(initialVelocity)
        val exponent = ScrollConstants.decayExponent
        deceleration *= exponent / (exponent - 1)
        // A zero velocity has signum 0, so the result is just initialValue.
        return (animation.friction * animation.physicalCoefficient * Math.exp(deceleration)).toFloat() * Math.signum(initialVelocity) + initialValue
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        val elapsedMillis = playTimeNanos / 1000000
        val info = decay.flingInfo(initialVelocity)
        val duration = info.duration
        // Dividing by the duration in milliseconds and then multiplying by 1000 gives velocity per
        // second.
        return FlingSpline.deriveDistance(if (duration > 0) (elapsedMillis.toFloat() / duration) else 1.0f).velocityCoefficient * Math.signum(info.initialVelocity) * info.distance / duration * 1000.0f
    }
}
