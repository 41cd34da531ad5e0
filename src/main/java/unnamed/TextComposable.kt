/*
 * Shows a string in the theme's text colour and body typography.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TextComposable(
    text: String,
) {
    Text(
        text = text,
        color = AppTheme.LocalColors.current.textColor,
        style = AppTheme.typography.body,
    )
}
