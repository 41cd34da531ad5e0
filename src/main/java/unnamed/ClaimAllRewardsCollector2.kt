/*
 * Marks claim-all as available as soon as a loading state arrives; success and failure leave the
 * state untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ClaimAllRewardsCollector2(private val viewModel: StakedCoinInfoViewModel) {

    suspend operator fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> {
                viewModel.state.update { it.copy(isClaimAllAvailable = true) }
            }

            is Resource.ResourceState.ResourceSuccess, is Resource.ResourceState.Failure -> {
                // Ignore
            }
        }
    }
}
