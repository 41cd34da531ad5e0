package unnamed

internal class TransferViewModel : BaseViewModel<TransferState, Any, Any>(0) {

    /**
     * state wraps mutableState read-only; writers must go through mutableState itself.
     */
    val mutableState = CacheFactory.stateOf(TransferState())
    val state = CallbackFlowBuilder.readOnly(this.mutableState)

}
