/*
 * Sets isRefreshing and runs the balances, tickers and positions sources in parallel. It clears
 * the flag only after coroutineScope has waited for all three, then loads additional data and ends
 * wallet pagination loading.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend inline fun refreshTradingOverview(viewModel: TradingOverviewViewModel) {
    viewModel.stateFlow.update { state -> state.copy(isRefreshing = true) }
    coroutineScope {
        launch { viewModel.balancesSource.execute(Unit) }
        launch { viewModel.tickersSource.execute(Unit) }
        launch { viewModel.positionsSource.execute(Unit) }
    }
    viewModel.stateFlow.update { state -> state.copy(isRefreshing = false) }
    viewModel.getAdditionalData()
    viewModel.walletsPagination.setLoading(false)
}
