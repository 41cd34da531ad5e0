/*
 * Composable lambda that converts the current theme's accent color through ColorCompose.fromColor.
 */
package unnamed

import androidx.compose.runtime.Composable

val ThemeColorLookup: @Composable () -> Any? = {
    val merchant = ThemeHost.systemBarsStyleLocal.current as ThemeColors2
    ColorCompose.fromColor(merchant.accent())
}
