/*
 * Draws two slider controls styled from the app's colors. SliderContent passes value, range and
 * callback to the Material3 Slider and replaces its thumb and track with custom composables.
 * SliderTicks keeps its own selected integer and measures its track width from the Canvas. It
 * turns the selection into a pixel offset for drawing. On a horizontal drag it turns the touch
 * position back into a value through snapToStep, which snaps it to the step grid and reports
 * changes through onSelected.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The Slider shows only the value it is given, so the thumb moves only when the caller passes the
 * value from onValueChange back in.
 */
@Composable
fun SliderContent(
    modifier: Modifier = Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean = true,
    interactive: Boolean = false,
    sliderColors: SliderColors = SliderDefaults.colors(
        thumbColor = LocalAppColors.current.accent,
        activeTrackColor = LocalAppColors.current.accent,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = LocalAppColors.current.track,
        inactiveTickColor = LocalAppColors.current.tick,
        disabledThumbColor = LocalAppColors.current.disabled,
        disabledInactiveTrackColor = LocalAppColors.current.track,
        disabledInactiveTickColor = LocalAppColors.current.tick,
        disabledActiveTrackColor = LocalAppColors.current.disabled,
        disabledActiveTickColor = Color.Transparent,
    ),
    trackHeight: Float = 24f,
    thumbSize: Float = 12f,
    showTicks: Boolean = false,
    onValueChange: (Float) -> Unit
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        colors = sliderColors,
        thumb = { SliderThumb(trackHeight, showTicks, enabled, sliderColors, thumbSize) },
        track = { sliderState -> SliderTrack(sliderState, interactive, sliderColors, enabled) },
        valueRange = valueRange,
    )
}

@Composable
fun SliderTicks(
    modifier: Modifier = Modifier,
    min: Int = 0,
    max: Int = 100,
    step: Int = 5,
    count: Int = 5,
    colors: TickColors = TickColors(
        LocalAppColors.current.surface,
        LocalAppColors.current.secondary,
        LocalAppColors.current.tertiary,
        LocalAppColors.current.tertiary,
        LocalAppColors.current.secondary,
    ),
    dimensions: TickDimensions = TickDimensions(7.dp, 5.dp, 7.dp, 3.dp, 2.dp),
    contentPadding: PaddingValues,
    value: Int,
    enabled: Boolean,
    onSelected: (Int) -> Unit
) {
    // These checks run on every composition, and a failing one throws IllegalArgumentException.
    require(min < max)
    require(step >= 1)
    require(count >= 0)

    val trackWidth = remember { mutableFloatStateOf(0f) }
    // Keyed on value, so a new value from the caller resets the local selection. Between such
    // changes, drags update it so the ticks move right away.
    val selectedValue = remember(value) { mutableIntStateOf(value) }
    // Integer division: range 0..100 with step 5 gives 20 steps, and any remainder of a range not
    // divisible by step is dropped.
    val maxSteps = (max - min) / step
    // Half of the tallest tick; the track is inset by it on both sides
    val edge = maxOf(dimensions.majorTickHeight, dimensions.selectedTickHeight)
    // Reading trackWidth inside derivedStateOf recomputes the offset when the Canvas reports its
    // width as well as when the selection changes. Example: value 50 in 0..100 step 5 is step 10
    // of 20, which is half the track width.
    val selectedOffset = remember(selectedValue.intValue) {
        derivedStateOf {
            ((selectedValue.intValue - min) / step).toFloat() / maxSteps * trackWidth.floatValue
        }
    }
    val layoutDirection = LocalLayoutDirection.current
    val startPadding = contentPadding.calculateStartPadding(layoutDirection) + edge
    // Drag x positions are measured from the outer edge, before the padding, so this pixel inset
    // is subtracted to get an x relative to the track.
    val startPaddingPx = dpToPx(startPadding)

    // The gesture block is keyed on Unit and is not restarted, so it reads the current state
    // holder through this wrapper, which is replaced whenever value changes.
    val currentSelectedValue = rememberUpdatedState(selectedValue)
    var trackModifier = modifier.fillMaxWidth()
    // Gestures are attached only after the track has a measured width, which keeps the division by
    // trackWidth in snapToStep away from zero.
    if (enabled && trackWidth.floatValue > 0f) {
        trackModifier = trackModifier.pointerInput(Unit) {
            detectHorizontalDragGestures { change, _ ->
                snapToStep(startPaddingPx, min, max, step, onSelected, trackWidth, currentSelectedValue.value, change.position.x)
            }
        }
    }

    Box(
        modifier = trackModifier
            .padding(
                start = startPadding,
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(layoutDirection) + edge,
                bottom = contentPadding.calculateBottomPadding(),
            )
            .height(edge * 2)
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { trackWidth.floatValue = it.width.toFloat() }
        ) {
            drawSliderTicks(dimensions, colors, count, enabled, selectedOffset.value)
        }
    }
}

/**
 * Maps a pointer x to a fraction of the track, scales it into min..max, snaps it to a step
 * multiple and clamps it to the range.
 */
fun snapToStep(
    offset: Float,
    min: Int,
    max: Int,
    step: Int,
    onSelected: (Int) -> Unit,
    trackWidth: MutableFloatState,
    selectedValue: MutableIntState,
    position: Float
) {
    // Example: offset 10, width 200, range 0..100 and x 83 give 73 / 200 * 100 = 36.5.
    val steps = (position - offset).coerceIn(0f, trackWidth.floatValue) / trackWidth.floatValue * (max - min) + min
    // Rounds to the nearest multiple of step counted from zero: 36.5 / 5 = 7.3 rounds to 7, which
    // gives 35.
    val roundedSteps = (steps / step).roundToInt() * step
    val clampedValue = roundedSteps.coerceIn(min, max)
    // Repeated values during a drag are skipped, so onSelected fires only when the snapped value
    // changes.
    if (clampedValue != selectedValue.intValue) {
        selectedValue.intValue = clampedValue
        onSelected(clampedValue)
    }
}
