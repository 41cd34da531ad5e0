/*
 * Applies a network-list load result to ReceiveViewModel's state. On success it stores the list,
 * selects the first network and sets isKycVerified to false. Loading and failure leave the state
 * untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class NetworksLoadedHandler(private val viewModel: ReceiveViewModel) {

    suspend fun handle(state: ResourceState<List<NetworkInfo>, *>) {
        when (state) {
            is ResourceState.Loading -> Unit
            is ResourceState.ResourceSuccess -> {
                val networks = state.data
                val selectedNetwork = networks.firstOrNull()

                viewModel.state.update {
                    it.copy(
                        isKycVerified = false,
                        selectedNetwork = selectedNetwork,
                        available = networks,
                    )
                }
                // An empty list leaves selectedNetwork null, and then wallet addresses are not
                // loaded.
                selectedNetwork?.run { viewModel.loadWalletAddresses() }
            }

            is ResourceState.Failure -> Unit
        }
    }
}
