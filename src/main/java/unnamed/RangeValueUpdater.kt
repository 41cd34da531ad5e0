/*
 * One lambda class serves three uses, chosen by op. Op 0 writes target as a single text entry with
 * role 0 into the semantics receiver. Op 1 pushes the float of an observable state into a layer
 * scope. Any other op clamps and snaps the slider value from p0 and applies it. The first two
 * return Unit, and the slider branch returns whether it applied a change.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class RangeValueUpdater(val target: Any?, val op: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        var hasChanged = false
        val target = this.target
        when (op) {
            0 -> {
                val receiver = p0 as SemanticsReceiver
                val annotated = AnnotatedText(6, target as String, null)
                receiver.set(SemanticsKeys.text, listOf(annotated))
                SemanticsExtensions.setRole(receiver, 0)
                return Unit
            }

            1 -> {
                (p0 as LayerScope).update(((target as ObservableState<*>).value as Number).toFloat())
                return Unit
            }

            else -> {
                val newValue = (p0 as Number).toFloat()
                val state = target as SliderValueState
                val valueRange = state.valueRange
                var snapped = newValue.coerceIn(valueRange.start, valueRange.endInclusive)
                val steps = state.steps
                if (steps > 0) {
                    val count = steps + 1
                    // count is negative only when steps + 1 overflows, that is, when steps is
                    // Int.MAX_VALUE; snapping is then skipped and the clamped value kept.
                    if (count >= 0) {
                        // snap to the closest of the step ticks
                        var minDistance = Float.MAX_VALUE
                        var closest = snapped
                        var index = 0
                        // index runs from 0 to count inclusive, so steps 4 gives count 5 and tries
                        // six fractions: 0, 0.2 and so on up to 1. Because the test is <=, a tie
                        // keeps the later tick.
                        while (true) {
                            val tick = Interpolation.lerp(
                                valueRange.start,
                                valueRange.endInclusive,
                                index.toFloat() / count
                            )
                            val distance = tick - snapped
                            if (abs(distance) <= minDistance) {
                                minDistance = abs(distance)
                                closest = tick
                            }
                            if (index == count) {
                                snapped = closest
                                break
                            }
                            index++
                        }
                    }
                }

                val rawOffset = state.rawOffset
                // When the snapped value equals rawOffset's current value, nothing is written and
                // false is returned. Otherwise onValueChange is used if set, else setFraction, and
                // onValueChangeFinished fires after either.
                if (snapped != rawOffset.floatValue) {
                    if (snapped != rawOffset.floatValue) {
                        val onValueChange = state.onValueChange
                        if (onValueChange != null) {
                            onValueChange(snapped)
                        } else {
                            state.setFraction(snapped)
                        }
                    }

                    state.onValueChangeFinished?.invoke()
                    hasChanged = true
                }

                return hasChanged
            }
        }
    }
}
