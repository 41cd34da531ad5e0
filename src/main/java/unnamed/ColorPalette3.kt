/*
 * Builds a default AccentColors from one fixed ARGB color and a copy with alpha 0.4, then hands it
 * to LocalFactory.create.
 */
package unnamed

object ColorPalette3 {
    val lazyDefaultColor = LocalFactory.create { defaultColors }

    val defaultColors: AccentColors = run {
        val color = ColorValues.fromArgb(4282550004L)
        AccentColors(
            color,
            ColorTransforms.withAlpha(color, 0.4f)
        )
    }
}
