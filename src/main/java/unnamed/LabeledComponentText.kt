/*
 * Bundles label text with an optional text style, color and drawable resource icon, plus padding
 * that defaults to zero on every side.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

data class LabeledComponentText(
    val text: UiText,
    val textStyle: TextStyle? = null,
    val color: Color? = null,
    @DrawableRes val icon: Int? = null,
    val paddingValues: PaddingValues = PaddingValues(0.dp)
)
