package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The icon button in a dialog's corner (its close button). */
@Composable
fun DialogIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, content = content)
}
