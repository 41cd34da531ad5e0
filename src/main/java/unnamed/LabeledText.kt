package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A short label (as SecureWalletRow's "popular choice"): [text] in [color] on a rounded [insideColor] background. */
@Composable
fun LabeledText(
    text: UiText,
    color: Color,
    insideColor: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text.compose(),
        modifier = modifier
            .background(insideColor, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = color,
        style = style,
    )
}

/** A long wallet address as a row shows it: its first and last six characters around an ellipsis. */
fun formatForDisplay(value: String): String =
    if (value.length <= 15) value else value.take(6) + "…" + value.takeLast(6)
