/*
 * On a success state, copies the loaded staking currency into a Wallet and makes it the selected
 * token, then loads the config for requestId; loading and failure states change nothing.
 */
package unnamed

/**
 * Handles the result of loading the staking data: on success it selects the token and loads the config.
 */
class StakingFormSuccessAction(
    val viewModel: StakingFormViewModel,
    val requestId: String
) {

    suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess<*> -> {
                val stakingData = state.data as StakingCurrency
                val wallet = with(stakingData) {
                    // The arguments are positional, so this order must match the Wallet parameter
                    // order.
                    Wallet(
                        decimals,
                        currency,
                        name,
                        network,
                        icon
                    )
                }
                viewModel.onTokenChanged(
                    wallet
                )
                // Runs after onTokenChanged and passes requestId, not the wallet's currency, as
                // the token.
                viewModel.loadConfig(
                    token = requestId
                )

            }

            is Resource.ResourceState.Failure -> Unit
        }
    }
}
