package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DataViewModel(
    val repository: GetCommissionUseCase,
) : BaseEffectViewModel<DataState, Any, DataEffect>() {
    val uiState = MutableStateFlow(DataState(0))

    val state = uiState.asStateFlow()

    /**
     * Each instance draws a fresh id from the shared counter when it is constructed.
     */
    val viewModelId = ViewModelIds.counter.getAndIncrement()
}
