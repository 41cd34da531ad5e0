package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The least height of an input field. */
enum class InputSize(val minHeight: Dp) {
    LARGE(56.dp),
}
