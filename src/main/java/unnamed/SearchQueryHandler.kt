package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update

/**
 * Loads the fiat currencies matching the state's query and shows them, the user's equivalent
 * currency marked as selected; a failed load leaves the list as it was.
 */
class SearchQueryHandler(val viewModel: CurrenciesViewModel) : suspend (CurrenciesUiState) -> Unit {

    override suspend fun invoke(state: CurrenciesUiState) {
        val query = GetCurrenciesUseCaseData(CurrencyType.FIAT, state.query)
        viewModel.userRepository.execute(query, viewModel.viewModelScope).collect { result ->
            if (result is Resource.ResourceState.ResourceSuccess) {
                viewModel.state.update { current ->
                    current.copy(
                        items = result.data.map { currency ->
                            SelectableCurrencyUiModel(currency.code, currency.code == current.selectedCode)
                        },
                    )
                }
            }
        }
    }
}
