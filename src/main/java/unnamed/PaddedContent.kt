/*
 * Composable lambda that draws DepthOfMarketViews.DepthHeader with a padded modifier, the
 * displayValue of the current state and a click handler kept in the composer for this viewModel.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PaddedContent(val viewModel: DepthOfMarketViewModel, val state: MutableState<DepthOfMarketState>) : (Any?, Any?, Any?) -> Any?
{
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any?
    {
        val composer = composerArg as Composer
        val fillModifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        val spacing = 8f
        // Top padding is left at its default value (mask 2)
        val modifier = androidx.compose.foundation.layout.g.j(fillModifier, spacing, 0.0f, Dimens.SmallSpacing, spacing, 2)
        val displayValue = state.value.displayValue()
        // Click handler remembered per view model
        composer.L(1106458225)
        // If viewModelChanged is true or composer.f() yields Composer.Empty, a new
        // ViewModelCallback(viewModel, 0) is created and handed to composer.E; otherwise the value
        // from f() is passed to DepthHeader unchanged.
        val viewModelChanged = composer.K(viewModel)
        var onClick = composer.f()
        if (viewModelChanged || onClick == Composer.Empty) {
            onClick = ViewModelCallback(viewModel, 0)
            composer.E(onClick)
        }
        composer.D()
        DepthOfMarketViews.DepthHeader(modifier, displayValue, onClick as ClickHandler, composer, 0)
        return Unit
    }
}
