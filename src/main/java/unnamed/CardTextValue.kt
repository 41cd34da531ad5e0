package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A form card's value shown as plain text in [color]. */
@Composable
fun CardTextValue(
    modifier: Modifier = Modifier,
    text: UiText,
    color: Color,
) {
    Text(
        text = text.compose(),
        modifier = modifier,
        color = color,
        style = LocalAppTypography.current.subtitle,
    )
}
