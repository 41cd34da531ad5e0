/*
 * Composable lambda body that draws an empty padded block inside a lazy item. The block is sized
 * through weightScope.withFraction with fraction 0.45, uses the theme's background and border
 * colours, and has rounded corners of 12. Nothing is drawn while recomposition is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

class CurrencyCardContent(
    val weightScope: LazyItemScope,
) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        // A value of 16 after masking with 0x11 means nothing changed; if the composer is also
        // skipping, the previous output is kept.
        if (((changed as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.i.b
            val modifier = weightScope.withFraction(fill, 0.45f)
            val padding = Dimens.contentPadding
            // The same contentPadding is used on all four sides, and the colours and shape go
            // through StateUtils.rememberValue with this composer.
            TextComposables.PaddedBlock(
                modifier,
                true,
                Padding(padding, padding, padding, padding),
                StateUtils.rememberValue(ThemeColors.current(composer).background.main.color, composer),
                StateUtils.rememberValue((composer.consume(ThemeColors.LocalColors) as AppColorScheme).border.main.color, composer),
                StateUtils.rememberValue(Shapes.rounded(12), composer),
                composer,
                48,
                0
            )
        }
        // Unit is returned because Function3 must return an Any? result.
        return Unit
    }
}
