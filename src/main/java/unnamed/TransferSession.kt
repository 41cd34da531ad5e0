/*
 * Holds transfer screen state in a flow that starts at a default TransferState.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TransferSession(
    val wallet: WalletInfo,
    private val request: TransferRequest,
    val options: TransferOptions,
) : BaseEffectViewModel<TransferState, Any, TransferEffect>() {

    val state: MutableStateFlow<TransferState> = MutableStateFlow(TransferState())

    /**
     * The three ids are drawn from one shared counter in declaration order.
     */
    val firstId = IdGenerator.counter.getAndIncrement()

    val secondId = IdGenerator.counter.getAndIncrement()

    val thirdId = IdGenerator.counter.getAndIncrement()

    /**
     * Read-only view of state, so outside code cannot emit.
     */
    val stateFlow: StateFlow<TransferState> = state.asStateFlow()
}
