/*
 * Zero-argument function whose result depends on kind: kind 0 reads an animation holder's pending
 * target or derives one, and any other kind delegates to a ValueSource.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComputedValueProducer(
    val kind: Int,
    val source: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val animationStateHolder = source as AnimationStateHolder
                // A non-null pending target takes precedence over any computed value.
                var value: Any? = animationStateHolder.pendingTarget.value
                if (value == null) {
                    val targetValue: Float = animationStateHolder.offsetState.floatValue
                    // When the offset is NaN, computeTarget is skipped and the current value is
                    // used as is.
                    value = if (!java.lang.Float.isNaN(targetValue)) {
                        animationStateHolder.computeTarget(targetValue, 0.0f, animationStateHolder.currentValueState.value)
                    } else {
                        animationStateHolder.currentValueState.value
                    }
                }
                value
            }

            else -> {
                (source as ValueSource).produce()
            }
        }
    }
}
