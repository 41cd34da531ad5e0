/*
 * Draws a clickable close icon, padded 4.dp at the start, that clears text through onTextChange.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CopyTextField(
    text: String,
    onTextChange: (String) -> Unit,
) {
    // Only empty text hides the icon; whitespace such as " " still shows it.
    if (text.isNotEmpty()) {
        Surface(
            modifier = Modifier.Companion.padding(
                start = 4.dp,
            ),
            onClick = remember(onTextChange) {
                ClearTextAction(
                    onTextChange = onTextChange,
                )
            },
            content = CloseIconHolder.CLOSE_ICON,
        )
    }
}
