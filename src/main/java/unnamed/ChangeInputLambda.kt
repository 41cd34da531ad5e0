/*
 * Draws a clear button for a text input, but only while the text is not empty. The button passes
 * an empty string to onChange.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChangeInputLambda(
    val text: String,
    val onChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // With empty text nothing is emitted, so the icon only appears once something has been
        // typed.
        if (text.isNotEmpty()) {
            IconButton(
                onClick = { onChange("") },
                modifier = Modifier.padding(start = 4.dp)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
