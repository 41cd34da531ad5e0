/*
 * Applies the result of a P2P profile load. On success it writes the active offers count into the
 * view model's ui state, along with the positive feedback percent passed through iK2.t, or null
 * when that percent is missing. Failure and loading leave the state unchanged. Any other result
 * type throws NoWhenBranchMatchedException.
 */
package unnamed

import kotlinx.coroutines.flow.update

class TradeActivityOnSuccessContinuation(
    private val viewModel: P2PViewModel,
) : suspend (Resource.ResourceState<P2pProfileModel, String>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<P2pProfileModel, String>) {
        if (result is Resource.ResourceState.ResourceSuccess) {
            val data: P2pProfileModel = result.data
            viewModel.uiState.update { state: MarketState ->
                state.copy(
                    myOffersQuantity = data.totalActiveOffersCount,
                    positiveFeedBackPercent = data.positiveFeedbackPercent?.let { iK2.t(it) }
                )
            }
        } else if (result !is Resource.ResourceState.Failure && result !is Resource.ResourceState.Loading) {
            throw NoWhenBranchMatchedException()
        }
    }
}
