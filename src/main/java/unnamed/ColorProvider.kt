/*
 * A composable color lambda that reads the theme colors from LocalThemeColors and passes either
 * the icon tint or the text tint through resolveColor, picked by kind.
 */
package unnamed

import androidx.compose.runtime.Composer

class ColorProvider(
    private val kind: Int
) : Function2<Composer, Int, Color> {

    override fun invoke(composer: Composer, changed: Int): Color {
        // Kind 0 yields the icon tint; any other value, including the 1 used by TextTint, yields
        // the text tint.
        when (kind) {
            0 -> {
                composer.startReplaceableGroup(188546437)
                val color = resolveColor((composer.consume(LocalThemeColors) as ThemeColors).iconTint(), composer)
                composer.endReplaceableGroup()
                return color
            }
            else -> {
                composer.startReplaceableGroup(1824477617)
                val color = resolveColor((composer.consume(LocalThemeColors) as ThemeColors).textTint(), composer)
                composer.endReplaceableGroup()
                return color
            }
        }
    }

    /**
     * Shared instances for the two kinds, so callers need not pass raw kind numbers.
     */
    companion object {
        @JvmField
        val IconTint: ColorProvider = ColorProvider(0)

        @JvmField
        val TextTint: ColorProvider = ColorProvider(1)
    }
}
