package unnamed

import kotlinx.coroutines.flow.update

/**
 * Marks the user's equivalent currency as selected once the user info is loaded.
 */
class CurrenciesLoadedHandler(val viewModel: CurrenciesViewModel) :
    suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                // The success payload must be a UserInfoModel, or the cast throws.
                val equivalentCurrencyCode = (state.data as UserInfoModel).equivalentCurrencyCode
                // Rebuilds every item and selects only the one whose code matches the user's
                // equivalent currency; the code is kept for lists loaded later.
                viewModel.state.update { availableCurrencies ->
                    availableCurrencies.copy(
                        items = availableCurrencies.items.map { item ->
                            item.copy(isSelected = item.code == equivalentCurrencyCode)
                        },
                        selectedCode = equivalentCurrencyCode,
                    )
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
