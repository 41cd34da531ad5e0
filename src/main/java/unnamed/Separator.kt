package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width line [thickness] dp high between two parts of a screen. */
@Composable
fun Separator(
    modifier: Modifier = Modifier,
    thickness: Int = 1,
    color: Color,
) {
    HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = color)
}
