/*
 * Applies one ticker-loading result to the view model: on success both pair lists in its state
 * become the mapped tickers, while loading and failure change nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun ChangeCurrencyPairSuccessHandler(customSwapFlow: Resource.ResourceState<List<TickerModel>, *>, changeCurrencyPairViewModel: ChangeCurrencyPairViewModel) {
    when (customSwapFlow) {
        is Resource.ResourceState.Loading -> {}

        is Resource.ResourceState.ResourceSuccess -> {
            val data = customSwapFlow.data
            // Both lists are mapped separately from the same data, so the search result starts out
            // equal to the full list.
            changeCurrencyPairViewModel.stateFlow.update {
                it.copy(
                    tradingPairList = data.map { model -> TradingPairMapper.map(model.toTicker()) },
                    tradingPairListSearchResult = data.map { model -> TradingPairMapper.map(model.toTicker()) })
            }
        }

        is Resource.ResourceState.Failure -> {}
    }
}
