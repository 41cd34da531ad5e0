/*
 * Turns a currencies resource state into view model state. Only the success case acts: each
 * currency DTO becomes a CoinSetting, and the whole list replaces currencies in the view model's
 * state flow. Loading and failure leave the state untouched. The write is a compare-and-set retry
 * loop, so fields changed by other writers meanwhile are kept.
 */
package unnamed

class OnScreenStartedSuccessMapper(
    private val viewModel: MerchantCoinSettingsViewModel
) {
    fun map(state: Resource.ResourceState<MerchantCurrenciesDataModel, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> {
                // No action needed for loading state
            }
            
            is Resource.ResourceState.ResourceSuccess<MerchantCurrenciesDataModel> -> {
                // An empty list is accepted and clears the displayed currencies.
                val currencies = state.data.list
                
                // Atomically update state with mapped currency list
                do {
                    // The state is re-read on each pass, so a retry rebuilds from the newest
                    // value.
                    val currentState = viewModel._state.value
                    
                    // Map DTOs to domain models
                    val coinSettings = currencies.map { currency ->
                        CoinSetting(
                            currencyCode = currency.currencyCode,
                            icon = currency.currencyIconUrl,
                            networkCode = currency.networkCode,
                            isEnabled = currency.isEnabled,
                            percent = currency.discountPercent,
                            isLoading = currency.isLoading,
                        )
                    }
                    
                    // Only currencies is replaced; copy keeps every other field. If another writer
                    // changes a field after the read, compareAndSet fails on the equality check
                    // and the loop runs again with that change included.
                    val newState = currentState.copy(
                        currencies = coinSettings
                    )
                } while (!viewModel._state.compareAndSet(currentState, newState))
            }
            
            is Resource.ResourceState.Failure -> {
                // No action needed
            }
        }
    }
}
