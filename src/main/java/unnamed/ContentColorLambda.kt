/*
 * Singleton two-argument function: it treats its first argument as the Composer, reads the
 * palette's base colour from ThemeLocals.palette and returns ComposeSupport's content colour for
 * that base.
 */
package unnamed

import androidx.compose.runtime.Composer

object ContentColorLambda : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        composer.L(-1440614785)
        return ComposeSupport.resolveContentColor((composer.w(ThemeLocals.palette) as ColorPalette).baseColor(), composer)
    }
}
