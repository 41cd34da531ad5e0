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
                // Rebuilds every item and selects only those whose currency2 code matches the
                // user's equivalent currency. A null list stays null. The search is also set to
                // that code.
                viewModel.state.update { availableCurrencies ->
                    availableCurrencies.copy(
                        list = availableCurrencies.list?.map { item ->
                            CurrencyItemModel(
                                currency = item.currency,
                                currency2 = item.currency2,
                                isSelected = item.currency2.code == equivalentCurrencyCode,
                            )
                        },
                        search = equivalentCurrencyCode,
                    )
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
