/*
 * Chooses one of TextFieldColors' text colours for a field's current state. Focus is read from the
 * interaction source.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** The text colour colors gives a field in its current state: disabled, error, focused or not. */
@Composable
fun fieldTextColor(
    colors: TextFieldColors,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
): State<Color> {
    // Collecting focus as state recomposes this function whenever the field gains or loses focus.
    val focused = interactionSource.collectIsFocusedAsState().value
    // Checks run in order: a disabled field with an error still gets disabledTextColor, and an
    // error wins over focus.
    val color = when {
        !enabled -> colors.disabledTextColor
        isError -> colors.errorTextColor
        focused -> colors.focusedTextColor
        else -> colors.unfocusedTextColor
    }
    // Readers receive a State that holds the latest chosen colour.
    return rememberUpdatedState(color)
}
