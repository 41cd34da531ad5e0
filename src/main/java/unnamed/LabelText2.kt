/*
 * Gives a composable with yk2 receiver that draws text in the given color using the theme's body
 * style.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

fun LabelText2(
    text: String,
    color: Color,
): @Composable yk2.() -> Unit = {
    val style = AppTheme.typography.body

    Text(
        text = text,
        color = color,
        style = style,
    )
}
