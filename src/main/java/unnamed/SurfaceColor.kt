/*
 * Picks the content color to draw on a given color, using the palette that LocalColorScheme
 * supplies. If no palette is provided, DefaultColorSchemeFactory's palette is used. Each palette
 * color maps to its paired on-color, and a color that matches none of them falls back to the
 * current local content color.
 */
package unnamed

import androidx.compose.runtime.Composer

internal val LocalColorScheme = StaticLocalKey(DefaultColorSchemeFactory.INSTANCE)

fun colorFor(color: Long, composer: Composer): Long {
    composer.L(-702395103)
    val colors = composer.w(LocalColorScheme) as ColorPalette
    // Checks run in order, so the first match wins. In the default palette, background and surface
    // are both white, so white matches background first and gets onBackground.
    val contentColor = when {
        ColorLong.same(color, (colors.primary.value as ColorLong).value) -> (colors.onPrimary.value as ColorLong).value
        ColorLong.same(color, (colors.primaryVariant.value as ColorLong).value) -> (colors.onPrimary.value as ColorLong).value
        ColorLong.same(color, (colors.secondary.value as ColorLong).value) -> (colors.onSecondary.value as ColorLong).value
        ColorLong.same(color, (colors.secondaryVariant.value as ColorLong).value) -> (colors.onSecondary.value as ColorLong).value
        ColorLong.same(color, (colors.background.value as ColorLong).value) -> (colors.onBackground.value as ColorLong).value
        ColorLong.same(color, colors.surfaceColor()) -> colors.onSurfaceColor()
        ColorLong.same(color, (colors.error.value as ColorLong).value) -> (colors.onError.value as ColorLong).value
        else -> ColorLong.UNSPECIFIED
    }
    // 16L marks an unspecified color
    val result = if (contentColor == 16L) {
        (composer.w(ContentColors.localContentColor) as ColorLong).value
    } else {
        contentColor
    }
    composer.D()
    return result
}
