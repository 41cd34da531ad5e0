package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach

class CurrenciesViewModel(
    val userRepository: BalanceLoadStep,
    val saveCurrencyUseCase: SetCurrencyUseCase,
    stateHandle: WithdrawalInteractor,
) : BaseEffectViewModel<CurrenciesUiState, Any, CurrenciesEffect>() {

    val state: MutableStateFlow<CurrenciesUiState> = MutableStateFlow(CurrenciesUiState())

    val uiState: StateFlow<CurrenciesUiState> = state.asStateFlow()

    /**
     * Each instance takes two distinct ids from the shared counter.
     */
    val firstRequestId = IdGenerator.counter.getAndIncrement()

    val secondRequestId = IdGenerator.counter.getAndIncrement()

    init {
        // Search handling runs only after the search key changes, and only once 300 ms pass with
        // no further change.
        val searchFlow = state.distinctUntilChangedBy(SearchKeySelector()).debounce(300L)
        searchFlow.onEach(SearchQueryHandler(this)).collectFlow()

        val userFlow = stateHandle.observe(Unit, FetchMode.CacheOrRefresh, null)
        userFlow.onEach(CurrenciesLoadedHandler(this)).collectFlow()
    }
}
