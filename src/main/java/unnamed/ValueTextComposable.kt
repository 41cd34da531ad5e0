package unnamed

import androidx.compose.runtime.Composable

/**
 * Composable content showing [content] as text in the theme's secondary text color.
 */
fun valueTextComposable(content: UiText): @Composable () -> Unit = {
    TextStyleText(
        text = content.compose(),
        color = AppThemeLocals.colors.current.secondaryTextColor(),
        style = AppThemeLocals.typography.current.bodyMedium
    )
}
