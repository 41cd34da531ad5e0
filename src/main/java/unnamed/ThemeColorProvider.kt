/*
 * Shared function object that opens a replace group, reads the theme's background color and passes
 * it to ComposerHelpers.finishColorGroup.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object ThemeColorProvider : Function2<Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        composer.startReplaceGroup(965190832)
        return ComposerHelpers.finishColorGroup(composer.consume(AppTheme.LocalColors).background, composer)
    }
}
