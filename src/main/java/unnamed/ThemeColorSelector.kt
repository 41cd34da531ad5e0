/*
 * Picks a theme color for a theme item: the accent color when the predicate accepts it, otherwise
 * the background color. Both colors come from the current systemBarsStyleLocal.
 */
package unnamed

import androidx.compose.runtime.Composer

class ThemeColorSelector(
    val predicate: (ThemeItem) -> Boolean
) : TriFunction<ThemeItem, Composer, Int, Color2> {
    /**
     * The Int argument is not used.
     */
    override fun invoke(themeItem: ThemeItem, composer: Composer, it: Int): Color2 {
        return if (predicate(themeItem)) {
            val colors = composer.consume(ThemeHost.systemBarsStyleLocal) as ThemeColors2
            colors.accent()
        } else {
            val colors = composer.consume(ThemeHost.systemBarsStyleLocal) as ThemeColors2
            colors.background()
        }
    }
}
