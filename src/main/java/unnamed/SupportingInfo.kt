package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

/** The line under an amount field: [text] after [icon], in [style] and [color], with [padding] around it. */
data class SupportingInfo(
    val text: UiText,
    val style: TextStyle,
    val color: ColorOption,
    val icon: Int,
    val padding: PaddingValues,
)
