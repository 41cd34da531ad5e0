package unnamed

private class OnScreenStartedSuccessMapper(
    private val viewModel: MerchantSettingsCoinSettingsViewModel
) {
    fun map(state: Resource.ResourceState<CurrencySettingsResponse, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> {
                // No action needed for loading state
            }
            
            is Resource.ResourceState.ResourceSuccess<CurrencySettingsResponse> -> {
                // An empty currency list still replaces the stored list with an empty one.
                val currencies = state.data.currencies
                
                // Atomically update state with mapped currency list
                do {
                    // Each pass rereads the state; if another update lands before compareAndSet,
                    // the list is mapped again onto the newer state so that update is kept.
                    val currentState = viewModel.state.value
                    
                    // Map DTOs to domain models
                    val coinSettings = currencies.map { currency ->
                        CoinSetting(
                            currencyCode = currency.currencyCode,
                            iconUrl = currency.currencyIconUrl,
                            networkCode = currency.networkCode,
                            isSelected = currency.isEnabled,
                            discountPercent = currency.discountPercent,
                            isLoading = currency.isLoading,
                            1
                        )
                    }
                    
                    // Only currencies changes; the other fields carry over from the state just
                    // read.
                    val newState = currentState.copyWith(
                        currencies = coinSettings
                    )
                } while (!viewModel.state.compareAndSet(currentState, newState))
            }
            
            is Resource.ResourceState.Failure -> {
                // No action needed
            }
        }
    }
}
