/*
 * On a successful depth result, empties the order book and reloads it with asks sorted by
 * descending price, keeping isRefreshing true meanwhile; failure and loading states do nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

@Suppress("SpellCheckingInspection")
suspend fun DepthOfMarketViewModel.getOrderBookSpot(
    resourceState: ResourceState<DepthModel, *>
) =
    when (resourceState) {
        is ResourceState.ResourceSuccess -> resourceState.data.let { spotModel ->
            isRefreshing = true

            uiState.update { state ->
                state.copy(orderBook = OrderBookModel(0))
            }
            // Bids pass through unsorted, and lastPrice is read from the state after the reset.
            loadOrderBook(
                spotModel.ask.sortedWith(PriceDescendingComparator()),
                spotModel.bids,
                uiState.value.lastPrice
            )

            isRefreshing = false
        }

        is ResourceState.Failure -> Unit
        ResourceState.Loading -> Unit
    }
