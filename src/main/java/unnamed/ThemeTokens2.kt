/*
 * Groups two paddings and three color tokens; the default content color reuses the on-surface
 * color.
 */
package unnamed

import androidx.compose.ui.unit.dp

// Design System
object ThemeTokens2 {
    val LargePadding = 40.dp
    val SmallPadding = 20.dp
    val OnSurfaceColor = ColorToken.OnSurface
    val OnSurfaceVariantColor = ColorToken.OnSurfaceVariant
    val PrimaryColor = ColorToken.Primary
    val DefaultContentColor = OnSurfaceColor
}
