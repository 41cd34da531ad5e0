/*
 * Applies a coin-list load result to the coin selector view model; only a success changes
 * anything.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal suspend fun CoinSelectorListUpdate(
    resource: ResourceState<List<CoinInfo>, *>,
    viewModel: CoinSelectorViewModel,
) {
    when (resource) {
        is ResourceState.Loading -> Unit
        is ResourceState.ResourceSuccess -> {
            // Each CoinInfo keeps only its code and name, and the same list goes to both coins and
            // the UI state, with false as the first copy argument.
            val coins = resource.data.map { CoinItem(it.code, it.name) }
            viewModel.coins = coins
            viewModel.uiState.update { it.copy(false, coins) }
        }
        is ResourceState.Failure -> Unit
    }
}
