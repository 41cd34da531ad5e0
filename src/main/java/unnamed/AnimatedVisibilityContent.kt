/*
 * Shows a clear button with a vertical fade-and-expand animation while the state's query is
 * non-empty, and fades and shrinks it away once the query is empty.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class AnimatedVisibilityContent(
    val state: CurrenciesUiState,
    val content: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Vertical transitions, as used inside a column
        AnimatedVisibility(
            visible = state.query.isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // Sends an empty string as the new query; if the caller stores it, visible turns false
            // and the exit animation runs.
            IconButton(onClick = { content("") }) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    }
}
