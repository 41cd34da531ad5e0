/*
 * Slider-like drag state that maps pixel drags onto a float value range, with optional tick
 * snapping. drag runs its block with a consumer whose accept feeds applyDelta, which accumulates
 * the pixel offset, snaps it and converts it to a range value. That value is then reported through
 * onValueChange or stored with setFraction, and getFraction reads it back as a 0..1 fraction.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.coroutineScope

class bB2(
    initialRawOffset: Float = 0f,
    val steps: Int = 0,
    var onValueChangeFinished: (() -> Unit)? = null,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f
) : GestureHandler {
    var onValueChange: ((Float) -> Unit)? = null
        set
    var isDragging: Boolean = false
        set
    private val rawOffset = mutableFloatStateOf(initialRawOffset)
    /**
     * With steps = 3 this yields five fractions, 0, 0.25, 0.5, 0.75 and 1, including both ends;
     * zero steps gives an empty array.
     */
    private val tickFractions = if (steps == 0) {
        FloatArray(0)
    } else {
        FloatArray(steps + 2) { it.toFloat() / (steps + 1) }
    }
    private val pressOffset = mutableIntStateOf(0)
    private val minPx = mutableFloatStateOf(0f)
    private val maxPx = mutableFloatStateOf(0f)
    private val isFinished = mutableStateOf(false)
    private val onFinishedCallback = OnFinishedCallback()
    private val coercedValue = mutableFloatStateOf(
        lerp(
            0f,
            0f,
            (((if (valueRange.endInclusive - valueRange.start == 0f) {
                0f
            } else {
                (initialRawOffset - valueRange.start) / (valueRange.endInclusive - valueRange.start)
            })).coerceIn(0f, 1f))
        )
    )
    private val totalOffset = mutableFloatStateOf(0f)
    private val dragCallback = object : FloatConsumer {
        override fun accept(value: Float) {
            applyDelta(value)
        }
    }
    private val gestureState = zE1()

    /**
     * Runs block with dragCallback as its receiver inside coroutineScope, so the call returns only
     * after the block and any children it launches have finished.
     */
    override suspend fun drag(dragPriority: rE1, block: suspend FloatConsumer.() -> Unit) {
        coroutineScope {
            dragCallback.block()
        }
    }

    fun applyDelta(delta: Float) {
        val totalSize = pressOffset.intValue.toFloat()
        val thumbExtent = maxPx.floatValue
        val half = 2f
        // Example: pressOffset 200 and maxPx 20 give maxOffset 190 and minOffset 10, so a snapped
        // position of 100 maps to 0.5 of the span.
        val maxOffset = Math.max(totalSize - thumbExtent / half, 0f)
        val minOffset = Math.min(maxPx.floatValue / half, maxOffset)
        coercedValue.value += delta
        // Folds in any pending totalOffset once and then clears it, so it is never added twice.
        coercedValue.value += totalOffset.floatValue
        totalOffset.floatValue = 0f
        val snapped = snapValueToTick(tickFractions, coercedValue.value, minOffset, maxOffset)
        val start = valueRange.start
        val end = valueRange.endInclusive
        val span = maxOffset - minOffset
        val newValue = lerp(
            start,
            end,
            (((if (span == 0f) 0f else (snapped - minOffset) / span)).coerceIn(0f, 1f))
        )
        // Only a changed value is reported; when a listener is set, it takes the place of storing
        // the value via setFraction.
        if (newValue != rawOffset.floatValue) {
            (onValueChange?.invoke(newValue) ?: setFraction(newValue))
        }
    }

    fun getFraction(): Float {
        val start = valueRange.start
        val end = valueRange.endInclusive
        // Example: range 0..10 with a stored 12 clamps to 10 and returns 1; a zero-width range
        // returns 0.
        val coerced = rawOffset.floatValue.coerceIn(start, end)
        val span = end - start
        return((if (span == 0f) 0f else (coerced - start) / span).coerceIn(0f, 1f))
    }

    fun setFraction(value: Float) {
        val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
        val start = valueRange.start
        val end = valueRange.endInclusive
        // Snaps within the value range itself, so rawOffset holds range units rather than pixels.
        val snapped = snapValueToTick(tickFractions, coerced, start, end)
        rawOffset.floatValue = snapped
    }

    inner class OnFinishedCallback : () -> Unit {
        override operator fun invoke() {
            // Fires onValueChangeFinished only while isFinished is false.
            if (!isFinished.value) {
                onValueChangeFinished?.invoke()
            }
        }
    }
}
