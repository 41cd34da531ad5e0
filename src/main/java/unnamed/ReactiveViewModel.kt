package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReactiveViewModel(
    val repository: WebhookLogsFlowCollector
) : BaseEffectViewModel<DiScreen, Any, Any>() {

    val state = MutableStateFlow(
        value = DiScreen(0)
    )
    val uiState = state.asStateFlow()

    /**
     * Each instance takes the next value of InstanceIds.nextId when constructed.
     */
    val id = IdGenerator.counter.getAndIncrement()
}
