package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A label drawn above (or, as a supporting label, below) a field: its text, look and an optional leading icon. */
data class LabelConfig(
    val text: UiText,
    val style: TextStyle,
    val color: Color,
    val icon: Int? = null,
    val padding: PaddingValues = PaddingValues(),
)
