package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TransferViewModel : BaseEffectViewModel<TransferState, Any, Any>() {

    /**
     * state wraps mutableState read-only; writers must go through mutableState itself.
     */
    val mutableState = MutableStateFlow(TransferState())
    val state = this.mutableState.asStateFlow()

}
