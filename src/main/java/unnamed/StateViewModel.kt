package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateViewModel(
    private val sessionStore: CurrencyPairSubmitUseCase,
    private val eventHandler: EventHandler,
    private val paramsProvider: BufferHolder
) : BaseEffectViewModel<EmailPasswordState, Any, Any>() {
    private val _state = MutableStateFlow(EmailPasswordState())
    val state = _state.asStateFlow()
    var query = ""
    /**
     * Each instance takes the next value of a shared counter, so ids stay distinct.
     */
    private val instanceId = IdGenerator.counter.getAndIncrement()
}
