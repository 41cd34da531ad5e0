package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable content showing [content] as text in the theme's secondary text color.
 */
fun valueTextComposable(content: UiText): @Composable () -> Unit = {
    Text(
        text = content.compose(),
        color = ThemeHost.systemBarsStyleLocal.current.secondaryTextColor,
        style = ThemeHost.contextLocal.current.bodyMedium
    )
}
