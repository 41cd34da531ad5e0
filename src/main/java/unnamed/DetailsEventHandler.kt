/*
 * Supplies the result of a DisposableEffect: when the effect leaves composition, it sends
 * ScreenClosed to the details view model.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DetailsEventHandler(
    scope: DisposableEffectScope,
    val viewModel: TransactionDetailsViewModel2,
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.onAction(DetailsAction.ScreenClosed)
    }
}
