/*
 * Keeps the currency list screen state in one MutableStateFlow, which the handlers started in init
 * also update. Query edits pass through a key filter and a 300 ms debounce before
 * SearchQueryHandler runs, while the user info stream marks the selected currency. setCurrency
 * saves a code and answers with a CurrencySaved effect or the failure continuation.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class CurrenciesViewModel(
    val userRepository: BalanceLoadStep,
    val saveCurrencyUseCase: SetCurrencyUseCase,
    stateHandle: WithdrawalInteractor,
) : BaseEffectViewModel<CurrenciesUiState, Any, CurrenciesEffect>() {

    val state: MutableStateFlow<CurrenciesUiState> = MutableStateFlow(CurrenciesUiState())

    val uiState: StateFlow<CurrenciesUiState> = state.asStateFlow()

    /** Sent once the chosen currency is saved. */
    val events: Flow<CurrenciesEffect> get() = effectFlow

    /**
     * Taken from the shared counter when the view model is built, right before secondRequestId, so
     * the two ids differ.
     */
    val firstRequestId = IdGenerator.counter.getAndIncrement()

    val secondRequestId = IdGenerator.counter.getAndIncrement()

    init {
        // Emissions pass only when the SearchKeySelector key changes, and then only after 300 ms
        // without another change.
        val searchFlow = state.distinctUntilChangedBy(SearchKeySelector()).debounce(300L)
        searchFlow.onEach(SearchQueryHandler(this)).collectFlow()

        val userFlow = stateHandle.observe(Unit, FetchMode.CacheOrRefresh, null)
        userFlow.onEach(CurrenciesLoadedHandler(this)).collectFlow()
    }

    /** Makes [item]'s currency the user's equivalent currency; a failure shows a message. */
    fun setCurrency(item: SelectableCurrencyUiModel) {
        // Loading states are ignored; only success or failure has an effect.
        saveCurrencyUseCase.execute(item.code, viewModelScope).onEach { result ->
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> sendEffect(CurrenciesEffect.CurrencySaved)
                is Resource.ResourceState.Failure -> (SetCurrencyFailureContinuation(null, this@CurrenciesViewModel) as suspend (Resource.ResourceState<*, *>) -> Unit)(result)
            }
        }.collectFlow()
    }

    /** Shows the currencies matching [query] once it has stayed unchanged for 300 ms. */
    fun setSearch(query: String) {
        state.update { it.copy(query = query) }
    }
}
