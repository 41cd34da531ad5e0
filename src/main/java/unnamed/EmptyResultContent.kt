/*
 * Composable body that shows the localized nothing-found message in the theme's muted text color
 * and bodyLarge style, on a modifier derived from Modifier and SmallSpacing. When the
 * changed-flags argument masked with 0x11 equals 16 and the composer is skipping, it jumps to the
 * group end and draws nothing.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

object EmptyResultContent : TriFunction {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val scope = o as WeightScope
        val composer = o1 as Composer
        if (((o2 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padded = androidx.compose.foundation.layout.g.h(
                androidx.compose.foundation.layout.i.d(Modifier, 1.0f), Dimens.SmallSpacing, 0.0f, 2
            )
            val message = StringResources.stringResource(R.string.ui_input_nothing_found, composer)
            val style = (composer.consume(ThemeHost.contextLocal) as TypographySet).bodyLarge
            TextStyleText.render(message, padded, (composer.consume(ThemeHost.systemBarsStyleLocal) as ThemeColors2).mutedText(), 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016)
        }
        return Unit
    }
}
