/*
 * Shows a close icon button that animates in only while text is non-empty; tapping it passes an
 * empty string to onValueChange so the caller clears the text.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
fun ConditionalAnimatedContent(
    text: String,
    onValueChange: (String) -> Unit,
) {
    with(LayoutScopeInstance) {
        AnimatedVisibility(
            visible = text.isNotEmpty(),
        ) {
            androidx.compose.material.IconButton(
                onClick = { onValueChange("") }
            ) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                androidx.compose.material.Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    }
}
