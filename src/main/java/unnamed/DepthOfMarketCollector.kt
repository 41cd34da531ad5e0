package unnamed

/**
 * Reloads the order book of [viewModel] from the given bids and asks at the current price.
 */
class DepthOfMarketCollector(
    private val viewModel: DepthOfMarketViewModel,
    private val bids: List<DepthAsksBidsModel>,
    private val asks: List<DepthAsksBidsModel>
) {
    suspend operator fun invoke() {
        viewModel.run {
            // The current price is read at call time, so the latest ui state is used.
            loadOrderBook(bids, asks, _uiState.value.currentPrice)
        }
    }
}
