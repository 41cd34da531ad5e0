package unnamed

import androidx.compose.runtime.Composable

class TextFieldContent(
    private val textState: UiText,
    private val textStyle: TextStyle
) {
    @Composable
    fun render() {
        // Resolves the text on each render, then draws it with the given style.
        TextStyleText(textState.asString(), style = textStyle)
    }
}
