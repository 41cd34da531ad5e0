package unnamed

import kotlinx.coroutines.flow.update

/**
 * Maps successfully loaded markets and stores them, together with their sorted copy,
 * in the view model state. Loading and failure states leave the state unchanged.
 */
internal class SpotMarketsLoadContinuation(
    private val viewModel: SpotMarketsViewModel
) : suspend (Resource.ResourceState<List<MarketItem>, *>) -> Unit {

    override suspend fun invoke(resourceState: Resource.ResourceState<List<MarketItem>, *>): Unit =
        when (resourceState) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val markets = resourceState.data.map { toMarketUiModel(it.toTicker()) }
                // Sorting inside update uses the sort type of the state being replaced, so
                // sortedMarkets always matches markets; update may run this lambda more than once
                // under contention.
                viewModel.state.update {
                    it.copy(
                        markets = markets,
                        sortedMarkets = viewModel.sortMarkets(markets, it.sortType)
                    )
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
}
