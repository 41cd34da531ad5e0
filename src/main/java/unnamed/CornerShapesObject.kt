package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes for the corners of buttons and cards. */
object CornerShapes {
    /** Round on every corner: a circle for a square button. */
    val fullyRounded: Shape = CircleShape
}
