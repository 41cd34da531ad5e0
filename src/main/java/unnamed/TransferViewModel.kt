package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TransferViewModel : BaseEffectViewModel<TransferState, Any, Any>() {

    /**
     * state wraps mutableState read-only; writers must go through mutableState itself.
     */
    val mutableState = MutableStateFlow(TransferState())
    val state = this.mutableState.asStateFlow()

    /**
     * The success screen's arguments, read through its [callback], fill the state: the amount
     * moved, the transaction it made and its coin.
     */
    fun setCallback(callback: TransferSuccessCallback) {
        val screen = callback.config ?: return
        mutableState.value = TransferState(screen.amount.orEmpty(), screen.walletId.orEmpty(), screen.currencyCode.orEmpty())
    }

}
