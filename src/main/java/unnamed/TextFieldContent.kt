/*
 * Renders a UiText, resolved to a string, as Material 3 Text in the given style.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class TextFieldContent(
    private val textState: UiText,
    private val textStyle: TextStyle
) {
    @Composable
    fun render() {
        Text(textState.asString(), style = textStyle)
    }
}
