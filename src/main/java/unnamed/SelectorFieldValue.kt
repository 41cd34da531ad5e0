package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The chosen value inside a selector field, in [color]. */
@Composable
fun SelectorFieldValue(modifier: Modifier, text: UiText, color: Color) {
    Text(text = text.compose(), modifier = modifier, color = color, style = LocalAppTypography.current.body)
}
