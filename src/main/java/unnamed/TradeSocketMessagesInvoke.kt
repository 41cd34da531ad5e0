/*
 * Chains message mapping, trade update filtering and the callback over the socket's messages, then
 * launches the chain in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

class TradeSocketMessagesInvoke(
    private val useCase: GetTradeSpotSocketMessagesUseCase,
    private val scope: CoroutineScope,
    private val transform: TradeUpdateCallback
) {
    operator fun invoke() {
        TransformedFlow(
            FilterFlow(
                MessageFlow(
                    useCase.state.socket().messages()
                )
            ), transform
        ).launchIn(scope).invokeOnCompletion {
            // Runs when collection ends, whether normally, by cancellation or by failure.
            useCase.createSocket()
        }
    }
}
