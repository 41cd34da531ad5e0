/*
 * Wraps a Material 3 slider over 0 to 100. Each move is cut to a whole number before it reaches
 * the caller.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A slider over 0..100 percent in whole steps; [onPercentChange] gets the whole percent. */
@Composable
fun PercentSlider(
    padding: PaddingValues,
    percent: Int,
    enabled: Boolean,
    onPercentChange: (Float) -> Unit,
) {
    // The thumb shows the caller's percent, so it moves only when the caller feeds the new value
    // back. toInt truncates, for example 42.7 becomes 42f.
    Slider(
        value = percent.toFloat(),
        onValueChange = { onPercentChange(it.toInt().toFloat()) },
        modifier = Modifier.fillMaxWidth().padding(padding),
        enabled = enabled,
        valueRange = 0f..100f,
    )
}
