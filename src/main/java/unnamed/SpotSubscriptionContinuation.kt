/*
 * Bridges the current-pair socket flow to callbacks. Each non-null pair is converted to
 * TradePairParams2 and passed to onSuccess, and each null emission calls onError with an empty
 * message. The collection is launched in the given scope, so invoke returns right after launching.
 * The socket is unsubscribed when that job completes or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpotSubscriptionContinuation(
    private val useCase: SubscribeToCurrentSpotSocketPairUseCaseImpl,
    private val scope: CoroutineScope,
    private val onError: (Resource.ResourceState.Failure<String>) -> Unit,
    private val onSuccess: (Resource.ResourceState.ResourceSuccess<TradePairParams2>) -> Unit,
) {
    suspend operator fun invoke() {
        useCase.events.getSocket().getCurrentPairFlow().onEach { pairData ->
            pairData?.let {
                val params = TradePairParams2(
                    it.pairParams.symbol,
                    it.pairParams.interval,
                    it.pairParams.scale,
                    it.tickerDataModel,
                )
                onSuccess(Resource.ResourceState.ResourceSuccess(params))
            } ?: run {
                onError(Resource.ResourceState.Failure("", null))
            }
        }
            .launchIn(scope)
            .invokeOnCompletion {
                useCase.events.unsubscribe()
            }
    }
}
