package unnamed

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

/**
 * The payment accuracy slider: 0 to 1 percent in steps of 0.1; [onValueChange] gets the value on
 * that step (one decimal).
 */
@Composable
fun SliderBlock(
    modifier: Modifier,
    value: Double,
    onValueChange: (Double) -> Unit,
) {
    Slider(
        value = value.toFloat(),
        onValueChange = { onValueChange((it * 10).roundToInt() / 10.0) },
        modifier = modifier,
        valueRange = 0f..1f,
        steps = 9,
    )
}
