package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A line of text under a form field (a hint or a counter), with its style, colour and padding. */
data class FieldLabel(
    val text: UiText,
    val style: TextStyle,
    val color: Color,
    val padding: PaddingValues = PaddingValues(0.dp),
)
