/*
 * Shows a clear button only while the text is non-empty; tapping it passes an empty string to
 * onTextChange.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun TextFieldContent(
    textState: ValueHolder<String>,
    onTextChange: (String) -> Unit
) {
    
    if (textState.value.isNotEmpty()) {
        // Keyed on onTextChange, so the clear lambda is rebuilt only when the callback changes.
        val onClear = remember(onTextChange) { { onTextChange("") } }
        val deleteButtonComposable = InputComposables.deleteIcon
        ClickableSurface(
            onClick = onClear,
            content = deleteButtonComposable
        )
    }
}
