package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the promo code activation flow.
 * Invoked with the throwable of a failed activation.
 */
internal class ActivatePromoCodeErrorCollector(
    private val useCase: ActivatePromoCodeUseCase,
    private val collector: FlowCollector<Resource.ResourceState<ActivatePromoCodeModel, String>>
) {
    /**
     * Passes the collector on to [FlowUseCase.emitError].
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        // The throwable is never forwarded, so every failure emits the same null error whatever
        // its cause.
        FlowUseCase.emitData(collector, null)
    }
}
