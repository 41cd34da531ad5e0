/*
 * Fills the addresses in the withdrawal-settings view model from a loaded payout model. Each task
 * becomes a row holding its network name, a currency icon URL and a network icon code.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class LoadWhitelistItemsOnSuccess(
    private val viewModel: WithdrawalSettingsViewModel
) : SuspendingLookup<Resource.ResourceState<*, *>, Unit> {

    override suspend fun invoke(viewState: Resource.ResourceState<*, *>) {
        when (viewState) {
            is Resource.ResourceState.Loading -> {}

            is Resource.ResourceState.ResourceSuccess -> {
                // Loading and Failure leave the state as it is. A null tasks list gives an empty
                // list. A null currency code still builds the icon URL, with nothing before .svg.
                val addresses = (viewState.extract as PayoutModel).tasks?.map { address ->
                    AutoWithdrawalItemUiState(
                        address = address,
                        networkName = address.networkName.orEmpty(),
                        currencyImageUrl = UiText.Str(
                            String.format(
                                "https://storage.example/currencies/%s.svg",
                                address.currencyCode.orEmpty()
                            )
                        ),
                        networkIconCode = address.networkCode.orEmpty()
                    )
                } ?: emptyList()

                // Only addresses changes; copy keeps every other field of the state.
                viewModel.mutableState.update {
                    it.copy(
                        addresses = addresses
                    )
                }
            }

            is Resource.ResourceState.Failure -> {}
        }
    }
}
