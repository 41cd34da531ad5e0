/*
 * Wraps ThemedButton with theme-based defaults. The default colors come from the current primary,
 * secondary, tertiary and background colors.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ThemedSurface(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    checked: Boolean = true,
    colors: Ka2 = ContentColorDefaults.defaultColors(
        AppTheme.LocalColors.current.primary,
        AppTheme.LocalColors.current.secondary,
        AppTheme.LocalColors.current.tertiary,
        AppTheme.LocalColors.current.background,
    ),
    shape: ButtonShape = ButtonShapeDefaults.shape(),
) {
    // Every parameter is passed through unchanged.
    ThemedButton(
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        checked = checked,
        colors = colors,
        shape = shape
    )
}
