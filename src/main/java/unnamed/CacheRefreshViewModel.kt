package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

public class CacheRefreshViewModel(
    statusUseCase: StatusUseCase,
    getUserPreferencesUseCase: GetUserPreferencesUseCase,
    stateHandle: WithdrawalInteractor,
    navigator: ScreenFlowProvider,
    public val dataSource: DataSource
) : BaseEffectViewModel<CacheRefreshUiState, Any, CacheRefreshEffect>() {
    /**
     * Each instance takes the next value of the process-wide counter when it is constructed.
     */
    public val instanceId: Long = IdGenerator.counter.getAndIncrement()

    init {
        // the shared counter is advanced once more; that id is not kept
        IdGenerator.counter.getAndIncrement()
    }

    /**
     * Holds CacheRefreshUiState(0) until a flow produces something.
     */
    private val _uiState: MutableStateFlow<CacheRefreshUiState> =
        MutableStateFlow(CacheRefreshUiState(0))
    public val uiState: StateFlow<CacheRefreshUiState> =
        _uiState.asStateFlow()

    init {
        navigator.screenFlow(true, viewModelScope).collectFlow()

        val loadingFlow = stateHandle.observe(
            Unit,
            FetchMode.CacheOrRefresh,
            null
        )

        // combine waits until all three flows have emitted at least once. After that, any emission
        // passes the latest value of each to HeaderStateCombiner.
        val merged = combine(
            loadingFlow,
            statusUseCase.execute(Unit, viewModelScope),
            getUserPreferencesUseCase.observe(Unit, viewModelScope),
            HeaderStateCombiner(this, null)
        )

        merged.collectFlow()
    }
}
