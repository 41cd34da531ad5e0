/*
 * A stateless singleton lambda that passes systemBarsStyleLocal to composer.w and returns
 * ColorCompose.contentFor applied to the contentPrimary color; the integer argument is ignored.
 */
package unnamed

import androidx.compose.runtime.Composer

class ThemeTextStyleContent : (Composer, Int) -> Any? {

    companion object {
        val Instance: ThemeTextStyleContent = ThemeTextStyleContent()
    }

    override fun invoke(
        composer: Composer,
        p1: Int,
    ): Any? {
        composer.L(531755176)
        val colors = composer.w(ThemeHost.systemBarsStyleLocal)
        return ColorCompose.contentFor(
            colors.contentPrimary(),
            composer
        )
    }
}
