/*
 * Holds one shared composable lambda that draws PlaceholderBox content with a modifier built from
 * Modifier and Dimens.SmallSpacing.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposeSingletons {
    val lambda1 =
        ComposableLambdaInstance(false, -935191171) { composer: Composer, changed: Int ->
            if ((changed and 0x3) != 2 || !composer.skipping) {
                PlaceholderBox.content(
                    composer,
                    androidx.compose.foundation.layout.i.e(Modifier, Dimens.SmallSpacing)
                )
            } else {
                // Reached only when the low two bits of changed equal 2 and the composer is
                // skipping.
                composer.skipToGroupEnd()
            }
        }
}
