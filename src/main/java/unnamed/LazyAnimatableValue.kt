/*
 * Returns the target value if set; otherwise computeTarget on the offset fraction, or the current
 * value when the fraction is NaN.
 */
package unnamed

class LazyAnimatableValue(val animatable: OffsetState<Any>) : () -> Any? {
    override fun invoke(): Any? = animatable.targetValue.value ?: run {
        val fraction = animatable.offsetState.floatValue
        val currentValue = animatable.currentValue
        if (!fraction.isNaN()) animatable.computeTarget(fraction, 0f, currentValue.value) else currentValue.value
    }
}
