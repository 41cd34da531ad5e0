package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of a round icon button: the button's side. */
enum class DimensSize(val side: Dp) {
    SMALL(32.dp),
}
