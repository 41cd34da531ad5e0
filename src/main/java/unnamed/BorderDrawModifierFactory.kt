/*
 * Combines the current tint from LocalTintColors with the selection callback and the new-line flag
 * into a TintFilterLambda, then applies it to the given modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class BorderDrawModifierFactory(val isSelected: Callback<Boolean>, val actionOnNewLine: Boolean) : ComposableContent {
    @Composable
    override operator fun invoke(modifier: Modifier): Modifier {
        val tint = LocalTintColors.current.tint
        // The three keys mean the lambda is rebuilt across recompositions only when the tint, the
        // callback or the flag changes.
        val tintFilterLambdaValue: TintFilterLambda = remember(tint, isSelected, actionOnNewLine) {
            TintFilterLambda(tint, isSelected, actionOnNewLine)
        }
        return androidx.compose.ui.draw.a.b(modifier, tintFilterLambdaValue)
    }
}
