/*
 * Builds a modifier from the given one, the elevation, the shape and the current theme's shadow
 * color, and draws it through ToggleColorCache.draw. Drawing is skipped when the change bits show
 * nothing changed and the composer allows skipping.
 */
package unnamed

import androidx.compose.runtime.Composer

class ThemedBoxContent(
    @JvmField val modifier: androidx.compose.ui.e,
    @JvmField val elevation: Float,
    @JvmField val shape: TimedRequestFactory,
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val shadowColor = ThemeHost.currentSystemBarsStyle(composer).shadowColor()

            val finalModifier = androidx.compose.foundation.a.a(
                ComposeExtensions.clip(androidx.compose.foundation.layout.i.n(modifier, elevation), shape),
                shadowColor,
                RectangleShapes.instance
            )

            ToggleColorCache.draw(finalModifier, composer, 0)
        }
        return Unit
    }
}
