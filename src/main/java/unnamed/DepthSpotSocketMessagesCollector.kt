/*
 * Reads the socket's message flow, converts each TransactionResult to a SocketMessage, keeps only
 * depth updates and passes each one to handler. It then gives that chain and coroutineCtx to
 * FlowUtils.launchIn.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DepthSpotSocketMessagesCollector(
    private val useCase: GetDepthSpotSocketMessagesUseCase,
    private val coroutineCtx: CoroutineContext,
    private val handler: FailureCallback,
) {
    suspend operator fun invoke(){
        FlowUtils.launchIn(
            SocketMessageFlow(
                upstream = FilterIsInstanceFlow(
                    upstream = MapFlow(
                        upstream = useCase.socketRepository.getSocket().observeMessages()
                    )
                ),handler
            ),
            coroutineCtx
        ).invokeOnCompletion {
        }
    }
}
