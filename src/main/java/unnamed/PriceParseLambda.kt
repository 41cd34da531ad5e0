/*
 * Parses the entered sell amount and applies it to the view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PriceParseLambda(
    private val price: BalanceData,
    private val viewModel: DepthOfMarketViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Missing or non-numeric text gives null, and that null is passed on.
        val amount = price.text?.toDoubleOrNull()
        viewModel.updateOrders(amountSell = amount)
        // Only amountSell changes; status is copied through unchanged.
        viewModel.state.update {
            it.copy(
                amountSell = amount,
                status = it.status
            )
        }
    }
}
