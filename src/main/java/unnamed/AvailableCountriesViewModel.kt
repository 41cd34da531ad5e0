/*
 * Exposes the available-countries UI state through state and passes events to an injected
 * delegate. Construction starts the use case on coroutineScope and sends every emitted value
 * through the loading, success and error handlers, each holding this view model.
 */
package unnamed

import kotlinx.coroutines.flow.onEach

class AvailableCountriesViewModel(
    ph: AvailableCountriesUseCase,
    context: ContextProvider,
    processor: EventHandlerDelegate
) : BaseEffectViewModel<AvailableCountriesUiState, Any, AvailableCountriesSideEffect>(), EventHandler {
    private val mutableState = Cg0.d(AvailableCountriesUiState(0))
    val state: xb2<AvailableCountriesUiState> = sL1.g(this.mutableState)
    val sessionId: Long
    private val processor = processor
    private val context = context

    init {
        // Takes two numbers from the shared counter: the first tags the launched flow job and the
        // second becomes sessionId, so the two never coincide within one instance.
        val counter = JobIds.counter
        val andIncrement = counter.getAndIncrement()
        this.sessionId = counter.getAndIncrement()
        val g = ph.execute(Unit, coroutineScope)
        ViewModelJobs.launchFlow(
            this,
            g.onEach(AvailableCountriesLoadingHandler(null, this)).onEach(AvailableCountriesSuccessHandler(null, this)).onEach(AvailableCountriesErrorHandler(null, this)),
            andIncrement,
            null,
            6
        )
    }

    override fun handle(z: Event, g: EventCallback?) {
        processor.handle(z, g)
    }

}
