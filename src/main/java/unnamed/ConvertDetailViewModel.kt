package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConvertDetailViewModel(
    val convertRepository: StateHolder,
) : BaseEffectViewModel<SwitchStateModel, ScreenEvent4, ConvertState2>() {

    val stateFlow: MutableStateFlow<SwitchStateModel> = MutableStateFlow(SwitchStateModel())

    val uiState: StateFlow<SwitchStateModel> = stateFlow.asStateFlow()

    /**
     * This id is taken once at construction, so every launch from this instance shares it.
     */
    val requestId: Long = IdGenerator.counter.getAndIncrement()

    fun onIntent(event: ScreenEvent4) {
        when (event) {
            ScreenEvent4.ScreenStarted -> {
                launchBlock(
                    convertRepository.load(Unit, CachePolicy.CacheOrRefresh, null).onFailure { error -> }.onSuccess { response -> },
                    requestId
                )
            }
            ScreenEvent4.SwitchClicked -> {
                // This only emits a one-off effect and leaves the screen state unchanged.
                sendEffect(SwitchInfoEffect)
            }
        }
    }
}
